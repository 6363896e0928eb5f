// Stand-in for the LiteSuits common library (not served by any registry): only the members this app calls.
package com.litesuits.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {

    /**
     * The whole text of an assets file (UTF-8), or null when it cannot be read.
     */
    public static String geFileFromAssets(Context context, String fileName) {
        try (InputStream in = context.getResources().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
