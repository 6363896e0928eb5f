/*
 * Binds ForgetPasswordActivity's views and click handling from a finder source. inject looks up
 * four required views and stores them in the target's fields. It then gives the three clear icons
 * listeners that all call target.onClick with the clicked view. reset later nulls only those four
 * fields; the listeners stay attached to the views.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field when the id is absent from source,
    // so a layout lacking any of these ids stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.edit_user, "field 'mEditUser'");
    target.mEditUser = finder.castView(view, R.id.edit_user, "field 'mEditUser'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    target.mEditVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'mEditVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'");
    target.mBtnSendVerificationCode = finder.castView(view, R.id.btn_send_verification_code, "field 'mBtnSendVerificationCode'");
    // The same local view variable is reused for each lookup; the quoted text only describes the
    // binding in the error raised for a missing view.
    view = finder.findRequiredView(source, R.id.img_user_clear, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // clear icon reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_password_clear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_verification_code_clear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mEditUser = null;
    target.mEditPassword = null;
    target.mEditVerificationCode = null;
    target.mBtnSendVerificationCode = null;
  }
}
