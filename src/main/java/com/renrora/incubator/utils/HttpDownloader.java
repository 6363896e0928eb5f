/*
 * Streams one HTTP resource into a local file with HttpURLConnection and reports the outcome as an
 * int instead of throwing.
 */
package com.renrora.incubator.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking file download; run it off the main thread.
 */
public class HttpDownloader {

	/**
	 * Saves url to dirPath + fileName. Returns 0 on success, -1 on failure.
	 */
	public int downFile(String url, String dirPath, String fileName) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Any status but 200 returns -1 before the folder or file is touched.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return -1;
			}
			new File(dirPath).mkdirs();
			try (InputStream in = connection.getInputStream();
				 OutputStream out = new FileOutputStream(dirPath + fileName)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			// Disconnects on every return path, the early -1 included.
			if (connection != null) connection.disconnect();
		}
	}
}
