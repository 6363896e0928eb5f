/*
 * Binds the competition detail screen's apply button to target.competitonApply, which opens the
 * sign-up screen; reset is empty because no view is kept.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class CompetitionDetailActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.competition.CompetitionDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if source lacks btn_competition_apply, and the quoted text names the bound method in
    // that error.
    view = finder.findRequiredView(source, R.id.btn_competition_apply, "method 'competitonApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.competitonApply();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
