/*
 * Fills the activity's mListview field with the required view found under a fixed id, cast to the
 * field's type. Reset clears it.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MyTrendsActivity$$ViewInjector<T extends MyTrendsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
    target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.mListview = null;
  }
}
