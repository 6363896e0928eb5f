package com.renrora;

import android.util.Log;

/**
 * Static logging under one tag.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void e(String msg) {
        // Log rejects a null message, so it is written as "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
