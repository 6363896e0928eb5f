/*
 * Static factories for the friend-relation endpoints under HOST/friend. Each one creates a fresh
 * FriendApi, packs its arguments into a string map and posts it to one URL, with a TypeReference
 * that tells the inherited post how to type the reply given to the handler. The instance is
 * returned so callers can keep it, for example to set a checker or call start(). Follow and cancel
 * take a user id and expect an untyped reply; the listing calls take page and perPage strings and
 * expect a list of models.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.my.model.MyFollowedItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;

import com.alibaba.fastjson.TypeReference;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendApi extends BaseApi {
	private static final String FOLLOW = HOST + "friend" + "/follow";
	private static final String CANCEL = HOST + "friend" + "/cancel";
	private static final String LIST = HOST + "friend" + "/list";
	private static final String FANS = HOST + "friend" + "/fans";
	private static final String FOLLOWED = HOST + "friend" + "/followed";

	/**
	 * Private, so instances come only from the static factories below.
	 */
	private FriendApi() {
	}

	public static FriendApi follow(Context context, String userId,
			SimpleHttpResponHandler<Object> responHandler) {
		FriendApi friendApi = new FriendApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		// The anonymous TypeReference subclass keeps the generic type at run time, so the reply is
		// parsed into that type rather than a raw JSON value.
		friendApi.post(context, FOLLOW, params, responHandler,
				new TypeReference<Object>() {
				});
		return friendApi;
	}

	public static FriendApi cancel(Context context, String userId,
			SimpleHttpResponHandler<Object> viewContorl) {
		FriendApi friendApi = new FriendApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		friendApi.post(context, CANCEL, params, viewContorl,
				new TypeReference<Object>() {
				});
		return friendApi;
	}

	public static FriendApi list(Context context, String page, String perPage,
			SimpleHttpResponHandler<ArrayList<FriendItemModel>> viewContorl) {
		FriendApi friendApi = new FriendApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// Page and perPage are sent as the given strings without checks, e.g. page "1" and perPage
		// "20".
		params.put("page", page);
		params.put("perPage", perPage);
		friendApi.post(context, LIST, params, viewContorl,
				new TypeReference<ArrayList<FriendItemModel>>() {
				});
		return friendApi;
	}

	public static FriendApi fans(Context context, String page, String perPage,
			SimpleHttpResponHandler<ArrayList<FriendItemModel>> viewContorl) {
		FriendApi friendApi = new FriendApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("perPage", perPage);
		friendApi.post(context, FANS, params, viewContorl,
				new TypeReference<ArrayList<FriendItemModel>>() {
				});
		return friendApi;
	}

	public static FriendApi followed(Context context, String page,
			String perPage,
			SimpleHttpResponHandler<ArrayList<FriendItemModel>> viewContorl) {
		FriendApi friendApi = new FriendApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("perPage", perPage);
		friendApi.post(context, FOLLOWED, params, viewContorl,
				new TypeReference<ArrayList<FriendItemModel>>() {
				});
		return friendApi;
	}
	
	/**
	 * Posts to the same FOLLOWED URL as followed, with the same paging params; only the parsed
	 * element type differs, MyFollowedItemModel instead of FriendItemModel.
	 */
	public static FriendApi my_followed(Context context, String page,
			String perPage,
			SimpleHttpResponHandler<ArrayList<MyFollowedItemModel>> viewContorl) {
		FriendApi friendApi = new FriendApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("perPage", perPage);
		friendApi.post(context, FOLLOWED, params, viewContorl,
				new TypeReference<ArrayList<MyFollowedItemModel>>() {
				});
		return friendApi;
	}
}
