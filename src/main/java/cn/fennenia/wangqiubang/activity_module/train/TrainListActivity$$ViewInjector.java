/*
 * Binds the training list screen's two buttons to the activity's handlers. The publish button
 * leads to trainPublish and the detail button to trainDetail. It sets no fields, so reset is
 * empty.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class TrainListActivity$$ViewInjector<T extends TrainListActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_train_publish, "method 'trainPublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.trainPublish();
        }
      });
    // The single view variable is reused: the first listener is already attached, so overwriting
    // the reference does not affect it.
    view = finder.findRequiredView(source, R.id.btn_train_detail, "method 'trainDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.trainDetail();
        }
      });
  }

  @Override public void reset(T target) { /* Do nothing */ }
}
