package com.renrora.title;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renrora.BaseActivity;

/**
 * A screen with a header bar above its content. The root holds a header container, given to
 * initHeadBar, and a content area that receives the layout passed to setContentView. The content
 * comes first among the root's children, so an id that both carry (a screen that hides the header
 * and has its own title row) is found, and injected, in the content.
 */
public abstract class BaseTitleActivity<HeadBar extends BaseHeaderBar> extends BaseActivity {

    private RelativeLayout mParentView;
    private FrameLayout mContentView;
    private HeadBar mHeadBar;

    public abstract HeadBar initHeadBar(ViewGroup parent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParentView = new RelativeLayout(this);
        FrameLayout header = new FrameLayout(this);
        header.setId(View.generateViewId());
        mContentView = new FrameLayout(this);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        below.addRule(RelativeLayout.BELOW, header.getId());
        below.alignWithParent = true;
        mParentView.addView(mContentView, below);
        mParentView.addView(header, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
