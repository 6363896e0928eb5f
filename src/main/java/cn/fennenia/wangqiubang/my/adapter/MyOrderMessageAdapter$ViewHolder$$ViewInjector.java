/*
 * Connects the two TextViews of an order-message row to its holder. inject looks up each id in the
 * source view and stores the cast result on the holder, and reset sets both fields back to null.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyOrderMessageAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MyOrderMessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is not in the row, so a
    // layout change can't leave this field silently null.
    view = (View) finder.findRequiredView(source, R.id.tv_my_order_message_time, "field 'tv_my_order_message_time'");
    target.tv_my_order_message_time = (TextView) finder.castView(view, R.id.tv_my_order_message_time, "field 'tv_my_order_message_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_order_message, "field 'tv_my_order_message'");
    target.tv_my_order_message = (TextView) finder.castView(view, R.id.tv_my_order_message, "field 'tv_my_order_message'");
  }

  /**
   * Call only after the row is no longer bound, since the holder's fields are null afterwards.
   */
  @Override public void reset(T target) {
    target.tv_my_order_message_time = null;
    target.tv_my_order_message = null;
  }
}
