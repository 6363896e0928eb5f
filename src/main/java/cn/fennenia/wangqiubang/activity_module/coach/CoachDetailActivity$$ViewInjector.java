/*
 * Binds the coach detail screen's apply button to target.coachApply; reset has nothing to clear
 * because no view is kept in a field.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class CoachDetailActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.coach.CoachDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if source lacks btn_coach_apply, and the quoted text names the binding in the error.
    view = finder.findRequiredView(source, R.id.btn_coach_apply, "method 'coachApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coachApply();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
