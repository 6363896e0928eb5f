/*
 * Reads the screen's width in physical pixels from the given context's display metrics.
 */
package com.renrora.sticker;

import android.content.Context;

/**
 * 图片处理用到的常量
 */
public class AppConstants {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
