/*
 * Connects a MyAlertGenderActivity to its layout: inject finds the three check-mark images and the
 * three option rows by id through the finder. It stores the images in the target's fields and
 * gives each row a click listener that calls male, female or secrect on the target. reset clears
 * only the image fields, so the row listeners stay attached to their views.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class MyAlertGenderActivity$$ViewInjector<T extends MyAlertGenderActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) { 
        View view;
        // findRequiredView fails with an error naming the quoted description when the id is absent
        // from source, so every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.iv_my_alert_gender_male, "field 'iv_my_alert_gender_male'");
        target.iv_my_alert_gender_male = finder.castView(view, R.id.iv_my_alert_gender_male, "field 'iv_my_alert_gender_male'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_gender_female, "field 'iv_my_alert_gender_female'");
        target.iv_my_alert_gender_female = finder.castView(view, R.id.iv_my_alert_gender_female, "field 'iv_my_alert_gender_female'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_gender_secrect, "field 'iv_my_alert_gender_secrect'");
        target.iv_my_alert_gender_secrect = finder.castView(view, R.id.iv_my_alert_gender_secrect, "field 'iv_my_alert_gender_secrect'");
        view = finder.findRequiredView(source, R.id.rl_my_alert_gender_male, "method 'male'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap runs the
        // handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.male();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_my_alert_gender_female, "method 'female'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.female();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_my_alert_gender_secrect, "method 'secrect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.secrect();
                    }
                });
    }

    /**
     * Only the injected fields are nulled; the target is unusable for clicks after this until
     * inject runs again.
     */
    @Override public void reset(T target) {
        target.iv_my_alert_gender_male = null;
        target.iv_my_alert_gender_female = null;
        target.iv_my_alert_gender_secrect = null;
    }
}
