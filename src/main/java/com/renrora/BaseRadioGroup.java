/*
 * Tracks one selected view for a group of clickable views: clicking another view moves the
 * selected state to it, while clicking the current selection is passed to the optional listener
 * instead.
 */
package com.renrora;

import android.view.View;

/**
 * 实现radiogroup的功能
 *
 */
public class  BaseRadioGroup implements View.OnClickListener{

    private View.OnClickListener mListener;
    public View mSelectView;

    public View getCurrentView() {
        return mSelectView;
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (!selectView(v) && mListener != null) {
            mListener.onClick(v);
        }
    }

    /**
     * Returns true when the view was already the selection and false when it has just become
     * selected, which is what lets onClick pass on only repeat clicks.
     */
    public boolean selectView(View view) {
        boolean isSelected = true;
        if (view != mSelectView) {

            if (mSelectView != null) {
                mSelectView.setSelected(false);
            }

            view.setSelected(true);
            mSelectView = view;
            isSelected = false;
        }

        return isSelected;
    }


}
