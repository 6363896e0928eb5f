/*
 * Looks up the list view in the source by its resource id and stores it in the activity's
 * mListview field; reset clears that field again.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;

public class GroupMessageActivity$$ViewInjector<T extends GroupMessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the view in the error raised when the id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.my_group_message_listview, "field 'mListview'");
    target.mListview = (SimpleXListView) finder.castView(view, R.id.my_group_message_listview, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.mListview = null;
  }
}
