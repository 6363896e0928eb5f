/*
 * Connects the time, trade-name and amount TextViews of a transaction-detail row to its holder.
 * inject finds each id in the source and casts it to TextView, and reset nulls all three fields.
 * The same ids are looked up by hand in MyWalletAdapter, which uses the same row layout.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyTransactionDetailAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MyTransactionDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a missing id or a view that is not a TextView stops inject with
    // an error naming the field.
    view = (View) finder.findRequiredView(source, R.id.tv_my_transactiondetail_book_time, "field 'tv_my_transactiondetail_book_time'");
    target.tv_my_transactiondetail_book_time = (TextView) finder.castView(view, R.id.tv_my_transactiondetail_book_time, "field 'tv_my_transactiondetail_book_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_transactiondetail_trade_name, "field 'tv_my_transactiondetail_trade_name'");
    target.tv_my_transactiondetail_trade_name = (TextView) finder.castView(view, R.id.tv_my_transactiondetail_trade_name, "field 'tv_my_transactiondetail_trade_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_transactiondetail_money, "field 'tv_my_transactiondetail_money'");
    target.tv_my_transactiondetail_money = (TextView) finder.castView(view, R.id.tv_my_transactiondetail_money, "field 'tv_my_transactiondetail_money'");
  }

  /**
   * After reset the holder has no views and can't be bound until inject runs again.
   */
  @Override public void reset(T target) {
    target.tv_my_transactiondetail_book_time = null;
    target.tv_my_transactiondetail_trade_name = null;
    target.tv_my_transactiondetail_money = null;
  }
}
