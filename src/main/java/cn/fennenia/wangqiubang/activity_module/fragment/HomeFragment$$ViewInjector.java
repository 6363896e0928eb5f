/*
 * Wires the five home-screen buttons to the fragment's navigation methods: inject looks up each
 * button in source by id and attaches a listener that calls the matching method on target. The ids
 * and method names here must stay in step with the @OnClick annotations in HomeFragment.
 */
package cn.fennenia.wangqiubang.activity_module.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class HomeFragment$$ViewInjector<T extends cn.fennenia.wangqiubang.activity_module.fragment.HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // method in that failure; the debounced listener collapses taps that arrive in quick
    // succession.
    view = finder.findRequiredView(source, R.id.btn_play, "method 'play'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.play();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_competition, "method 'competition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.competition();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ranking, "method 'ranking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ranking();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_coach, "method 'coach'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coach();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_train, "method 'train'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.train();
        }
      });
  }

  /**
   * Nothing to clear, since only listeners are attached and no fields of target are set.
   */
  @Override public void reset(T target) {
  }
}
