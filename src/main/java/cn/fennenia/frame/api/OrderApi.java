/*
 * Factories for the user's orders: paged order and message lists, month or day calendars,
 * unsubscribing an order, reading one's own comment and posting a club comment with tags and
 * photos. Most methods post a plain string map. comment builds RequestParams itself so it can add
 * a list and files, which makes the request a multipart form. Each method creates a fresh
 * OrderApi, posts and returns it, with the reply typed by its TypeReference.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.my.model.MyOrderCalendarModel;
import cn.fennenia.wangqiubang.my.model.MyOrderEvaluateDetailModel;
import cn.fennenia.wangqiubang.my.model.MyOrderItemModel;
import cn.fennenia.wangqiubang.my.model.MyOrderMessageModel;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.RequestParams;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderApi extends BaseApi {

	private	static	String	LIST	= HOST	+	"order"	+	"/list";
	private	static	String	CALENDAR	= HOST	+	"order/list/month";	
	private	static	String	COMMENT	= HOST	+	"club/comment/add";
	private	static	String	MESSAGE	= HOST	+	"order/message/list";
	private	static	String	UNSUBCRIBE	= HOST	+	"order/unsubscribe";
	private	static	String	GET	= HOST	+	"order/getMyComment";

	public static OrderApi list(Context context,String page,String perPage,SimpleHttpResponHandler<ArrayList<MyOrderItemModel>> responseHandler){
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		orderApi.post(context, LIST, params,responseHandler,new TypeReference<ArrayList<MyOrderItemModel>>(){});
		return orderApi;
	}
	public static OrderApi calendar(Context context,String year,String month,SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> responseHandler){
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("year",year);
        params.put("month",month);
		orderApi.post(context, CALENDAR, params,responseHandler,new TypeReference<ArrayList<MyOrderCalendarModel>>(){});
		return orderApi;
	}
	/**
	 * Shares the CALENDAR URL with calendar but sends a single date key instead of year and month.
	 */
	public static OrderApi day_calendar(Context context,String date,SimpleHttpResponHandler<ArrayList<MyOrderCalendarModel>> responseHandler){
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("date",date);
		orderApi.post(context, CALENDAR, params,responseHandler,new TypeReference<ArrayList<MyOrderCalendarModel>>(){});
		return orderApi;
	}
	/**
	 * 发表评论
	 * @param context
	 * @param comment
	 * @param star
	 * @param tag
	 * @param clubId
	 * @param imgs image file paths, uploaded as file0, file1, ...
	 * @param no
	 * @param responseHandler
	 * @return
	 */
	public static OrderApi comment(Context context,String comment,String star,ArrayList<String> tag,String clubId,ArrayList<String> imgs,String no,SimpleHttpResponHandler<Object> responseHandler){
		OrderApi orderAPI = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("comment", comment);
		params.put("star", star);
		params.put("clubId", clubId);
		params.put("no", no);
		// The map is turned into RequestParams first, because only that type can carry the tag
		// list and the File values added next.
		RequestParams requestParams = orderAPI.createBaseRequestParams(params);
		// tag goes in as a whole list under one key; RequestParams decides how it is spread into
		// form fields.
		requestParams.put("tag",tag);
		// A null imgs means no photos; an empty list adds none either.
		if (imgs != null) {
			try {
				int size = imgs.size();
				// Files are keyed by index in list order: two paths give file0 and file1.
				for (int i = 0; i < size; i++) {
					File file = new File(imgs.get(i));
					requestParams.put("file" + i, file);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This is the RequestParams overload of post, not the map overload used by the other
		// methods.
		orderAPI.post(context, COMMENT, requestParams,responseHandler,new TypeReference<Object>(){});
		return orderAPI;
	}
	public static OrderApi message(Context context,String page,String perPage,SimpleHttpResponHandler<ArrayList<MyOrderMessageModel>> responseHandler){
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		orderApi.post(context, MESSAGE, params,responseHandler,new TypeReference<ArrayList<MyOrderMessageModel>>(){});
		return orderApi;
	}
	public static OrderApi unsubcribe(Context context,String orderId,SimpleHttpResponHandler<Object> responseHanlder){
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId",orderId);
		orderApi.post(context, UNSUBCRIBE, params,responseHanlder,	new TypeReference<Object>(){});
		return orderApi;
	}
	/**
	 * no names the order whose comment is fetched; comment sends the same key.
	 */
	public static OrderApi get(Context context,String no,SimpleHttpResponHandler<MyOrderEvaluateDetailModel> resposneHandler){
		OrderApi orderApi = new OrderApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("no",no);
		orderApi.post(context, GET, params,resposneHandler,new TypeReference<MyOrderEvaluateDetailModel>(){});
		return orderApi;
	}
}
