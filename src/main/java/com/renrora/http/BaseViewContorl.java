package com.renrora.http;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Switches the content, loading, empty and exception views inside one FrameLayout as the attached
 * request starts, succeeds, comes back empty or fails. The state views are added to the parent
 * hidden.
 */
public class BaseViewContorl<T> {
    private FrameLayout parent;
    private View contentView;
    private View emptyView;
    private View loadingView;
    private View exceptionView;

    protected BaseViewContorl() {
    }

    public BaseViewContorl(FrameLayout parent, View contentView) {
        this.parent = parent;
        this.contentView = contentView;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(parent.getContext());
    }

    public FrameLayout getParent() {
        return parent;
    }

    public void setEmptyView(View view) {
        emptyView = place(view);
    }

    public void setLoadingView(View view) {
        loadingView = place(view);
    }

    public void setExceptionView(View view) {
        exceptionView = place(view);
    }

    private View place(View view) {
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    /**
     * True shows the empty view, false the content.
     */
    public void setContorl(boolean empty) {
        show(empty ? emptyView : contentView);
    }

    private void show(View shown) {
        for (View view : new View[]{contentView, emptyView, loadingView, exceptionView}) {
            if (view != null) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The loading view goes over the content, which stays as it is.
     */
    public void onStart() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        if (exceptionView != null) exceptionView.setVisibility(View.GONE);
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void onSucess() {
        show(contentView);
    }

    public void onSucessEmpty() {
        setContorl(true);
    }

    public void onFailure(String message) {
        show(exceptionView);
    }

    public void onException(Throwable error) {
        show(exceptionView);
    }

    public void onFinish() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
