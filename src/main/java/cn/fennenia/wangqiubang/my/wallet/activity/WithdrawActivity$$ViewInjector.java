/*
 * Binds the withdraw screen's labels, amount input and add-or-change button onto the target's
 * fields, and wires three click handlers to the target's methods. Each required view is fetched
 * once and then cast. For the add-or-change button, the same view receives both the field and the
 * listener. reset clears the fields but leaves the listeners attached to the views.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class WithdrawActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.wallet.activity.WithdrawActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_wallet_withdraw_amount, "field 'tv_my_wallet_withdraw_amount'");
    target.tv_my_wallet_withdraw_amount = finder.castView(view, R.id.tv_my_wallet_withdraw_amount, "field 'tv_my_wallet_withdraw_amount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_mymoney, "field 'tv_withdraw_mymoney'");
    target.tv_withdraw_mymoney = finder.castView(view, R.id.tv_withdraw_mymoney, "field 'tv_withdraw_mymoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_amount_can_raise, "field 'tv_withdraw_amount_can_raise'");
    target.tv_withdraw_amount_can_raise = finder.castView(view, R.id.tv_withdraw_amount_can_raise, "field 'tv_withdraw_amount_can_raise'");
    view = finder.findRequiredView(source, R.id.edit_withdraw_money, "field 'edit_withdraw_money'");
    target.edit_withdraw_money = finder.castView(view, R.id.edit_withdraw_money, "field 'edit_withdraw_money'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_target_credit_card, "field 'tv_withdraw_target_credit_card'");
    target.tv_withdraw_target_credit_card = finder.castView(view, R.id.tv_withdraw_target_credit_card, "field 'tv_withdraw_target_credit_card'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_target_credit_card_final, "field 'tv_withdraw_target_credit_card_final'");
    target.tv_withdraw_target_credit_card_final = finder.castView(view, R.id.tv_withdraw_target_credit_card_final, "field 'tv_withdraw_target_credit_card_final'");
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_withdraw_add_revise, "field 'tv_withdraw_add_revise' and method 'addOrRevise'");
    target.tv_withdraw_add_revise = finder.castView(view, R.id.tv_withdraw_add_revise, "field 'tv_withdraw_add_revise'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
    // repeat tap does not call addOrRevise twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addOrRevise();
        }
      });
    // The add icon and the confirm button are bound only for clicks and get no field.
    view = finder.findRequiredView(source, R.id.iv_my_wallet_withdraw_add_credit_card, "method 'add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.add();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdraw_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirm();
        }
      });
  }

  /**
   * Only the seven fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tv_my_wallet_withdraw_amount = null;
    target.tv_withdraw_mymoney = null;
    target.tv_withdraw_amount_can_raise = null;
    target.edit_withdraw_money = null;
    target.tv_withdraw_target_credit_card = null;
    target.tv_withdraw_target_credit_card_final = null;
    target.tv_withdraw_add_revise = null;
  }
}
