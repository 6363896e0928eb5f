/*
 * Factories for the current user's message lists: mine, system, show comments, likes and gifts.
 * Each method builds a new MessageApi, puts page and perPage into the form map and posts to its
 * own path under HOST/show/message, with a TypeReference naming the list model that the handler
 * receives. No user id goes into the parameters; the token and device headers come from BaseApi.
 * Unlike FriendApi, the constructor is the default public one, so instances can also be created
 * directly.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.my.model.MyMineMessageModel;
import cn.fennenia.wangqiubang.my.model.MyShowMessageCommentModel;
import cn.fennenia.wangqiubang.my.model.MyShowMessageGiftModel;
import cn.fennenia.wangqiubang.my.model.MyShowMessageLikeModel;
import cn.fennenia.wangqiubang.my.model.MySystemMessageModel;

import com.alibaba.fastjson.TypeReference;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageApi extends BaseApi {
	private static final String MINE = HOST + "show/message/list";
	private static final String SYSTEM = HOST + "show/message/system";
	/**
	 * showMine reads this path into MyShowMessageCommentModel items.
	 */
	private static final String SHOW_MINE = HOST + "show/message/commentAndAtList";
	private static final String LIKE_MINE = HOST + "show/message/likeList";
	private static final String GIFT_MINE = HOST + "show/message/giftList";

	public static MessageApi mine(Context context, String page, String perPage,
			SimpleHttpResponHandler<ArrayList<MyMineMessageModel>> responseHandler) {
		MessageApi messageApi = new MessageApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		// The factory only hands URL, params, handler and type to the inherited post; whether the
		// request goes out now or on a later start() is decided there and in run.
		messageApi.post(context, MINE, params, responseHandler,
				new TypeReference<ArrayList<MyMineMessageModel>>() {
				});
		return messageApi;
	}

	public static MessageApi system(Context context, String page,
			String perPage,
			SimpleHttpResponHandler<ArrayList<MySystemMessageModel>> responseHandler) {
		MessageApi messageApi = new MessageApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		messageApi.post(context, SYSTEM, params, responseHandler,
				new TypeReference<ArrayList<MySystemMessageModel>>() {
				});
		return messageApi;
	}
	public static MessageApi showMine(Context context, String page,
			String perPage,
			SimpleHttpResponHandler<ArrayList<MyShowMessageCommentModel>> responseHandler) {
		MessageApi messageApi = new MessageApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		messageApi.post(context, SHOW_MINE, params, responseHandler,
				new TypeReference<ArrayList<MyShowMessageCommentModel>>() {
				});
		return messageApi;
	}
	public static MessageApi likeMine(Context context, String page, String perPage,
			SimpleHttpResponHandler<ArrayList<MyShowMessageLikeModel>> responseHandler) {
		MessageApi messageApi = new MessageApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		messageApi.post(context, LIKE_MINE, params, responseHandler,
				new TypeReference<ArrayList<MyShowMessageLikeModel>>() {
				});
		return messageApi;
	}
	/**
	 * Same shape as likeMine; only the path constant and element type differ. A new message list
	 * can follow this pattern with its own constant and model.
	 */
	public static MessageApi giftMine(Context context, String page, String perPage,
			SimpleHttpResponHandler<ArrayList<MyShowMessageGiftModel>> responseHandler) {
		MessageApi messageApi = new MessageApi();
		HashMap<String, String> params = new HashMap<String, String>();
        params.put("page",page);
        params.put("perPage",perPage);
		messageApi.post(context, GIFT_MINE, params, responseHandler,
				new TypeReference<ArrayList<MyShowMessageGiftModel>>() {
				});
		return messageApi;
	}
}
