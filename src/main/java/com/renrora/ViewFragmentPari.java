package com.renrora;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A tab view and the page fragment it selects.
 */
public class ViewFragmentPari {

    private View view;
    private Fragment fragment;

    public ViewFragmentPari(View view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    public View getView() {
        return view;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
