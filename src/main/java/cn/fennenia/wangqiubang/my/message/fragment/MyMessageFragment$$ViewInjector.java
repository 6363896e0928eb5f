/*
 * Binds MyMessageFragment's list view: inject finds a required view by id in the source and casts
 * it into mListview, and reset nulls that field again.
 */
package cn.fennenia.wangqiubang.my.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renrora.view.SimpleXListView;

public class MyMessageFragment$$ViewInjector<T extends MyMessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when no view has this
    // id.
    view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
    target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.mListview = null;
  }
}
