package com.renrora.incubator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.renrora.incubator.utils.ZwyContextKeeper;

/**
 * Hands out the application context kept by ZwyContextKeeper.
 */
public class App {

	public static Context getContext() {
		return ZwyContextKeeper.getInstance();
	}

	/**
	 * Name of the process this code runs in, or null when it is not listed.
	 */
	public static String getCurProcessName(Context context) {
		int pid = Process.myPid();
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
			if (info.pid == pid) {
				return info.processName;
			}
		}
		return null;
	}
}
