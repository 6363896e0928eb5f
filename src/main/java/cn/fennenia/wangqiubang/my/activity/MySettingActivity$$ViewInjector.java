/*
 * Connects three required views, each found by a fixed id, to the activity's about, quit and
 * update methods. Each view gets its own debouncing click listener. Reset is empty because no
 * fields are assigned.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MySettingActivity$$ViewInjector<T extends MySettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624372, "method 'about'");
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, 2131624373, "method 'quit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.quit();
      }
    });
    view = finder.findRequiredView(source, 2131624371, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.update();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
