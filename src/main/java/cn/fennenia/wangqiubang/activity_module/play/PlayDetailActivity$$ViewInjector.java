/*
 * Binds PlayDetailActivity's apply button: inject looks it up by id in source, failing if absent,
 * and attaches a debounced listener that calls playApply on target; reset has nothing to undo
 * since no fields are set.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class PlayDetailActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.play.PlayDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_play_apply, "method 'playApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playApply();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
