/*
 * Renders one month's orders as list rows, choosing status text, status icon and the action
 * button's look and click behaviour from the string codes on each MyOrderCalendarModel. The action
 * button either runs an unsubscribe, via a confirm dialog and OrderApi, or opens an evaluation
 * screen. After a successful unsubscribe the same model object in the list is set to status 4 and
 * the adapter redraws. A UserTransfer event is then posted, and the month is fetched again and
 * broadcast as a CalendarTransfer event. The dialog closes only when that refresh ends.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.eventbean.CalendarTransfer;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.wangqiubang.my.model.MyOrderCalendarModel;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderEvaluateDetailActivity;
import cn.fennenia.wangqiubang.my.order.activity.OrderEvaluateActivity;
import cn.fennenia.wqb.R;

import com.renrora.view.UnsubcribeDialog;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class MyOrderCalendarItemAdapter extends BaseAdapter{
	Context context;
	/**
	 * Rows in display order. It must be non-null before the adapter is attached, since getCount
	 * and getView read it directly. Its model objects are edited in place after an unsubscribe.
	 */
	ArrayList<MyOrderCalendarModel> list = null;
	
	/**
	 * Year and month as passed in, used only to re-request that month's calendar after an
	 * unsubscribe; the adapter never changes them.
	 */
	String showYear,showMonth;
	
	public MyOrderCalendarItemAdapter(Context context,ArrayList<MyOrderCalendarModel> list
			,String showYear,String showMonth){
		this.context = context;
		this.list = list;
		this.showYear = showYear;
		this.showMonth = showMonth;
	}
	
	public ArrayList<MyOrderCalendarModel> getList() {
		return list;
	}

	/**
	 * Swaps the backing list without notifying observers, so callers need to call
	 * notifyDataSetChanged afterwards for the rows to redraw.
	 */
	public void setList(ArrayList<MyOrderCalendarModel> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * Every row reports id 0, so positions, not ids, identify rows.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// A fresh row is inflated and its child views looked up once; the holder stored as the tag
		// lets recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_order_item, parent, false);
			viewHolder = new ViewHolder();
				viewHolder.tv_my_order_name = (TextView) 
						convertView.findViewById(R.id.tv_my_order_name);
				viewHolder.tv_my_order_no = (TextView)
						convertView.findViewById(R.id.tv_my_order_no);
				viewHolder.tv_my_order_passcode = (TextView)
						convertView.findViewById(R.id.tv_my_order_passcode);
				viewHolder.tv_my_order_time_segment = (TextView)
						convertView.findViewById(R.id.tv_my_order_time_segment);
				viewHolder.tv_my_order_handling = (TextView)
						convertView.findViewById(R.id.tv_my_order_handling);
				viewHolder.iv_my_order_status = (ImageView)
						convertView.findViewById(R.id.iv_my_order_status);
				viewHolder.btn_my_order_item = (TextView)
						convertView.findViewById(R.id.btn_my_order_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder =(ViewHolder)convertView.getTag();
		}
		// Final so that the click listeners and response handlers below capture this row's order,
		// not whatever the position shows later.
		final MyOrderCalendarModel model = list.get(position);
		//复用的视图不保留上一条订单的点击事件
		viewHolder.btn_my_order_item.setOnClickListener(null);
		viewHolder.tv_my_order_name.setText(model.getName());
		viewHolder.tv_my_order_no.setText(model.getNo());
		viewHolder.tv_my_order_passcode.setText(model.getPasscode());
		// Date and time are joined with one space; a null part prints as the text null through
		// string concatenation.
		viewHolder.tv_my_order_time_segment.setText(model.getAction_date() +" "+model.getAction_time());
		
		// Status codes are compared as strings, so getStatus() must be non-null, as must
		// getIsComplete, getUnbooking and getIsComment where reached. The five status checks test
		// distinct values, so at most one block runs. Codes 2 and 3 render identically.
		if(model.getStatus().equals("2")||model.getStatus().equals("3")){
			viewHolder.tv_my_order_handling.setText("预订成功");
			// For a booked order, isComplete 2 means not finished and 1 means finished; for
			// another value neither branch runs, and the icon and button keep what the recycled
			// view had.
			if(model.getIsComplete().equals("2")){
				//定单未完成
				viewHolder.iv_my_order_status.setImageResource(
						R.drawable.activity_my_order_status_incompeleted);
				// The unsubscribe dialog in this branch is built without a style argument, unlike
				// the status 1 and 0 blocks.
				if(model.getUnbooking().equals("1")){
					//允许退订
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
					viewHolder.btn_my_order_item.setText("退订");
					viewHolder.btn_my_order_item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							// Confirming sends the unsubscribe request for this order_id;
							// cancelling only closes the dialog.
							final UnsubcribeDialog dialog = new UnsubcribeDialog(context);
							dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
								
								@Override
								public void confirm() {
									SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>(){
										@Override
										public void onlySucess() {
											super.onlySucess();
											// Setting the shared model to 4 and redrawing moves
											// this row into the status 4 block: 已退订 text, gray
											// 不可退订 button, and no click listener because getView
											// clears it first.
											model.setStatus("4");
											MyOrderCalendarItemAdapter.this.notifyDataSetChanged();
											Toast.makeText(context, "退订成功", Toast.LENGTH_SHORT).show();
											
											// The event carries no data from this order.
											EventBus.getDefault().post(new UserTransfer());
											
											// The dialog is handed on rather than dismissed here,
											// so it stays open until the month refresh finishes.
											refreshMonth(dialog);
										}
										@Override
										public void onFailure(String message) {
											// On failure or exception the model is left unchanged,
											// so the row keeps its unsubscribe button and the user
											// can try again.
											super.onFailure(message);
											Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}

										@Override
										public void onException(Throwable error) {
											super.onException(error);
											Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
									};
									// Nothing is sent until start() is called; the handler above
									// receives the outcome.
									BaseApi api = OrderApi.unsubcribe(context, model.getOrder_id(), unsubcribed_response);
									api.start();
								}
								
								@Override
								public void cancel() {
									dialog.dismiss();
								}
							});
							dialog.show();

						}
					});
				}
				// Unbooking 2 shows a gray label and leaves the listener cleared, so tapping does
				// nothing.
				if(model.getUnbooking().equals("2")){
					//不允许退定
					viewHolder.btn_my_order_item.setBackgroundResource(
							R.drawable.activity_order_item_gray);
					viewHolder.btn_my_order_item.setText("不可退订");
				}
				
			}
			if(model.getIsComplete().equals("1")){
				//定单已完成，可以进行评价
				viewHolder.iv_my_order_status.setImageResource(
						R.drawable.activity_my_order_status_compeleted);
				// isComment 1 means an evaluation can still be written; any other value is treated
				// as already evaluated.
				if(model.getIsComment().equals("1")){
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_publish_show_submit_selector);
					viewHolder.btn_my_order_item.setText("评价");
					viewHolder.btn_my_order_item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context, OrderEvaluateActivity.class);
							intent.putExtra("name", model.getName());
							intent.putExtra("clubId", model.getClub_id());
							// The order number from getNo(), not order_id, is sent under the key
							// orderId, alongside the name and club id.
							intent.putExtra("orderId", model.getNo());
							context.startActivity(intent);
						}
					});
					
				}else{
					//订单已评价，查看定单
					viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
					viewHolder.btn_my_order_item.setText("查看评价");
					viewHolder.btn_my_order_item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context, MyOrderEvaluateDetailActivity.class);
							// The detail screen receives the order number under the key no, plus
							// the name.
							intent.putExtra("no", model.getNo());
							intent.putExtra("name", model.getName());
							context.startActivity(intent);
						}
					});
					
				}
			}
		}
		if(model.getStatus().equals("1")){
			//客服正在处理
			viewHolder.tv_my_order_handling.setText("客服正在处理中");
			viewHolder.iv_my_order_status.setImageResource(
					R.drawable.activity_my_order_status_incompeleted);
			// The blue background is set before unbooking is checked; with unbooking 2 the gray
			// background below replaces it.
			viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
			if(model.getUnbooking().equals("1")){
				//允许退订
				viewHolder.btn_my_order_item.setText("退订");
				// Same unsubscribe flow as the booked case, but with the styled dialog.
				viewHolder.btn_my_order_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Built per click, so each tap creates a new dialog bound to this row's
						// model.
						final UnsubcribeDialog dialog = new UnsubcribeDialog(context,R.style.order_unsubcribe_dialog);
						dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
							@Override
							public void confirm() {
								SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>(){
									@Override
									public void onlySucess() {
										super.onlySucess();
										
										model.setStatus("4");
										MyOrderCalendarItemAdapter.this.notifyDataSetChanged();
										Toast.makeText(context, "退订成功", Toast.LENGTH_SHORT).show();
										
										EventBus.getDefault().post(new UserTransfer());
										
										refreshMonth(dialog);

									}
									@Override
									public void onFailure(String message) {
										super.onFailure(message);
										Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
										dialog.dismiss();
									}

									@Override
									public void onException(Throwable error) {
										super.onException(error);
										Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
										dialog.dismiss();
									}
								};
								BaseApi api = OrderApi.unsubcribe(context, model.getOrder_id(), unsubcribed_response);
								api.start();
								
							}
							@Override
							public void cancel() {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				});
			}
			if(model.getUnbooking().equals("2")){
				//不允许退定
				viewHolder.btn_my_order_item.setBackgroundResource(
						R.drawable.activity_order_item_gray);
				viewHolder.btn_my_order_item.setText("不可退订");
			}
		}
		// No listener is set for status 4, so the one cleared above leaves the button inert.
		if(model.getStatus().equals("4")){
			//用户已退订
			viewHolder.tv_my_order_handling.setText("已退订");
			viewHolder.iv_my_order_status.setImageResource(R.drawable.activity_my_order_status_unsubcribed);
			
			viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
			viewHolder.btn_my_order_item.setText("不可退订");
		}
		if(model.getStatus().equals("0")){
			//未支付
			viewHolder.tv_my_order_handling.setText("未支付");
			viewHolder.iv_my_order_status.setImageResource(
					R.drawable.activity_my_order_status_incompeleted);
			// Unpaid orders follow the same unbooking rule as the other open states: 1 offers
			// unsubscribe, 2 a gray label.
			if(model.getUnbooking().equals("1")){
				//允许退订
				viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_my_order_blue_selector);
				viewHolder.btn_my_order_item.setText("退订");
				viewHolder.btn_my_order_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same confirm, request and refresh sequence as the status 1 block.
						final UnsubcribeDialog dialog = new UnsubcribeDialog(context,R.style.order_unsubcribe_dialog);
						dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
							@Override
							public void confirm() {
								SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>(){
									@Override
									public void onlySucess() {
										super.onlySucess();
										
										model.setStatus("4");
										MyOrderCalendarItemAdapter.this.notifyDataSetChanged();
										Toast.makeText(context, "退订成功", Toast.LENGTH_SHORT).show();
										
										EventBus.getDefault().post(new UserTransfer());
										
										refreshMonth(dialog);

									}
									@Override
									public void onFailure(String message) {
										super.onFailure(message);
										Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
										dialog.dismiss();
									}

									@Override
									public void onException(Throwable error) {
										super.onException(error);
										Toast.makeText(context, "退订失败", Toast.LENGTH_SHORT).show();
										dialog.dismiss();
									}
								};
								BaseApi api = OrderApi.unsubcribe(context, model.getOrder_id(), unsubcribed_response);
								api.start();
								
							}
							@Override
							public void cancel() {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				});
			}
			if(model.getUnbooking().equals("2")){
				//不允许退定
				viewHolder.btn_my_order_item.setBackgroundResource(
						R.drawable.activity_order_item_gray);
				viewHolder.btn_my_order_item.setText("不可退订");
			}
		}
		
		
		return convertView;
	}
	
	
	
	/**
	 * Re-requests the month given at construction after a successful unsubscribe. The new list goes
	 * out as a CalendarTransfer event and is not put into this adapter. The dialog closes when this
	 * request ends, however it ends, not when the unsubscribe call returns.
	 */
	private void refreshMonth(final UnsubcribeDialog dialog) {
		SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> refreshHandler = new SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>>() {
			@Override
			public void onSucess(Map<String, String> headers, ArrayList<MyOrderCalendarModel> list) {
				super.onSucess(headers, list);
				EventBus.getDefault().post(new CalendarTransfer(list));
			}

			@Override
			public void onFinish() {
				super.onFinish();
				dialog.dismiss();
			}
		};
		BaseApi api = OrderApi.calendar(context, showYear, showMonth, refreshHandler);
		api.start();
	}

	private void showDialog(String no,final ViewHolder viewHolder) {
		final UnsubcribeDialog dialog = new UnsubcribeDialog(context,R.style.order_unsubcribe_dialog);
		dialog.setOnClickListener(new UnsubcribeDialog.OnClickListener() {
			
			@Override
			public void confirm() {
				SimpleHttpResponHandler<Object> unsubcribed_response = new SimpleHttpResponHandler<Object>(){
					@Override
					public void onlySucess() {
						super.onlySucess();
						
						SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> refreshHandler = new SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>>() {
							@Override
							public void onSucess(Map<String, String> headers, ArrayList<MyOrderCalendarModel> list) {
								super.onSucess(headers, list);
								viewHolder.btn_my_order_item.setText("已退订");
								viewHolder.btn_my_order_item.setBackgroundResource(R.drawable.activity_order_item_gray);
								EventBus.getDefault().post(new CalendarTransfer(list));
								dialog.dismiss();
							}
						};
						BaseApi api = OrderApi.calendar(context, showYear, showMonth, refreshHandler);
						api.start();

					}

					@Override
					public void onException(Throwable error) {
						super.onException(error);
						dialog.dismiss();
					}

					@Override
					public void onFailure(String message) {
						super.onFailure(message);
						dialog.dismiss();
					}
				};
			}
			@Override
			public void cancel() {
				dialog.dismiss();
			}
		});
		dialog.show();
		
	}
	
	/**
	 * Cached child views of one row, stored as the row's tag; btn_my_order_item is a TextView used
	 * as the action button.
	 */
	class ViewHolder{
		TextView tv_my_order_name;
		TextView tv_my_order_no;
		TextView tv_my_order_passcode;
		TextView tv_my_order_time_segment;
		TextView tv_my_order_handling;
		ImageView iv_my_order_status;
		
		TextView btn_my_order_item;
	}

}
