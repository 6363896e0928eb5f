/*
 * Binds MyWalletActivity's balance text and transaction list fields to their views and wires four
 * clickable rows to the activity's transactionDetail, recharge, withdraw and paymentManagement
 * methods. inject needs the activity's content view to exist already, because every lookup here is
 * required. reset clears only the two fields and leaves the click listeners on the views.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class MyWalletActivity$$ViewInjector<T extends MyWalletActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is not in
    // source, so a layout without this view fails at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.tv_my_wallet_balance_money, "field 'tv_my_wallet_balance_money'");
    target.tv_my_wallet_balance_money = (TextView) finder.castView(view, R.id.tv_my_wallet_balance_money, "field 'tv_my_wallet_balance_money'");
    view = (View) finder.findRequiredView(source, R.id.lv_my_wallet, "field 'mListview'");
    target.mListview = (ListView) finder.castView(view, R.id.lv_my_wallet, "field 'mListview'");
    view = (View) finder.findRequiredView(source, R.id.ll_my_wallet_transactiondetail, "method 'transactionDetail'");
    // Each row gets its own debouncing listener, which filters out rapid repeat taps so a quick
    // double tap calls the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.transactionDetail();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_my_wallet_recharge, "method 'recharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.recharge();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_my_wallet_withdraw, "method 'withdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.withdraw();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_my_wallet_paymentmanagent, "method 'paymentManagement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.paymentManagement();
        }
      });
  }

  public void reset(T target) {
    target.tv_my_wallet_balance_money = null;
    target.mListview = null;
  }
}
