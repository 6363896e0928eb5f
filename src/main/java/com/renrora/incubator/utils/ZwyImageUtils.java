package com.renrora.incubator.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ZwyImageUtils {

	/**
	 * Writes the bitmap to filePath as a JPEG.
	 */
	public static void saveMyBitmap(Bitmap bitmap, String filePath) throws IOException {
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}
}
