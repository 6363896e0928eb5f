/*
 * Binds the coach booking screen's finish button to target.coachApplyFinish through ButterKnife;
 * inject needs a source whose layout already holds that button.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class CoachApplyActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.coach.CoachApplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when source has no btn_coach_apply_finish view, and the quoted text names the binding
    // in that failure.
    view = finder.findRequiredView(source, R.id.btn_coach_apply_finish, "method 'coachApplyFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coachApplyFinish();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
