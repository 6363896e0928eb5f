// Stand-in for ConvenientBanner (com.bigkoo, not served by any registry): only the members this app uses.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
