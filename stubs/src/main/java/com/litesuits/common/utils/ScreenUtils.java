// Stand-in for the LiteSuits common library (not served by any registry): only the members this app calls.
package com.litesuits.common.utils;

import android.content.Context;

public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
