/*
 * Connects the card-number and bank-name TextViews of a credit-card row to its holder. inject
 * finds each id in the source and casts it to TextView, and reset nulls both fields.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MySelectCreditCardAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MySelectCreditCardAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view that is not a TextView fails here with the field name in the error,
    // not later at bind time.
    view = (View) finder.findRequiredView(source, R.id.tv_my_select_creditcard_cardid, "field 'tv_my_select_creditcard_cardid'");
    target.tv_my_select_creditcard_cardid = (TextView) finder.castView(view, R.id.tv_my_select_creditcard_cardid, "field 'tv_my_select_creditcard_cardid'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_select_creditcard_bankname, "field 'tv_my_select_creditcard_bankname'");
    target.tv_my_select_creditcard_bankname = (TextView) finder.castView(view, R.id.tv_my_select_creditcard_bankname, "field 'tv_my_select_creditcard_bankname'");
  }

  @Override public void reset(T target) {
    target.tv_my_select_creditcard_cardid = null;
    target.tv_my_select_creditcard_bankname = null;
  }
}
