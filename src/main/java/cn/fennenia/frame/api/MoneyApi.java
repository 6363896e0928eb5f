/*
 * Factories for the coin wallet: a paged coin history, buying coins through Alipay or WeChat, and
 * reading the ratio. Each one creates a MoneyApi, fills a string map and posts it to a path under
 * HOST/coin, typing the reply with the model given in its TypeReference.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.my.model.MyMoneyModel;
import cn.fennenia.wangqiubang.my.model.MyMoneyRatioModel;
import cn.fennenia.wangqiubang.order.model.OrderAlipay;
import cn.fennenia.wangqiubang.order.model.OrderWechat;

import com.alibaba.fastjson.TypeReference;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class MoneyApi extends BaseApi {
	private	static	String	LIST	= HOST	+	"coin/list";
	private	static	String	CHARGE_ALIPAY	= HOST	+	"coin/charge/alipay";
	private	static	String	CHARGE_WECHAT	= HOST	+	"coin/charge/wechat";
	private	static	String	RATIO	= HOST	+	"coin/cronRatio";
	
	public static MoneyApi list(Context context,String page,String perPage,SimpleHttpResponHandler<ArrayList<MyMoneyModel>> responseHandler){
		MoneyApi moneyAPI = new MoneyApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("perPage", perPage);
		moneyAPI.post(context, LIST, params,responseHandler,	new TypeReference<ArrayList<MyMoneyModel>>(){});
		return moneyAPI;
	}
	/**
	 * coin is the only parameter and is sent as a string; the reply is parsed into an OrderAlipay.
	 */
	public static MoneyApi charge_alipay(Context context,String coin,SimpleHttpResponHandler<OrderAlipay> responseHandler){
		MoneyApi moneyAPI = new MoneyApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("coin", coin);
		moneyAPI.post(context, CHARGE_ALIPAY, params,responseHandler,	new TypeReference<OrderAlipay>(){});
		return moneyAPI;
	}
	public static MoneyApi charge_wechat(Context context,String coin,SimpleHttpResponHandler<OrderWechat> responseHandler){
		MoneyApi moneyAPI = new MoneyApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("coin", coin);
		// Same request as charge_alipay but to the WeChat path; only the reply model changes, to
		// OrderWechat.
		moneyAPI.post(context, CHARGE_WECHAT, params,responseHandler,new TypeReference<OrderWechat>(){});
		return moneyAPI;
	}
	public static MoneyApi ratio(Context context,SimpleHttpResponHandler<MyMoneyRatioModel> responseHandler){
		MoneyApi moneyAPI = new MoneyApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// No parameters are needed, but an empty map is still passed so the same post overload is
		// used as in the other calls.
		moneyAPI.post(context, RATIO, params,responseHandler,new TypeReference<MyMoneyRatioModel>(){});
		return moneyAPI;
	}
}
