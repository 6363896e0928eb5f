/*
 * Binds the competition sign-up screen's finish button to target.competitionApplyFinish through
 * ButterKnife; reset is empty because the binding keeps no view reference to clear.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class CompetitionApplyActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.competition.CompetitionApplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if source has no btn_competition_apply_finish, and the quoted text names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.btn_competition_apply_finish, "method 'competitionApplyFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.competitionApplyFinish();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
