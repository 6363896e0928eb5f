/*
 * Binds the evaluate screen's views into an OrderEvaluateActivity instance and wires three click
 * handlers to its emoji, evaluate and back methods. inject must run after the layout is set,
 * because every lookup is a required one. reset then clears the four view fields, while the click
 * listeners stay on the views.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

import com.renrora.view.FlowLayout;

public class OrderEvaluateActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.order.activity.OrderEvaluateActivity> implements ButterKnife.Injector<T> {
	/**
	 * Each required lookup passes a description of the target field or method, which ButterKnife
	 * puts in its error if the id is absent or the cast fails.
	 */
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_my_order_evaluate_name, "field 'tv_my_order_evaluate_name'");
		target.tv_my_order_evaluate_name = (TextView) finder.castView(view, R.id.tv_my_order_evaluate_name, "field 'tv_my_order_evaluate_name'");
		view = (View) finder.findRequiredView(source, R.id.edit_my_order_comments, "field 'edit_my_order_comments'");
		target.edit_my_order_comments = (TextView) finder.castView(view, R.id.edit_my_order_comments, "field 'edit_my_order_comments'");
		view = (View) finder.findRequiredView(source, R.id.rating_my_order_evaluate, "field 'rating_my_order_evaluate'");
		target.rating_my_order_evaluate = (RatingBar) finder.castView(view, R.id.rating_my_order_evaluate, "field 'rating_my_order_evaluate'");
		view = (View) finder.findRequiredView(source, R.id.flow_my_order_evaluate, "field 'flow_my_order_evaluate'");
		target.flow_my_order_evaluate = (FlowLayout) finder.castView(view, R.id.flow_my_order_evaluate, "field 'flow_my_order_evaluate'");
		view = (View) finder.findRequiredView(source, R.id.btn_my_order_emoji, "method 'emoji'");
		// DebouncingOnClickListener ignores repeat clicks posted within the same main-thread pass,
		// so a quick double tap calls the target method once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.emoji();
				}
			});
		view = (View) finder.findRequiredView(source, R.id.tv_my_order_evaluate_evaluate, "method 'evaluate'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.evaluate();
				}
			});
		view = (View) finder.findRequiredView(source, R.id.tv_my_order_evaluate_back, "method 'back'");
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
	 * Only the field references are cleared; the views themselves and their click listeners are
	 * left untouched.
	 */
	public void reset(T target) {
		target.tv_my_order_evaluate_name = null;
		target.edit_my_order_comments = null;
		target.rating_my_order_evaluate = null;
		target.flow_my_order_evaluate = null;
	}
}
