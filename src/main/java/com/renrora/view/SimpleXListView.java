package com.renrora.view;

import android.content.Context;
import android.util.AttributeSet;

import me.maxwin.view.XListView;

/**
 * The app's pull-to-refresh list.
 */
public class SimpleXListView extends XListView {

    public SimpleXListView(Context context) {
        super(context);
    }

    public SimpleXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends a load: both the refresh and the load-more indicators stop.
     */
    public void onFinish() {
        stopRefresh();
        stopLoadMore();
    }
}
