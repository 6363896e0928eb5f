/*
 * Binds the finish button of PlayApplyActivity: inject finds the view by id in source, failing if
 * the layout lacks it, and attaches a debounced listener that calls playApplyFinish on target.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class PlayApplyActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.play.PlayApplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_play_apply_finish, "method 'playApplyFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playApplyFinish();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
