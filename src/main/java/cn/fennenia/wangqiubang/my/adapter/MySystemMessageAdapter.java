/*
 * Shows system messages as a list, one row per MySystemMessageModel. onCreateViewHolder inflates
 * the system-message row, and onBindViewHolder fills it from getItem(position). The holder has
 * four views found through their annotation ids.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.my.model.MySystemMessageModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

public class MySystemMessageAdapter extends
		BaseListAdapter<MySystemMessageModel, MySystemMessageAdapter.ViewHolder> {

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_system_message, parent, false));
	}

	@Override
	protected void onBindViewHolder(ViewHolder viewHolder, int position) {
		MySystemMessageModel dataModel = getItem(position);
		// The message text goes into the text view, and created_time goes into the time-segment
		// view.
		viewHolder.tv_my_system_message_text.setText(dataModel.getMessage());
		viewHolder.tv_my_system_message_timesepment.setText(dataModel.getCreated_time());

	}

	/**
	 * Holds the row's four views: the time-segment, avatar, text and time views.
	 */
	public class ViewHolder extends BaseListAdapter.ViewHolder {
		@InjectView(R.id.tv_my_system_message_timesepment)
		TextView tv_my_system_message_timesepment;
		@InjectView(R.id.iv_my_system_message_avatar)
		ImageView iv_my_system_message_avatar;
		@InjectView(R.id.tv_my_system_message_text)
		TextView tv_my_system_message_text;
		@InjectView(R.id.tv_my_system_message_time)
		TextView tv_my_system_message_time;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
