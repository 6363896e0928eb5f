package cn.fennenia.frame.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dial(String phone, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
