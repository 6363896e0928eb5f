/*
 * Extends the library title activity so that each content-setting overload binds the
 * ButterKnife-annotated fields, then paints the parent view with the app background color.
 * Injection has to come after super.setContentView, because the views do not exist before the
 * layout is set.
 */
package com.renrora.incubator.title;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.title.BaseHeaderBar;

public abstract class BaseTitleActivity<HeadBar extends BaseHeaderBar> extends com.renrora.title.BaseTitleActivity<HeadBar> {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
        getParentView().setBackgroundResource(R.color.background);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
        getParentView().setBackgroundResource(R.color.background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
