package com.renrora.incubator.utils;

/**
 * Local names for downloaded files.
 */
public class UrlUtil {

	/**
	 * The part after the last "/", e.g. "a.jpg" for "http://host/img/a.jpg".
	 */
	public static String getFilename(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * Where the file of this URL is kept: the save folder plus getFilename(url).
	 */
	public static String getFilePath(String url) {
		return ZwyContextKeeper.getSavePath() + getFilename(url);
	}
}
