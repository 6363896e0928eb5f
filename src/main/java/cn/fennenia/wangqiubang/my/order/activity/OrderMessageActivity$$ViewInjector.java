/*
 * Binds OrderMessageActivity's title text, right title view, new-message row and list into the
 * target's fields, and routes clicks on the title back button to its back method. reset clears
 * those four fields but leaves the click listener in place.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;

public class OrderMessageActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.order.activity.OrderMessageActivity> implements ButterKnife.Injector<T> {
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.btn_title_center, "field 'btn_title_center'");
		target.btn_title_center = (TextView) finder.castView(view, R.id.btn_title_center, "field 'btn_title_center'");
		view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right'");
		target.tv_title_right = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
		view = (View) finder.findRequiredView(source, R.id.rl_my_order_message_new_message, "field 'rl_my_order_message_new_message'");
		target.rl_my_order_message_new_message = (RelativeLayout) finder.castView(view, R.id.rl_my_order_message_new_message, "field 'rl_my_order_message_new_message'");
		view = (View) finder.findRequiredView(source, R.id.content_ListView, "field 'mListview'");
		target.mListview = (SimpleXListView) finder.castView(view, R.id.content_ListView, "field 'mListview'");
		// The back button is looked up only to attach the listener and is not stored on the
		// target.
		view = (View) finder.findRequiredView(source, R.id.btn_title_back, "method 'back'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				// Clicks are debounced, so repeat taps within one main-thread pass call back only
				// once.
				@Override public void doClick(
					View p0
				) {
					target.back();
				}
			});
	}

	public void reset(T target) {
		target.btn_title_center = null;
		target.tv_title_right = null;
		target.rl_my_order_message_new_message = null;
		target.mListview = null;
	}
}
