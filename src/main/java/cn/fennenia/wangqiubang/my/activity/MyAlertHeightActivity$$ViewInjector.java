/*
 * Binds the wheel view with id wv_my_alert_height to the target's field during inject, failing if
 * the view is absent, and nulls that field in reset.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyAlertHeightActivity$$ViewInjector<T extends MyAlertHeightActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_my_alert_height, "field 'wv_my_alert_height'");
        target.wv_my_alert_height = finder.castView(view, R.id.wv_my_alert_height, "field 'wv_my_alert_height'");
    }

    @Override public void reset(T target) {
        target.wv_my_alert_height = null;
    }
}
