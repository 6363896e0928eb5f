/*
 * Wires RechargeActivity's views by resource id. inject finds each required view in the source,
 * casts it into the matching activity field, and attaches debounced click listeners that forward
 * to checkWechat, checkAlipay and confirm. reset clears the five view fields.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout, so
    // every id bound here must exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.edit_recharge_money, "field 'edit_recharge_money'");
    target.edit_recharge_money = finder.castView(view, R.id.edit_recharge_money, "field 'edit_recharge_money'");
    view = finder.findRequiredView(source, R.id.check_recharge_wechat, "field 'check_recharge_wechat' and method 'checkWechat'");
    target.check_recharge_wechat = finder.castView(view, R.id.check_recharge_wechat, "field 'check_recharge_wechat'");
    // The listener closes over the final target, so each click reaches the same activity instance
    // whose fields were just set; DebouncingOnClickListener drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkWechat();
        }
      });
    view = finder.findRequiredView(source, R.id.check_recharge_alipay, "field 'check_recharge_alipay' and method 'checkAlipay'");
    target.check_recharge_alipay = finder.castView(view, R.id.check_recharge_alipay, "field 'check_recharge_alipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkAlipay();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_recharge_ratio, "field 'tv_my_recharge_ratio'");
    target.tv_my_recharge_ratio = finder.castView(view, R.id.tv_my_recharge_ratio, "field 'tv_my_recharge_ratio'");
    view = finder.findRequiredView(source, R.id.tv_my_recharge_recharging_num, "field 'tv_my_recharge_recharging_num'");
    target.tv_my_recharge_recharging_num = finder.castView(view, R.id.tv_my_recharge_recharging_num, "field 'tv_my_recharge_recharging_num'");
    // The confirm button is bound only for clicks and has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_recharge_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm();
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.edit_recharge_money = null;
    target.check_recharge_wechat = null;
    target.check_recharge_alipay = null;
    target.tv_my_recharge_ratio = null;
    target.tv_my_recharge_recharging_num = null;
  }
}
