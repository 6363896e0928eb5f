// Stand-in for the LiteSuits common library (not served by any registry): only the members this app calls.
package com.litesuits.common.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable r) {
        uiHandler.post(r);
    }
}
