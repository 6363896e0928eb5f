/*
 * Connects the change-pay-password screen to AlertPayPwdActivity: inject fills the original, new
 * and repeated password fields from their ids and makes the confirm button call confirm through a
 * debouncing listener, which drops a click that follows another too closely. reset sets the three
 * fields back to null, while the click listener stays attached.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class AlertPayPwdActivity$$ViewInjector<T extends AlertPayPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails at once if the id is not in the layout, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.edit_alert_pay_pwd_origin, "field 'edit_alert_pay_pwd_origin'");
    target.edit_alert_pay_pwd_origin = finder.castView(view, R.id.edit_alert_pay_pwd_origin, "field 'edit_alert_pay_pwd_origin'");
    view = finder.findRequiredView(source, R.id.edit_alert_pay_pwd_new, "field 'edit_alert_pay_pwd_new'");
    target.edit_alert_pay_pwd_new = finder.castView(view, R.id.edit_alert_pay_pwd_new, "field 'edit_alert_pay_pwd_new'");
    view = finder.findRequiredView(source, R.id.edit_alert_pay_pwd_new_confirm, "field 'edit_alert_pay_pwd_new_confirm'");
    target.edit_alert_pay_pwd_new_confirm = finder.castView(view, R.id.edit_alert_pay_pwd_new_confirm, "field 'edit_alert_pay_pwd_new_confirm'");
    view = finder.findRequiredView(source, R.id.tv_alert_pay_pwd_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void reset(T target) {
    target.edit_alert_pay_pwd_origin = null;
    target.edit_alert_pay_pwd_new = null;
    target.edit_alert_pay_pwd_new_confirm = null;
  }
}
