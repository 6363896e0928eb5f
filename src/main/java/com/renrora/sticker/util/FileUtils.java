package com.renrora.sticker.util;

import android.content.Context;
import android.os.Environment;

/**
 * 图片处理的文件路径
 */
public class FileUtils {

    private static FileUtils mInstance;

    private Context context;

    private FileUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FileUtils getInst(Context context) {
        if (mInstance == null) {
            mInstance = new FileUtils(context);
        }
        return mInstance;
    }

    /**
     * The folder edited photos are saved in (the app's pictures folder, created if missing).
     */
    public String getPhotoSavedPath() {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
