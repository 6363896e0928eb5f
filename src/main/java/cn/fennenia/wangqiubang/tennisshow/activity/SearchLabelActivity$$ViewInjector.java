/*
 * Binds each view field of SearchLabelActivity to its widget in the layout and clears those fields
 * again. inject looks up every id through the Finder against the given source and stores the
 * result on the target. reset nulls the same eleven fields so the views can be released.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Binder for SearchLabelActivity or any subclass, so that one class serves every subtype of the
 * activity.
 */
public class SearchLabelActivity$$ViewInjector<T extends SearchLabelActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with an exception naming the field when the id is absent, and castView
   * does the same on a type mismatch, so a layout change surfaces here instead of as a later null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
    // No cast is needed because llHistory is declared as a plain View.
    target.llHistory = view;
    view = finder.findRequiredView(source, R.id.btnTitleLeft, "field 'btnTitleLeft'");
    target.btnTitleLeft = finder.castView(view, R.id.btnTitleLeft, "field 'btnTitleLeft'");
    view = finder.findRequiredView(source, R.id.editSearch, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.editSearch, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.imgClear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.imgClear, "field 'imgClear'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.btn_user, "field 'btnUser'");
    target.btnUser = finder.castView(view, R.id.btn_user, "field 'btnUser'");
    view = finder.findRequiredView(source, R.id.btn_hot, "field 'btnHot'");
    target.btnHot = finder.castView(view, R.id.btn_hot, "field 'btnHot'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.llEmpty, "field 'llEmpty'");
  }

  /**
   * Nulls exactly the fields set in inject; keep both lists in step when adding a binding.
   */
  @Override public void reset(T target) {
    target.flParent = null;
    target.llHistory = null;
    target.btnTitleLeft = null;
    target.editSearch = null;
    target.imgClear = null;
    target.btnSearch = null;
    target.btnUser = null;
    target.btnHot = null;
    target.listview = null;
    target.llContent = null;
    target.llEmpty = null;
  }
}
