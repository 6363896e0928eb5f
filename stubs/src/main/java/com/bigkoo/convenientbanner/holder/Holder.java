// Stand-in for ConvenientBanner (com.bigkoo, not served by any registry): the page holder that banner pages are drawn by.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /**
     * Creates the page view.
     */
    View createView(Context context);

    /**
     * Shows data (the item at position) in the view made by createView.
     */
    void UpdateUI(Context context, int position, T data);
}
