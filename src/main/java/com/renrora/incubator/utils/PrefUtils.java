/*
 * Reads and writes booleans in the app's private preferences; each call fetches the file through
 * the context.
 */
package com.renrora.incubator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences in the file "config".
 */
public class PrefUtils {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// apply() writes in the background, so the call returns before the disk write ends.
		prefs(context).edit().putBoolean(key, value).apply();
	}
}
