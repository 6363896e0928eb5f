/*
 * Binds sixteen view fields of GroupSettingActivity to views found by id in the given source, and
 * wires seven of them to the activity's single onClick handler. inject must run before the
 * activity reads any of these fields, because they hold null until then. reset sets every field
 * back to null, so the activity must not touch them afterwards without another inject. One local
 * variable is reassigned for every lookup, and every click listener calls the same method, so the
 * handler tells clicks apart by the view's id.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Typed on the concrete activity so each assignment can write the activity's package-visible
 * fields directly, without reflection.
 */
public class GroupSettingActivity$$ViewInjector<T extends cn.fennenia.wangqiubang
        .tennisshow.group.GroupSettingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails when the id is absent from the source, and this text names the
        // field in that error. It also names the method because this view gets a click listener.
        view = finder.findRequiredView(source, R.id.ll_meb, "field 'mLlMeb' and method 'onClick'");
        target.mLlMeb = finder.castView(view, R.id.ll_meb, "field 'mLlMeb'");
        // The debouncing listener drops further clicks until the first one has been passed on and
        // the main thread runs again, so a fast double tap does not run onClick twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        // Passes the clicked view itself so onClick can switch on its id; the same
                        // forwarding is repeated for every clickable view below.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName' and method 'onClick'");
        target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_number, "field 'mLlNumber' and method 'onClick'");
        target.mLlNumber = finder.castView(view, R.id.ll_number, "field 'mLlNumber'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_gg, "field 'mLlGg' and method 'onClick'");
        target.mLlGg = finder.castView(view, R.id.ll_gg, "field 'mLlGg'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_clear, "field 'mLlClear' and method 'onClick'");
        target.mLlClear = finder.castView(view, R.id.ll_clear, "field 'mLlClear'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // From here the text views are bound for display only and get no click listener.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");

        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");

        view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");

        view = finder.findRequiredView(source, R.id.tv_private, "field 'mTvPrivate'");
        target.mTvPrivate = finder.castView(view, R.id.tv_private, "field 'mTvPrivate'");

        // The checkbox is bound without a click listener; the activity attaches its own
        // checked-change listener after inject returns.
        view = finder.findRequiredView(source, R.id.ck_message, "field 'mCkMessage'");
        target.mCkMessage = finder.castView(view, R.id.ck_message, "field 'mCkMessage'");
        // The private-group icon is clickable, so it is bound with a listener like the rows above.
        view = finder.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'onClick'");
        target.mIvPrivate = finder.castView(view, R.id.iv_private, "field 'mIvPrivate'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_quit, "field 'mBtnQuit' and method 'onClick'");
        target.mBtnQuit = finder.castView(view, R.id.btn_quit, "field 'mBtnQuit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // These last four views are bound without listeners.
        view = finder.findRequiredView(source, R.id.tv_gg, "field 'tvGg'");
        target.tvGg = finder.castView(view, R.id.tv_gg, "field 'tvGg'");
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
        target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
        view = finder.findRequiredView(source, R.id.slChild, "field 'slChild'");
        target.slChild = finder.castView(view, R.id.slChild, "field 'slChild'");
        view = finder.findRequiredView(source, R.id.ffParent, "field 'ffParent'");
        target.ffParent = finder.castView(view, R.id.ffParent, "field 'ffParent'");
    }

    /**
     * Nulls all sixteen fields but leaves the listeners that inject set on the views in place.
     */
    @Override
    public void reset(T target) {
        target.mLlMeb = null;
        target.mLlName = null;
        target.mLlNumber = null;
        target.mLlGg = null;
        target.mLlClear = null;
        target.mTvName = null;
        target.mTvCount = null;
        target.mTvNumber = null;
        target.mTvPrivate = null;
        target.mCkMessage = null;
        target.mIvPrivate = null;
        target.mBtnQuit = null;
        target.tvGg = null;
        target.tvClear = null;
        target.slChild = null;
        target.ffParent = null;
    }
}
