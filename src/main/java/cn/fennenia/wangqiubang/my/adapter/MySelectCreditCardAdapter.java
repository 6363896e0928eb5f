/*
 * Lists credit cards to choose from, one row per MyCreditcardItemModel. Each row shows the card
 * number and bank branch name. The base adapter inflates a row in onCreateViewHolder and fills it
 * in onBindViewHolder, and the holder's two TextViews are found through their annotation ids.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.wangqiubang.my.model.MyCreditcardItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

public class MySelectCreditCardAdapter extends
		BaseListAdapter<MyCreditcardItemModel, MySelectCreditCardAdapter.ViewHolder> {

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated without attaching it, so the list stays in charge of adding it.
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_select_creditcard, parent, false));
	}

	@Override
	protected void onBindViewHolder(ViewHolder viewHolder, int position) {
		MyCreditcardItemModel dataModel = getItem(position);
		// The card number and branch name are shown as the model returns them, with no masking or
		// formatting here.
		viewHolder.tv_my_select_creditcard_cardid.setText(dataModel.getCard_num());
		viewHolder.tv_my_select_creditcard_bankname.setText(dataModel.getBankBranch_name());
	}

	public class ViewHolder extends BaseListAdapter.ViewHolder {
		@InjectView(R.id.tv_my_select_creditcard_cardid)
		TextView tv_my_select_creditcard_cardid;
		@InjectView(R.id.tv_my_select_creditcard_bankname)
		TextView tv_my_select_creditcard_bankname;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
