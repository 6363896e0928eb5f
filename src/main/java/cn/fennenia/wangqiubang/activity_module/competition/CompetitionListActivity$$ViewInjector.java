/*
 * Binds two buttons on the competition list screen to target handlers, each wrapped in a
 * debouncing listener so that taps arriving together fire once. The view local is reused, so each
 * listener is attached before the next lookup overwrites it.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class CompetitionListActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.competition.CompetitionListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_competition_detail, "method 'competitionDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.competitionDetail();
        }
      });
    // The second lookup, like the first, throws if the layout lacks the button.
    view = finder.findRequiredView(source, R.id.btn_publish_competition, "method 'publishCompetition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.publishCompetition();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
