package com.renrora.incubator.base;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.fennenia.wqb.R;

import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.utils.HttpDownloader;
import com.renrora.incubator.utils.UrlUtil;
import com.renrora.incubator.utils.ZwyContextKeeper;

import java.io.File;

public class AvatarUtil {

	private static volatile String fileUrl;
	private static volatile String mavatarPath;

	/**
	 * A missing local file is downloaded on a background thread. fileUrl and the avatar path change
	 * only if downFile does not return -1.
	 */
	public static void setAvatarPath(final String avatarUrl) {
		if (!TextUtils.isEmpty(avatarUrl)) {

			final String localPath = UrlUtil.getFilePath(avatarUrl);
			File file = new File(localPath);
			if (file.exists()) {
				fileUrl = localPath;

			} else {
				new Thread() {
					@Override
					public void run() {
						HttpDownloader httpDownloader = new HttpDownloader();

						int result = httpDownloader.downFile(avatarUrl, ZwyContextKeeper.getSavePath(), UrlUtil.getFilename(avatarUrl));
						if (result != -1) {
							fileUrl = localPath;
							mavatarPath = "file://" + localPath;
						}
					}
				}.start();

			}
		}
		// Runs right after the download starts, so it uses the fileUrl held at that moment until
		// the download sets the new path.
		mavatarPath = "file://"+fileUrl;
		
	}

	public static String getAvatarPath() {
		return mavatarPath;
	}
	
	public static String getAvatarTag(){
		return fileUrl;
	}
	
	public static void showAvatar(ImageView userIcon){
		// Uses a 180 px corner radius, with default_avater for loading, empty URI and failure.
		ImageLoaderManager.getInstance().displayImage(mavatarPath, userIcon, R.drawable.default_avater, 180);
	}
	
}
