/*
 * Binds the nickname edit box of MyAlertNickNameActivity. inject looks up the required view by its
 * resource id, casts it and stores it in the target field, and reset sets that field back to null.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyAlertNickNameActivity$$ViewInjector<T extends MyAlertNickNameActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_my_alert_nickname, "field 'edit_my_alert_nickname'");
        target.edit_my_alert_nickname = finder.castView(view, R.id.edit_my_alert_nickname, "field 'edit_my_alert_nickname'");
    }

    @Override public void reset(T target) {
        target.edit_my_alert_nickname = null;
    }
}
