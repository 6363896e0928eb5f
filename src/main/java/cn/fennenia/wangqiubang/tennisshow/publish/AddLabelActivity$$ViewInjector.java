/*
 * Binds the two views AddLabelActivity needs by id and clears them again on reset.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class AddLabelActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.tennisshow.publish.AddLabelActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is absent from the source, and castView throws when the
   * found view is not the expected type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = (com.renrora.view.FlowLayout) finder.castView(view, R.id.fl_parent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.viewParent, "field 'viewParent'");
    target.viewParent = (android.widget.FrameLayout) finder.castView(view, R.id.viewParent, "field 'viewParent'");
  }

  /**
   * Nulls both fields so the target stops referring to its views.
   */
  @Override public void reset(T target) {
    target.flParent = null;
    target.viewParent = null;
  }
}
