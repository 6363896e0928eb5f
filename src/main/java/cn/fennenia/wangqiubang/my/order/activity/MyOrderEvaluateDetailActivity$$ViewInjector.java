/*
 * Wires up MyOrderEvaluateDetailActivity. Eight views are looked up in source, cast to each
 * field's declared type and stored on target: the name and comment text, three images, the rating
 * bar, the tag flow layout and the image row. The share and back views get debounced click
 * listeners that call share and back. reset clears the same eight fields.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class MyOrderEvaluateDetailActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.order.activity.MyOrderEvaluateDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout that lacks any of these ids stops injection with
        // an error naming the field.
        view = finder.findRequiredView(source, R.id.tv_my_order_evaluate_detail_name, "field 'tv_my_order_evaluate_detail_name'");
        // castView converts the view to the field's type by generic inference; a view whose class
        // does not fit the field's type fails here rather than on later use.
        target.tv_my_order_evaluate_detail_name = finder.castView(view, R.id.tv_my_order_evaluate_detail_name, "field 'tv_my_order_evaluate_detail_name'");
        view = finder.findRequiredView(source, R.id.tv_my_order_evaluate_detail_evaluate, "field 'tv_my_order_evaluate_detail_evaluate'");
        target.tv_my_order_evaluate_detail_evaluate = finder.castView(view, R.id.tv_my_order_evaluate_detail_evaluate, "field 'tv_my_order_evaluate_detail_evaluate'");
        view = finder.findRequiredView(source, R.id.iv_my_order_evaluate_detail_first, "field 'iv_my_order_evaluate_detail_first'");
        target.iv_my_order_evaluate_detail_first = finder.castView(view, R.id.iv_my_order_evaluate_detail_first, "field 'iv_my_order_evaluate_detail_first'");
        view = finder.findRequiredView(source, R.id.iv_my_order_evaluate_detail_second, "field 'iv_my_order_evaluate_detail_second'");
        target.iv_my_order_evaluate_detail_second = finder.castView(view, R.id.iv_my_order_evaluate_detail_second, "field 'iv_my_order_evaluate_detail_second'");
        view = finder.findRequiredView(source, R.id.iv_my_order_evaluate_detail_third, "field 'iv_my_order_evaluate_detail_third'");
        target.iv_my_order_evaluate_detail_third = finder.castView(view, R.id.iv_my_order_evaluate_detail_third, "field 'iv_my_order_evaluate_detail_third'");
        view = finder.findRequiredView(source, R.id.rating_my_order_evaluate_detail, "field 'rating_my_order_evaluate_detail'");
        target.rating_my_order_evaluate_detail = finder.castView(view, R.id.rating_my_order_evaluate_detail, "field 'rating_my_order_evaluate_detail'");
        // This is the container that addLable inserts the tag labels into.
        view = finder.findRequiredView(source, R.id.flow_my_order_evaluate_detail, "field 'flow_my_order_evaluate_detail'");
        target.flow_my_order_evaluate_detail = finder.castView(view, R.id.flow_my_order_evaluate_detail, "field 'flow_my_order_evaluate_detail'");
        view = finder.findRequiredView(source, R.id.rl_my_order_evaluate_detail_image, "field 'rl_my_order_evaluate_detail_image'");
        target.rl_my_order_evaluate_detail_image = finder.castView(view, R.id.rl_my_order_evaluate_detail_image, "field 'rl_my_order_evaluate_detail_image'");
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
        // double tap on share opens the dialog once.
        view = finder.findRequiredView(source, R.id.tv_my_order_evaluate_detail_share, "method 'share'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.share();
            }
          });
        // This id must match the one on back()'s @OnClick.
        view = finder.findRequiredView(source, R.id.tv_my_order_evaluate_detial_back, "method 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.back();
            }
          });
    }

    /**
     * Only the eight view fields are cleared; the click listeners set in inject stay attached to
     * their views.
     */
    @Override public void reset(T target) {
      target.tv_my_order_evaluate_detail_name = null;
      target.tv_my_order_evaluate_detail_evaluate = null;
      target.iv_my_order_evaluate_detail_first = null;
      target.iv_my_order_evaluate_detail_second = null;
      target.iv_my_order_evaluate_detail_third = null;
      target.rating_my_order_evaluate_detail = null;
      target.flow_my_order_evaluate_detail = null;
      target.rl_my_order_evaluate_detail_image = null;
    }
}
