/*
 * Binds the list view of a FriendFragment by its numeric id and clears it on reset; the view is
 * required, and it is cast to the field's SimpleXListView type.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renrora.view.SimpleXListView;

public class FriendFragment$$ViewInjector<T extends FriendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
    target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.mListview = null;
  }
}
