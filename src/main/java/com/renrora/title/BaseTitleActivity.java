package com.renrora.title;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renrora.BaseActivity;

/**
 * A screen with a header bar above its content. The root holds a header container, given to
 * initHeadBar, and a content area that receives the layout passed to setContentView.
 */
public abstract class BaseTitleActivity<HeadBar extends BaseHeaderBar> extends BaseActivity {

    private LinearLayout mParentView;
    private FrameLayout mContentView;
    private HeadBar mHeadBar;

    public abstract HeadBar initHeadBar(ViewGroup parent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParentView = new LinearLayout(this);
        mParentView.setOrientation(LinearLayout.VERTICAL);
        FrameLayout header = new FrameLayout(this);
        mParentView.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentView = new FrameLayout(this);
        mParentView.addView(mContentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mHeadBar = initHeadBar(header);
    }

    public HeadBar getHeadBar() {
        return mHeadBar;
    }

    /**
     * The root holding the header and the content.
     */
    public ViewGroup getParentView() {
        return mParentView;
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentView.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentView, true);
        super.setContentView(mParentView);
    }

    @Override
    public void setContentView(View view) {
        mContentView.removeAllViews();
        mContentView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(mParentView);
    }
}
