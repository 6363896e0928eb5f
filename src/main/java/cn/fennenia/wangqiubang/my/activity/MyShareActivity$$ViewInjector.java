/*
 * Binds the share view field by finding the required view under its resource id and casting it.
 * Reset sets the field back to null.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyShareActivity$$ViewInjector<T extends MyShareActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_share_myshareview, "field 'activity_my_share_myshareview'");
    target.activity_my_share_myshareview = finder.castView(view, R.id.activity_my_share_myshareview, "field 'activity_my_share_myshareview'");
  }

  @Override public void reset(T target) {
    target.activity_my_share_myshareview = null;
  }
}
