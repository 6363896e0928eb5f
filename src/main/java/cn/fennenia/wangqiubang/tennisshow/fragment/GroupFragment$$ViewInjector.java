/*
 * Binds the group header layout and the group list view onto a GroupFragment; both are required
 * views, the header looked up by its resource name and the list by a numeric id.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;

public class GroupFragment$$ViewInjector<T extends GroupFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_group_tie, "field 'll_group_tie'");
    target.ll_group_tie = finder.castView(view, R.id.ll_group_tie, "field 'll_group_tie'");
    view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
    target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
  }

  /**
   * Clears both references so the fragment no longer holds the views.
   */
  @Override public void reset(T target) {
    target.ll_group_tie = null;
    target.mListview = null;
  }
}
