package com.renrora.incubator.utils;

import android.app.Application;

import cn.fennenia.frame.base.LocationManager;

import java.io.File;

/**
 * The Application class. Keeps itself in a static field so the context is reachable from
 * anywhere.
 */
public class ZwyContextKeeper extends Application {

	private static ZwyContextKeeper instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// the location every screen reads (LocationManager) is started once, with the app
		LocationManager.getInstance().init(this);
		LocationManager.getInstance().startLocation();
	}

	public static ZwyContextKeeper getInstance() {
		return instance;
	}

	/**
	 * The app's storage folder inside its files dir, ending in "/". Created when missing.
	 */
	public static String getSavePath() {
		File dir = new File(instance.getFilesDir(), "wqb");
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
