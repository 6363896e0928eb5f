// Stand-in for AutoLayout (com.zhy, not served by any registry): only the member this app calls.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    private static int designWidth;
    private static int designHeight;

    /**
     * Scales the fixed width and height of a freshly inflated view, read as pixels of the design
     * size given by the manifest meta-data design_width / design_height, to the screen.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (designWidth == 0) {
            readDesignSize(view.getContext());
        }
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        if (lp.width > 0) {
            lp.width = (int) ((long) lp.width * dm.widthPixels / designWidth);
        }
        if (lp.height > 0) {
            lp.height = (int) ((long) lp.height * dm.heightPixels / designHeight);
        }
    }

    private static void readDesignSize(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            designWidth = info.metaData.getInt("design_width");
            designHeight = info.metaData.getInt("design_height");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
