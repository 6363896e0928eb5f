/*
 * Binds the SimpleXListView with id listview into the fragment's mListview field. It sets that
 * field back to null in reset so no view reference remains after the view is destroyed.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;

public class ShowFragment$$ViewInjector<T extends ShowFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (SimpleXListView) finder.castView(view, R.id.listview, "field 'mListview'");
  }

  @Override
  public void reset(T target) {

    target.mListview = null;
  }

}
