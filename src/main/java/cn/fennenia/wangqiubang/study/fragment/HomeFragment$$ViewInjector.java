/*
 * Binds HomeFragment's two study buttons to its video and picture methods.
 */
package cn.fennenia.wangqiubang.study.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks btn_video; the text names the binding for that
    // error.
    view = finder.findRequiredView(source, R.id.btn_video, "method 'video'");
    // DebouncingOnClickListener drops extra clicks that arrive before the first is handled, so one
    // tap starts one activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.video();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_picture, "method 'picture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.picture();
        }
      });
  }

  /**
   * Empty because only click listeners are set and no fields are bound to views.
   */
  @Override public void reset(T target) {
  }
}
