package com.renrora.viewcontrol;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.fennenia.wqb.R;

import com.renrora.http.BaseViewContorl;

public class SimpleViewControl<T> extends BaseViewContorl<T> implements View.OnClickListener {
    private TextView mTxtEmpty;
    private View mViewEmptyRefresh;

    private TextView mTxtLoading;

    private TextView mTxtException;
    private View mViewExceptionRefresh;

    /**
     * Protected so the list handlers can call this same callback for refresh and load-more.
     */
    protected IRefresh iRefresh;

    public void setRefresh(IRefresh iRefresh) {
        this.iRefresh = iRefresh;
    }

    public SimpleViewControl(FrameLayout parent, View contentView) {
        super(parent, contentView);

        // Each view is inflated against the parent with attachToRoot false, so it gets the
        // parent's layout params but is not added to it here.
        setEmptyView(initEmptyView());
        setLoadingView(initLoadingView());
        setExceptionView(initExceptionView());
    }

    public View initLoadingView() {
        View view = getLayoutInflater().inflate(R.layout.loading_view, getParent(), false);
        mTxtLoading = (TextView) view.findViewById(R.id.txt_tips);
        return view;
    }

    public View initExceptionView() {
        View view = getLayoutInflater().inflate(R.layout.exception_view, getParent(), false);
        mTxtException = (TextView) view.findViewById(R.id.btn_exception_tips);
        // This refresh id comes from the library's R class, while the other ids come from the
        // app's.
        mViewExceptionRefresh = view.findViewById(com.renrora.library.R.id.btn_refresh);
        mViewExceptionRefresh.setOnClickListener(this);
        return view;
    }

    public View initEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, getParent(), false);
        mTxtEmpty = (TextView) view.findViewById(R.id.txt_empty_tips);
        mViewEmptyRefresh = view.findViewById(com.renrora.library.R.id.btn_refresh);
        mViewEmptyRefresh.setOnClickListener(this);
        return view;
    }

    public void hideEmptyRefresh() {
        mViewEmptyRefresh.setVisibility(View.GONE);
    }

    public void hideExceptionRefresh() {
        mViewExceptionRefresh.setVisibility(View.GONE);
    }

    public void setEmptyText(String text) {
        mTxtEmpty.setText(text);
    }

    public void setLoadingText(String text) {
        mTxtLoading.setText(text);
    }

    public void setExceptionText(String text) {
        mTxtException.setText(text);
    }

    @Override
    public void onClick(View v) {
        // With no callback set, a refresh tap does nothing.
        if (iRefresh != null) iRefresh.onRefresh();
    }
}
