/*
 * Binds AddFriendActivity's avatar row and friend list from the layout by id, casting each view to
 * its field's type. reset nulls both fields so the activity stops holding those views.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;

public class AddFriendActivity$$ViewInjector<T extends AddFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.llImgParent, "field 'llImgParent'");
    target.llImgParent = (LinearLayout) finder.castView(view, R.id.llImgParent, "field 'llImgParent'");
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (SimpleXListView) finder.castView(view, R.id.mListview, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.llImgParent = null;
    target.mListview = null;
  }
}
