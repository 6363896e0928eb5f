/*
 * Binds MyFollowActivity's list view. inject finds the required view with resource id 2131624192
 * and casts it into no_scroll_listview, and reset sets that field back to null.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MyFollowActivity$$ViewInjector<T extends MyFollowActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624192, "field 'no_scroll_listview'");
        target.no_scroll_listview = finder.castView(view, 2131624192, "field 'no_scroll_listview'");
    }

    @Override public void reset(T target) {
        target.no_scroll_listview = null;
    }
}
