/*
 * Connects the find-pay-password screen to FindPayPwdActivity: inject fills the phone, passcode,
 * new and repeated password fields and the send-passcode button from their ids, and makes the
 * confirm button call confirm. reset clears those five fields.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class FindPayPwdActivity$$ViewInjector<T extends FindPayPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_find_pay_pwd_phone, "field 'edit_find_pay_pwd_phone'");
    target.edit_find_pay_pwd_phone = finder.castView(view, R.id.edit_find_pay_pwd_phone, "field 'edit_find_pay_pwd_phone'");
    view = finder.findRequiredView(source, R.id.edit_find_pay_pwd_passcode, "field 'edit_find_pay_pwd_passcode'");
    target.edit_find_pay_pwd_passcode = finder.castView(view, R.id.edit_find_pay_pwd_passcode, "field 'edit_find_pay_pwd_passcode'");
    view = finder.findRequiredView(source, R.id.edit_find_pay_pwd_new, "field 'edit_find_pay_pwd_new'");
    target.edit_find_pay_pwd_new = finder.castView(view, R.id.edit_find_pay_pwd_new, "field 'edit_find_pay_pwd_new'");
    view = finder.findRequiredView(source, R.id.edit_find_pay_pwd_new_confirm, "field 'edit_find_pay_pwd_new_confirm'");
    target.edit_find_pay_pwd_new_confirm = finder.castView(view, R.id.edit_find_pay_pwd_new_confirm, "field 'edit_find_pay_pwd_new_confirm'");
    // The send-passcode button is bound only as a field, with no click here; the activity passes
    // it to its PasscodeManager together with the phone field.
    view = finder.findRequiredView(source, R.id.btn_find_pay_pwd_send_passcode, "field 'btn_find_pay_pwd_send_passcode'");
    target.btn_find_pay_pwd_send_passcode = finder.castView(view, R.id.btn_find_pay_pwd_send_passcode, "field 'btn_find_pay_pwd_send_passcode'");
    view = finder.findRequiredView(source, R.id.tv_find_pay_pwd_confirm, "method 'confirm'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap starts one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
  }

  /**
   * The confirm button is not a field, so reset has nothing of it to clear and its listener stays
   * attached.
   */
  @Override public void reset(T target) {
    target.edit_find_pay_pwd_phone = null;
    target.edit_find_pay_pwd_passcode = null;
    target.edit_find_pay_pwd_new = null;
    target.edit_find_pay_pwd_new_confirm = null;
    target.btn_find_pay_pwd_send_passcode = null;
  }
}
