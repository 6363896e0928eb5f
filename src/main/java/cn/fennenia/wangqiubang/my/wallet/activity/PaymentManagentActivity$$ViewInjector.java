/*
 * Wires the two rows of PaymentManagentActivity to its alert and find methods through debouncing
 * click listeners, and fails at bind time if either id is missing from the layout. No fields are
 * bound, so reset has nothing to clear.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class PaymentManagentActivity$$ViewInjector<T extends PaymentManagentActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_payment_alert_pay_pwd, "method 'alert'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.alert();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_payment_find_pay_pwd, "method 'find'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.find();
        }
      });
  }

  public void reset(T target) {
  }
}
