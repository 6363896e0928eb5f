/*
 * Binds the wheel view with id wv_my_alert_weight to the target's field during inject, failing if
 * the view is absent, and nulls that field in reset.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyAlertHeavyActivity$$ViewInjector<T extends MyAlertHeavyActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_my_alert_weight, "field 'wv_my_alert_weight'");
        target.wv_my_alert_weight = finder.castView(view, R.id.wv_my_alert_weight, "field 'wv_my_alert_weight'");
    }

    @Override public void reset(T target) {
        target.wv_my_alert_weight = null;
    }
}
