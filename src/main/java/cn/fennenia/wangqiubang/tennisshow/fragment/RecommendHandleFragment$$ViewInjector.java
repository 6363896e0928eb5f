/*
 * Binds the FlowLayout with id fl_parent from the inflated view into the fragment's flParent
 * field, and sets it back to null in reset so the fragment keeps no view reference after its view
 * is gone.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.FlowLayout;

public class RecommendHandleFragment$$ViewInjector<T extends RecommendHandleFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = (FlowLayout) finder.castView(view, R.id.fl_parent, "field 'flParent'");
  }

  @Override
  public void reset(T target) {

    target.flParent = null;
  }

}
