/*
 * Fills the activity's list view field with the required view found under a fixed id, cast to the
 * field's type. Reset clears that field again.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renrora.view.SimpleXListView;

public class MyGiftActivity$$ViewInjector<T extends MyGiftActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624192, "field 'listView'");
    target.listView = finder.castView(view, 2131624192, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
