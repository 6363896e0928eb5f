package com.renrora;

import android.os.Bundle;

/**
 * A pager page that defers its work: onFirstUserVisible runs once, the first time the page is
 * shown with its view created; onShow runs every time it is shown.
 */
public class BaseLazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            userVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            userVisible();
        }
    }

    private void userVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
        onShow();
    }

    public void onFirstUserVisible() {
    }

    protected void onShow() {
    }
}
