/*
 * Looks up eight check-mark ImageViews and eight clickable rows in the inflated layout, stores the
 * marks in the activity's fields and routes each row's click to the matching activity method.
 * inject must run after the layout exists, because every lookup is required. reset clears only the
 * stored image fields, so the row listeners stay attached to their views.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

/**
 * Binds the NTRP check marks and the click handlers of their rows.
 */
public class MyAlertNTRPActivity$$ViewInjector<T extends MyAlertNTRPActivity> implements ButterKnife.Injector<T> {
    /**
     * Each check mark is fetched with findRequiredView, which throws when the id is absent and
     * puts the quoted description in the error. castView then converts it to the field's ImageView
     * type and fails with that same description on a mismatch. The single view variable is reused
     * for every lookup, and each value is consumed before the next assignment.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_1_0, "field 'iv_my_alert_ntrp_1_0'");
        target.iv_my_alert_ntrp_1_0 = finder.castView(view, R.id.iv_my_alert_ntrp_1_0, "field 'iv_my_alert_ntrp_1_0'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_2_0, "field 'iv_my_alert_ntrp_2_0'");
        target.iv_my_alert_ntrp_2_0 = finder.castView(view, R.id.iv_my_alert_ntrp_2_0, "field 'iv_my_alert_ntrp_2_0'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_2_5, "field 'iv_my_alert_ntrp_2_5'");
        target.iv_my_alert_ntrp_2_5 = finder.castView(view, R.id.iv_my_alert_ntrp_2_5, "field 'iv_my_alert_ntrp_2_5'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_3_0, "field 'iv_my_alert_ntrp_3_0'");
        target.iv_my_alert_ntrp_3_0 = finder.castView(view, R.id.iv_my_alert_ntrp_3_0, "field 'iv_my_alert_ntrp_3_0'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_3_5, "field 'iv_my_alert_ntrp_3_5'");
        target.iv_my_alert_ntrp_3_5 = finder.castView(view, R.id.iv_my_alert_ntrp_3_5, "field 'iv_my_alert_ntrp_3_5'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_4_0, "field 'iv_my_alert_ntrp_4_0'");
        target.iv_my_alert_ntrp_4_0 = finder.castView(view, R.id.iv_my_alert_ntrp_4_0, "field 'iv_my_alert_ntrp_4_0'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_4_5, "field 'iv_my_alert_ntrp_4_5'");
        target.iv_my_alert_ntrp_4_5 = finder.castView(view, R.id.iv_my_alert_ntrp_4_5, "field 'iv_my_alert_ntrp_4_5'");
        view = finder.findRequiredView(source, R.id.iv_my_alert_ntrp_5_0, "field 'iv_my_alert_ntrp_5_0'");
        target.iv_my_alert_ntrp_5_0 = finder.castView(view, R.id.iv_my_alert_ntrp_5_0, "field 'iv_my_alert_ntrp_5_0'");
        // Rows are not stored in fields; each one is looked up only so a listener can be attached
        // to it. The description names the target method for the error message if the row id is
        // missing.
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_1_0, "method 'ntrp1_0'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // processed the current one, so a quick double tap on a row runs its handler once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    // The target method is package-private in the activity, and this class sits in
                    // the same package, so it can call the method directly.
                    target.ntrp1_0();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_2_0, "method 'ntrp2_0'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp2_0();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_2_5, "method 'ntrp2_5'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp2_5();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_3_0, "method 'ntrp3_0'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp3_0();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_3_5, "method 'ntrp3_5'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp3_5();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_4_0, "method 'ntrp4_0'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp4_0();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_4_5, "method 'ntrp4_5'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp4_5();
                }
            });
        view = finder.findRequiredView(source, R.id.rl_my_alert_ntrp_5_0, "method 'ntrp5_0'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.ntrp5_0();
                }
            });
    }

    /**
     * Sets the eight check-mark fields back to null so the activity no longer holds those views.
     * Listeners that inject placed on the rows are not removed here.
     */
    @Override public void reset(T target) {
        target.iv_my_alert_ntrp_1_0 = null;
        target.iv_my_alert_ntrp_2_0 = null;
        target.iv_my_alert_ntrp_2_5 = null;
        target.iv_my_alert_ntrp_3_0 = null;
        target.iv_my_alert_ntrp_3_5 = null;
        target.iv_my_alert_ntrp_4_0 = null;
        target.iv_my_alert_ntrp_4_5 = null;
        target.iv_my_alert_ntrp_5_0 = null;
    }
}
