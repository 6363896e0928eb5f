package com.renrora;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renrora.incubator.utils.ZwyContextKeeper;

/**
 * Device and app information for the request headers.
 */
public class ZwyOSInfo {

    /**
     * The phone's device id; where the system refuses it (no permission, newer Android), the
     * ANDROID_ID instead.
     */
    public static String getImei() {
        Context context = ZwyContextKeeper.getInstance();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            if (id != null) {
                return id;
            }
        } catch (SecurityException e) {
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName() {
        Context context = ZwyContextKeeper.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
