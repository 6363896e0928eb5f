/*
 * Binds the two buttons of PlayListActivity: the detail button calls playDetail and the publish
 * button calls publishPlay on target. Each is looked up by id in source, failing if absent, and
 * given a debounced listener, so taps arriving in quick succession are collapsed instead of each
 * starting a screen.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class PlayListActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.play.PlayListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_play_detail, "method 'playDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.playDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_publish_play, "method 'publishPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.publishPlay();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
