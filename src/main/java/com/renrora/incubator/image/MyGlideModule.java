/*
 * Configures Glide when it builds its engine: images decode preferring ARGB_8888, and the disk
 * cache goes to external storage with a 250 MB cap in a directory named after the app label.
 * Glide's internal cache factory is used instead when external storage is unmounted or has 20 MB
 * or less free. No extra components are registered.
 */
package com.renrora.incubator.image;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

//        设置磁盘缓存为外部存储
        File path = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long availableBlocks = statFs.getAvailableBlocks();
        long blockSize = statFs.getBlockSize();
        // Free space is available blocks times block size, divided twice by 1024 with integer
        // division; e.g. 10,000 blocks of 4096 bytes give 40,960,000 bytes, which becomes 39 MB
        // and keeps the external cache.
        long sdFreeMB = (availableBlocks * blockSize) / 1024 / 1024;
        // 获得sd卡状态
        String sdStatus = Environment.getExternalStorageState();

        // The internal cache is used when storage is unmounted or at most 20 MB is free.
        // Otherwise the external cache is kept.
        if (!Environment.MEDIA_MOUNTED.equals(sdStatus) || sdFreeMB <= 20) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
        } else {
            // The cap is 1024 * 1024 * 250 = 262,144,000 bytes, and the directory name comes from
            // getAppName, which can be empty.
            builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, getAppName(context), 1024 * 1024 * 250));
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    /**
     * 获取程序名称
     *
     * @param context
     * @return 返回程序名称
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        String appName = "";
        try {
            try {
                ai = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                ai = null;
            }
            // Any exception here, including one from a failed cast of the label, is swallowed and
            // leaves appName as the empty string.
            appName = (String) pm.getApplicationLabel(ai);
        } catch (Exception e) {
        }
        return appName;
    }
}
