package com.renrora.incubator.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class ImageManager {

    /**
     * resId is shown when the load fails.
     */
    public static void load(Context context, String url, ImageView target, int resId) {
        Glide.with(context).load(url).error(resId).into(target);
    }

    /**
     * resId is shown while loading and when the load fails.
     */
    public static void loadDefault(Context context, String url, ImageView target, int resId) {
        Glide.with(context).load(url).placeholder(resId).error(resId).into(target);
    }
}
