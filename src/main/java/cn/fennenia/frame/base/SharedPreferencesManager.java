/*
 * Stores the home-screen page index in the private preferences file named by APP_NAME. The two
 * static methods do all the work, so the instance from getInstance is not needed to call them.
 */
package cn.fennenia.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    private static SharedPreferencesManager sharedPreferencesManager = null;
    private static String APP_NAME = "wqb";

    private SharedPreferencesManager() {

    }

    public static SharedPreferencesManager getInstance() {

        if (sharedPreferencesManager == null) {
            sharedPreferencesManager = new SharedPreferencesManager();
        }
        return sharedPreferencesManager;
    }


    /**
     * 保存首页所在的位置
     */
    public static boolean setMainFragmentPosition(Context context, int position) {
        SharedPreferences.Editor data = context.getSharedPreferences(APP_NAME, 0).edit();
        data.putInt("mainposition", position);
        // commit writes synchronously and returns whether the write succeeded.
        return data.commit();
    }

    /**
     * 获取首页所在的位置
     */
    public static int getMainFragmentPosition(final Activity context) {
        // Returns 0 when no position has been saved yet.
        return context.getSharedPreferences(APP_NAME, 0).getInt("mainposition", 0);
    }


}
