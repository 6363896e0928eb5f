package com.renrora.title;

import android.view.View;

/**
 * A title bar with left, centre and right parts.
 */
public interface BaseHeaderBar {

    View getLeftViewContianer();

    View getCenterViewContainer();

    View getRightViewContainer();

    void setLeftOnClickListner(View.OnClickListener listener);

    void setCenterOnClickListner(View.OnClickListener listener);

    void setRightOnClickListner(View.OnClickListener listener);
}
