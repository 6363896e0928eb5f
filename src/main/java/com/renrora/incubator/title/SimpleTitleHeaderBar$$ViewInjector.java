/*
 * Binds the four views of a SimpleTitleHeaderBar. inject looks up each id in source through the
 * finder, casts it to the field's type and stores it on the target, while reset clears the same
 * fields. findRequiredView and castView are given the field name, so a missing view or a view of
 * the wrong type is reported against that field.
 */
package com.renrora.incubator.title;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class SimpleTitleHeaderBar$$ViewInjector<T extends com.renrora.incubator.title.SimpleTitleHeaderBar> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view = (View) finder.findRequiredView(source, R.id.btn_title_left, "field 'mBtnTitleLeft'");
    target.mBtnTitleLeft = (ViewGroup) finder.castView(view, R.id.btn_title_left, "field 'mBtnTitleLeft'");

    view = (View) finder.findRequiredView(source, R.id.btn_title_center, "field 'mBtnTitleCenter'");
    target.mBtnTitleCenter = (TextView) finder.castView(view, R.id.btn_title_center, "field 'mBtnTitleCenter'");

    view = (View) finder.findRequiredView(source, R.id.btn_title_right, "field 'mBtnTitleRight'");
    target.mBtnTitleRight = (TextView) finder.castView(view, R.id.btn_title_right, "field 'mBtnTitleRight'");

    view = (View) finder.findRequiredView(source, R.id.headbar, "field 'headbar'");
    target.headbar = (LinearLayout) finder.castView(view, R.id.headbar, "field 'headbar'");

  }

  @Override
  public void reset(T target) {
    // reset clears every field that inject sets, so the target keeps no references to views after
    // it is released.
    target.mBtnTitleLeft = null;
    target.mBtnTitleCenter = null;
    target.mBtnTitleRight = null;
    target.headbar = null;
  }
}
