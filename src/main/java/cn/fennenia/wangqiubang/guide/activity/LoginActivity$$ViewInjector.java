/*
 * Binds LoginActivity's two text fields and routes six buttons to its methods: forgotten password,
 * register, password login, and the WeChat, Weibo and QQ logins. Each button gets its own listener
 * that ignores the clicked view and calls the matching no-argument method on target. reset clears
 * just the two fields.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, so the layout must
    // contain all eight ids bound here.
    view = finder.findRequiredView(source, R.id.edit_user, "field 'mEditUser'");
    target.mEditUser = finder.castView(view, R.id.edit_user, "field 'mEditUser'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.btn_forgest_password, "method 'forgetPassword'");
    // Debouncing suppresses rapid repeat taps, so a double tap does not, for example, start two
    // login requests or open ForgetPasswordActivity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.forgetPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_wechat, "method 'wechatLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wechatLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sina, "method 'sinaLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sinaLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_qq, "method 'qqLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.qqLogin();
        }
      });
  }

  /**
   * Listeners set during inject are not removed here; only the two field references are dropped.
   */
  @Override public void reset(T target) {
    target.mEditUser = null;
    target.mEditPassword = null;
  }
}
