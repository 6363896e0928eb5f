/*
 * Binds MyActivityActivity's four buttons to its navigation methods. inject looks up each required
 * view in source and attaches a DebouncingOnClickListener that calls the matching method on
 * target: btn_message calls message, btn_calendar calls calendar, btn_reward calls reward and
 * btn_evaluate calls evaluate.
 */
package cn.fennenia.wangqiubang.my.myactivity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class MyActivityActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the method the view was meant for, so the layout must hold all four buttons.
        view = finder.findRequiredView(source, R.id.btn_message, "method 'message'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.message();
            }
          });
        view = finder.findRequiredView(source, R.id.btn_calendar, "method 'calendar'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.calendar();
            }
          });
        view = finder.findRequiredView(source, R.id.btn_reward, "method 'reward'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.reward();
            }
          });
        view = finder.findRequiredView(source, R.id.btn_evaluate, "method 'evaluate'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.evaluate();
            }
          });
    }

    /**
     * There is nothing to clear, because inject stores no view references on target.
     */
    @Override public void reset(T target) {
    }
}
