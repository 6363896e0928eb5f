/*
 * Shows a user's venue bookings as list rows, and from each row's button lets the user cancel a
 * booking, write a review or open an existing review. onCreateViewHolder inflates one row layout.
 * onBindViewHolder reads the order's status strings and picks the status text, the status icon and
 * the button's look and click action. Confirming a cancellation calls OrderApi.unsubcribe with the
 * order id. On success the model is marked "4", the row shows the cancelled state and a
 * UserTransfer event is posted on the default EventBus; on failure only a toast is shown.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.wangqiubang.my.model.MyOrderItemModel;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderEvaluateDetailActivity;
import cn.fennenia.wangqiubang.my.order.activity.OrderEvaluateActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.incubator.utils.ToastUtils;
import com.renrora.view.UnsubcribeDialog;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

public class MyOrderItemAdapter extends BaseListAdapter<MyOrderItemModel, MyOrderItemAdapter.ViewHolder>{
	
	/**
	 * Passed in through the constructor, and used as the context for dialogs, toasts and API calls
	 * and to start the review screens.
	 */
	Activity mActivity = null;
	
	public MyOrderItemAdapter(Activity a) {
		mActivity = a;
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int itemType){
		// Inflating with attachToRoot false lets the list attach the row itself while still
		// applying the parent's layout params.
		return new ViewHolder(LayoutInflater.from( parent.getContext()).inflate(R.layout.adapter_my_order_item, parent , false ));
	}
	
	public class ViewHolder extends BaseListAdapter.ViewHolder {
		@InjectView(R.id.tv_my_order_name) TextView tv_my_order_name;
		@InjectView(R.id.tv_my_order_no) TextView tv_my_order_no;
		@InjectView(R.id.tv_my_order_passcode) TextView tv_my_order_passcode;
		@InjectView(R.id.tv_my_order_time_segment) TextView tv_my_order_time_segment;
		@InjectView(R.id.tv_my_order_handling) TextView tv_my_order_handling;
		@InjectView(R.id.btn_my_order_item) TextView btn_my_order_item;
		@InjectView(R.id.iv_my_order_status) ImageView iv_my_order_status;
		
		public ViewHolder(View itemView) {
			super(itemView);
		}

	}

	@Override
	protected void onBindViewHolder(ViewHolder viewHolder, int position) {
		// This final copy lets the response handler reach the row's views after the request
		// returns.
		final ViewHolder viewHolderUse = viewHolder;
		final MyOrderItemModel model = getItem(position);
		//复用的视图不保留上一条订单的点击事件
		viewHolder.btn_my_order_item.setOnClickListener(null);
		
		viewHolder.tv_my_order_name.setText(model.getName());//场馆名
		viewHolder.tv_my_order_no.setText(model.getNo());//订单号
		viewHolder.tv_my_order_passcode.setText(model.getPasscode());//免密码
		// Date and time are joined by a single space.
		viewHolder.tv_my_order_time_segment.setText(model.getAction_date() +" "+ model.getAction_time());//时间段
		
		// Example: status "2", isComplete "2" and unbooking "1" give 预订成功, the incompleted icon
		// and a blue 退订 button that opens the cancel dialog.
		if(model.getStatus().equals("2") || model.getStatus().equals("3")){//已预订
			viewHolder.tv_my_order_handling.setText("预订成功");
			
			if(model.getIsComplete().equals("2")){//待完结
				viewHolder.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_incompeleted);
				if(model.getUnbooking().equals("1")){//可退订
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
					viewHolder.btn_my_order_item.setText("退订");
					viewHolder.btn_my_order_item.setOnClickListener(v->{
						// A new dialog is built on each click, and both the confirm outcome and
						// cancel dismiss it.
						UnsubcribeDialog dialog = new UnsubcribeDialog(mActivity, R.style.order_unsubcribe_dialog);
						dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
							
							@Override
							public void confirm() {
								//退订
								SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>() {
									public void onlySucess() {
										super.onlySucess();
										// Status "4" makes the next bind take the 已退订 branch,
										// where the button reads 不可退订 instead of the 已退订 text set
										// below.
										model.setStatus("4");
										notifyDataSetInvalidated();//刷新
										//设置数据
										viewHolderUse.tv_my_order_handling.setText("已退订");
										viewHolderUse.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_unsubcribed);
										viewHolderUse.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
										viewHolderUse.btn_my_order_item.setText("已退订");
										// The event carries no data; subscribers on the default
										// bus receive it after each successful cancellation.
										EventBus.getDefault().post(new UserTransfer());
										dialog.dismiss();
									};
									
									// On failure or exception the model keeps its status and the
									// dialog closes, so the button still offers 退订 and the user
									// can try again.
									public void onFailure(String msg) {
										super.onFailure(msg);
										ToastUtils.showToast(mActivity, "退订失败");
										dialog.dismiss();
									}
									
									public void onException(Throwable error) {
										super.onException(error);
										ToastUtils.showToast(mActivity, "退订失败");
										dialog.dismiss();
									}
								};
								// The request is keyed by order_id, while the review screens
								// receive the order number from getNo.
								BaseApi api = OrderApi.unsubcribe(mActivity, model.getOrder_id(), unsubcribed_response);
								api.start();
							}
							
							@Override
							public void cancel() {
								dialog.dismiss();
							}
						});
						dialog.show();
					});
				}
				if(model.getUnbooking().equals("2")){//不可退订
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
					viewHolder.btn_my_order_item.setText("不可退订");
				}
			}
			
			// If isComment is neither "1" nor "2", only the icon is set here, so the button's text
			// and background stay as the reused view had them.
			if(model.getIsComplete().equals("1")){//已完结(已预定)
				viewHolder.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_compeleted);
				if(model.getIsComment().equals("1")){//未评价
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_publish_show_submit_selector);
					viewHolder.btn_my_order_item.setText("评价");
				
					viewHolder.btn_my_order_item.setOnClickListener(v->{
						// The review screen receives the venue name, the club id and the order
						// number under the key "orderId".
						Intent intent = new Intent(mActivity, OrderEvaluateActivity.class);
						intent.putExtra("name", model.getName());
						intent.putExtra("clubId", model.getClub_id());
						intent.putExtra("orderId", model.getNo());
						mActivity.startActivity(intent);
					});
				}
				
				if(model.getIsComment().equals("2")){//已经评价
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
					viewHolder.btn_my_order_item.setText("查看评价");
					// 跳转到查看评价界面
					viewHolder.btn_my_order_item.setOnClickListener(v -> {
						// The review detail screen receives the order number as "no", along with
						// the venue name.
						Intent intent = new Intent(mActivity, MyOrderEvaluateDetailActivity.class);
						intent.putExtra("no", model.getNo());
						intent.putExtra("name", model.getName());
						mActivity.startActivity(intent);
					});
				}
			}
		}
		
		// The blue background is set before the unbooking check, and the 不可退订 branch below
		// replaces it with gray.
		if(model.getStatus().equals("1")){//正在处理中(已预订)
			viewHolder.tv_my_order_handling.setText("客服正在处理中");
			viewHolder.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_incompeleted);
			viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
			
			if(model.getUnbooking().equals("1")){//可退订
				viewHolder.btn_my_order_item.setText("退订");
				viewHolder.btn_my_order_item.setOnClickListener(v->{
					// The dialog and request work as in the booked branch: success marks the
					// status "4" and posts UserTransfer, and failure or exception shows 退订失败.
					UnsubcribeDialog dialog = new UnsubcribeDialog(mActivity, R.style.order_unsubcribe_dialog);
					dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
						
						@Override
						public void confirm() {
							//退订
							SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>() {
								public void onlySucess() {
									super.onlySucess();
									model.setStatus("4");
									notifyDataSetInvalidated();//刷新
									//设置数据
									viewHolderUse.tv_my_order_handling.setText("已退订");
									viewHolderUse.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_unsubcribed);
									viewHolderUse.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
									viewHolderUse.btn_my_order_item.setText("已退订");
									EventBus.getDefault().post(new UserTransfer());
									dialog.dismiss();
								};
								
								public void onFailure(String msg) {
									super.onFailure(msg);
									ToastUtils.showToast(mActivity, "退订失败");
									dialog.dismiss();
								}
								
								public void onException(Throwable error) {
									super.onException(error);
									ToastUtils.showToast(mActivity, "退订失败");
									dialog.dismiss();
								}
							};
							BaseApi api = OrderApi.unsubcribe(mActivity, model.getOrder_id(), unsubcribed_response);
							api.start();
						}
						
						@Override
						public void cancel() {
							dialog.dismiss();
						}
					});
					dialog.show();
				});
			}
			if(model.getUnbooking().equals("2")){//不可退订
				viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
				viewHolder.btn_my_order_item.setText("不可退订");
			}
		}
		
		// Unlike the live update after a successful cancel, a rebind shows 不可退订 on the button, and
		// no listener is attached.
		if(model.getStatus().equals("4")){//已退订
			viewHolder.tv_my_order_handling.setText("已退订");
			viewHolder.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_unsubcribed);
			viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
			viewHolder.btn_my_order_item.setText("不可退订");
		}
		
		// Unpaid orders can also be cancelled when unbooking is "1", through the same dialog and
		// request flow.
		if(model.getStatus().equals("0")){//未支付
			viewHolder.tv_my_order_handling.setText("未支付");
			viewHolder.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_incompeleted);
			if(model.getUnbooking().equals("1")){//可退订
				viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
				viewHolder.btn_my_order_item.setText("退订");
				viewHolder.btn_my_order_item.setOnClickListener(v->{
					UnsubcribeDialog dialog = new UnsubcribeDialog(mActivity, R.style.order_unsubcribe_dialog);
					dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
						
						@Override
						public void confirm() {
							//退订
							SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>() {
								public void onlySucess() {
									super.onlySucess();
									model.setStatus("4");
									notifyDataSetInvalidated();//刷新
									//设置数据
									viewHolderUse.tv_my_order_handling.setText("已退订");
									viewHolderUse.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_unsubcribed);
									viewHolderUse.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
									viewHolderUse.btn_my_order_item.setText("已退订");
									EventBus.getDefault().post(new UserTransfer());
									dialog.dismiss();
								};
								
								public void onFailure(String msg) {
									super.onFailure(msg);
									ToastUtils.showToast(mActivity, "退订失败");
									dialog.dismiss();
								}
								
								public void onException(Throwable error) {
									super.onException(error);
									ToastUtils.showToast(mActivity, "退订失败");
									dialog.dismiss();
								}
							};
							BaseApi api = OrderApi.unsubcribe(mActivity, model.getOrder_id(), unsubcribed_response);
							api.start();
						}
						
						@Override
						public void cancel() {
							dialog.dismiss();
						}
					});
					dialog.show();
				});
			}
			if(model.getUnbooking().equals("2")){//不可退订
				viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
				viewHolder.btn_my_order_item.setText("不可退订");
			}
		}
	}

}
