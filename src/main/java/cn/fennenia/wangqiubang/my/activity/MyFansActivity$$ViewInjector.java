/*
 * Binds MyFansActivity's list view. inject finds the required view with resource id 2131624192 and
 * casts it into mListview, and reset sets the field back to null.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MyFansActivity$$ViewInjector<T extends MyFansActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
        target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
    }

    @Override public void reset(T target) {
        target.mListview = null;
    }
}
