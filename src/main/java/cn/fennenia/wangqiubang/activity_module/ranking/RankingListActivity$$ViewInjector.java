/*
 * Binds the two buttons of RankingListActivity: the user-detail button calls userDetail and the
 * add-score button calls addScore on target. Each is found by id in source, which fails if the
 * layout lacks it, then gets a debounced listener; reset is empty because no fields of target are
 * assigned.
 */
package cn.fennenia.wangqiubang.activity_module.ranking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class RankingListActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.ranking.RankingListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_user_detail, "method 'userDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add_score, "method 'addScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addScore();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
