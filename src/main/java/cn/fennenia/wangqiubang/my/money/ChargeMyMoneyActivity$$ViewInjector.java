/*
 * Binds the views of a ChargeMyMoneyActivity to its fields and attaches its click handlers, in the
 * form ButterKnife's injector interface expects. inject looks up each view in the source, casts it
 * into the matching field, and gives both checkboxes and the confirm view a listener that calls
 * the activity's handler method. reset later clears the five view fields. inject needs the layout
 * to be set first, because findRequiredView fails when an id is missing from it.
 */
package cn.fennenia.wangqiubang.my.money;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class ChargeMyMoneyActivity$$ViewInjector<T extends ChargeMyMoneyActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_my_money_input_money, "field 'edit_my_money_input_money'");
    target.edit_my_money_input_money = (EditText) finder.castView(view, R.id.edit_my_money_input_money, "field 'edit_my_money_input_money'");
    view = finder.findRequiredView(source, R.id.tv_my_money_charge_ratio, "field 'tv_my_money_charge_ratio'");
    target.tv_my_money_charge_ratio = (TextView) finder.castView(view, R.id.tv_my_money_charge_ratio, "field 'tv_my_money_charge_ratio'");
    view = finder.findRequiredView(source, R.id.tv_my_money_charge_total, "field 'tv_my_money_charge_total'");
    target.tv_my_money_charge_total = (TextView) finder.castView(view, R.id.tv_my_money_charge_total, "field 'tv_my_money_charge_total'");
    // This view is both a field and a click target, so the message names both, and the listener
    // goes on the same view found here.
    view = finder.findRequiredView(source, R.id.check_my_money_recharge_wechat, "field 'check_my_money_recharge_wechat' and method 'checkWechat'");
    target.check_my_money_recharge_wechat = (CheckBox) finder.castView(view, R.id.check_my_money_recharge_wechat, "field 'check_my_money_recharge_wechat'");
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls checkWechat once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkWechat();
        }
      });
    view = finder.findRequiredView(source, R.id.check_my_money_recharge_alipay, "field 'check_my_money_recharge_alipay' and method 'checkAlipay'");
    target.check_my_money_recharge_alipay = (CheckBox) finder.castView(view, R.id.check_my_money_recharge_alipay, "field 'check_my_money_recharge_alipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkAlipay();
        }
      });
    // The confirm view is only a click target and no field stores it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_my_money_recharge_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.edit_my_money_input_money = null;
    target.tv_my_money_charge_ratio = null;
    target.tv_my_money_charge_total = null;
    target.check_my_money_recharge_wechat = null;
    target.check_my_money_recharge_alipay = null;
  }
}
