/*
 * Binds two buttons on the coach list screen to target handlers, each through a debouncing
 * listener so that taps arriving together fire once. The single view local is reused, so each
 * listener is set before the next lookup replaces it.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class CoachListActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.coach.CoachListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The find button calls coachApply, which opens the coach search screen.
    view = finder.findRequiredView(source, R.id.btn_coach_find, "method 'coachApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coachApply();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_coach_detail, "method 'coachDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coachDetail();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
