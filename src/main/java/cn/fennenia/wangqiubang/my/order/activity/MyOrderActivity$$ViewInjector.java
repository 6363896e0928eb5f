/*
 * Binds MyOrderActivity's three title views and its list into its fields and connects three click
 * targets. Two views found by literal numeric ids call calendar and message, and ll_title_back
 * calls back, each through a DebouncingOnClickListener. reset nulls the four view fields but
 * leaves the listeners on their views.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class MyOrderActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.order.activity.MyOrderActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_title_center, "field 'btn_title_center'");
        target.btn_title_center = finder.castView(view, R.id.btn_title_center, "field 'btn_title_center'");
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left'");
        target.tv_title_left = finder.castView(view, R.id.tv_title_left, "field 'tv_title_left'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right'");
        target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
        view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
        // This literal id must stay equal to the one on calendar()'s @OnClick in MyOrderActivity;
        // the string only labels the error raised when the view is missing.
        view = finder.findRequiredView(source, 2131625104, "method 'calendar'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.calendar();
            }
          });
        view = finder.findRequiredView(source, 2131625102, "method 'message'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.message();
            }
          });
        view = finder.findRequiredView(source, R.id.ll_title_back, "method 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.back();
            }
          });
    }

    @Override public void reset(T target) {
      // Clearing these fields stops the target from holding the views; it happens only when the
      // caller resets the binding.
      target.btn_title_center = null;
      target.tv_title_left = null;
      target.tv_title_right = null;
      target.mListview = null;
    }
}
