/*
 * Shows order messages as a list, one row per MyOrderMessageModel, with its creation time and
 * message text. The base adapter calls onCreateViewHolder to inflate a row and onBindViewHolder to
 * fill it from getItem(position). The holder's TextViews are found by the ids in their
 * annotations.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.my.model.MyOrderMessageModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

public class MyOrderMessageAdapter extends
		BaseListAdapter<MyOrderMessageModel, MyOrderMessageAdapter.ViewHolder> {

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false uses the parent only for layout parameters and leaves attaching the row to
		// the list.
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_message_item, parent, false));
	}

	@Override
	protected void onBindViewHolder(ViewHolder viewHolder, int position) {
		MyOrderMessageModel dataModel = getItem(position);
		// Each bind sets both texts, so a reused row never keeps the previous item's values.
		viewHolder.tv_my_order_message_time.setText(dataModel.getCreatedTime());
		viewHolder.tv_my_order_message.setText(dataModel.getMessage());
	}

	public class ViewHolder extends BaseListAdapter.ViewHolder {
		@InjectView(R.id.tv_my_order_message_time)
		TextView tv_my_order_message_time;
		@InjectView(R.id.tv_my_order_message)
		TextView tv_my_order_message;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
