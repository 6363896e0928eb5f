// Stand-in for ConvenientBanner (com.bigkoo, not served by any registry): only the members this app uses.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one page holder; the banner casts the result to {@link Holder}.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
