/*
 * Binds MyMoneyActivity's list field: inject finds the required view by its resource id and casts
 * it to SimpleXListView, and reset sets the field back to null.
 */
package cn.fennenia.wangqiubang.my.money;

import android.view.View;

import butterknife.ButterKnife;

import com.renrora.view.SimpleXListView;

public class MyMoneyActivity$$ViewInjector<T extends MyMoneyActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
    target.mListview = (SimpleXListView) finder.castView(view, 2131624192, "field 'mListview'");
  }

  @Override
  public void reset(T target) {
    target.mListview = null;
  }
}
