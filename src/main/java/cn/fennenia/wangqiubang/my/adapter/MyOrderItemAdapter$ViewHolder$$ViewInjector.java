/*
 * Binds the seven views of one order row to the matching fields of MyOrderItemAdapter.ViewHolder,
 * and clears those fields again. inject looks up each id under source and then casts the view to
 * the field's type; reset sets every field back to null.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyOrderItemAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MyOrderItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is missing under source, so all
   * seven ids must exist in the row layout. castView casts to the field's declared type, so the
   * layout needs six TextViews and one ImageView for these ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_order_name, "field 'tv_my_order_name'");
    target.tv_my_order_name = finder.castView(view, R.id.tv_my_order_name, "field 'tv_my_order_name'");
    view = finder.findRequiredView(source, R.id.tv_my_order_no, "field 'tv_my_order_no'");
    target.tv_my_order_no = finder.castView(view, R.id.tv_my_order_no, "field 'tv_my_order_no'");
    view = finder.findRequiredView(source, R.id.tv_my_order_passcode, "field 'tv_my_order_passcode'");
    target.tv_my_order_passcode = finder.castView(view, R.id.tv_my_order_passcode, "field 'tv_my_order_passcode'");
    view = finder.findRequiredView(source, R.id.tv_my_order_time_segment, "field 'tv_my_order_time_segment'");
    target.tv_my_order_time_segment = finder.castView(view, R.id.tv_my_order_time_segment, "field 'tv_my_order_time_segment'");
    view = finder.findRequiredView(source, R.id.tv_my_order_handling, "field 'tv_my_order_handling'");
    target.tv_my_order_handling = finder.castView(view, R.id.tv_my_order_handling, "field 'tv_my_order_handling'");
    view = finder.findRequiredView(source, R.id.btn_my_order_item, "field 'btn_my_order_item'");
    target.btn_my_order_item = finder.castView(view, R.id.btn_my_order_item, "field 'btn_my_order_item'");
    view = finder.findRequiredView(source, R.id.iv_my_order_status, "field 'iv_my_order_status'");
    target.iv_my_order_status = finder.castView(view, R.id.iv_my_order_status, "field 'iv_my_order_status'");
  }

  /**
   * The fields nulled here match the fields assigned in inject one for one, so the holder keeps no
   * reference to the row's old views.
   */
  @Override public void reset(T target) {
    target.tv_my_order_name = null;
    target.tv_my_order_no = null;
    target.tv_my_order_passcode = null;
    target.tv_my_order_time_segment = null;
    target.tv_my_order_handling = null;
    target.btn_my_order_item = null;
    target.iv_my_order_status = null;
  }
}
