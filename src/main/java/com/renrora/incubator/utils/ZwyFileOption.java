package com.renrora.incubator.utils;

import java.io.File;

public class ZwyFileOption {

	/**
	 * Creates the folder and its parents.
	 */
	public static boolean createFile(File dir) {
		return dir.mkdirs();
	}
}
