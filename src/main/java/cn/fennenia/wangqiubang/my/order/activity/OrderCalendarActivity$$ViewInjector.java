/*
 * Binds the order calendar activity's views and click handlers with ButterKnife. inject looks up
 * five views by id in the source, casts each into the matching target field, and attaches click
 * listeners that call prev, next, back and right on the target. reset clears the five view fields
 * again.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class OrderCalendarActivity$$ViewInjector<T extends OrderCalendarActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, so the activity's layout must
   * contain every id below; the string names the field or method for that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_calendar_detail, "field 'lv_my_calendar_detail'");
    target.lv_my_calendar_detail = finder.castView(view, R.id.lv_my_calendar_detail, "field 'lv_my_calendar_detail'");
    view = finder.findRequiredView(source, R.id.rl_my_order_calendar_no_event, "field 'rl_no_event'");
    target.rl_no_event = finder.castView(view, R.id.rl_my_order_calendar_no_event, "field 'rl_no_event'");
    view = finder.findRequiredView(source, R.id.flipper, "field 'flipper'");
    target.flipper = finder.castView(view, R.id.flipper, "field 'flipper'");
    view = finder.findRequiredView(source, R.id.currentMonth, "field 'currentMonth'");
    target.currentMonth = finder.castView(view, R.id.currentMonth, "field 'currentMonth'");
    view = finder.findRequiredView(source, R.id.currentYear, "field 'currentYear'");
    target.currentYear = finder.castView(view, R.id.currentYear, "field 'currentYear'");
    view = finder.findRequiredView(source, R.id.prev_month, "method 'prev'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // which limits a rapid double tap on an arrow to one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.prev();
        }
      });
    view = finder.findRequiredView(source, R.id.next_month, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_my_order_calendar_left, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_my_order_calendar_right_right, "method 'right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.right();
        }
      });
  }

  /**
   * Only the view fields are nulled; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.lv_my_calendar_detail = null;
    target.rl_no_event = null;
    target.flipper = null;
    target.currentMonth = null;
    target.currentYear = null;
  }
}
