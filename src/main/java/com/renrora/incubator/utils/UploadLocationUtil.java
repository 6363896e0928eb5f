/*
 * Starts a location upload: UserApi builds a request from the latitude, longitude, user id and
 * caller's handler, and start() is then called on it straight away.
 */
package com.renrora.incubator.utils;

import android.content.Context;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.UserApi;

import com.renrora.viewcontrol.SimpleHttpResponHandler;

public class UploadLocationUtil {
	
	public static void uploadLocation(Context context,String lat,String lng,String userId,SimpleHttpResponHandler<Object> responseHandler){
		BaseApi api=UserApi.uploadLocation(context, lat, lng, userId, responseHandler);
		api.start();
	}
	
}
