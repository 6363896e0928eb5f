/*
 * Wraps a Tencent instance created for the activity's application and sends share bundles to QQ or
 * QZone through it. Both methods fill a Bundle with the SDK's keys and hand it to the Tencent API
 * together with the same listener, which receives the outcome.
 */
package cn.fennenia.wqb.tencent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Shares a web page to QQ or QZone.
 */
public class QQShareManager {
    private Activity activity;
    private Tencent tencent;

    /**
     * Completion, error and cancel are all received and ignored, so callers learn nothing of the
     * outcome.
     */
    private IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    };

    public QQShareManager(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }

    /**
     * localImagePath is a file path; flag goes to the QQ share as its extra flag.
     */
    public void SharePicAndWordToQQ(String title, String summary, String targetUrl, String localImagePath, String appName, int flag) {
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary, target URL and local
        // image below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localImagePath);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, flag);
        tencent.shareToQQ(activity, params, shareListener);
    }

    /**
     * The local image, if any, is shared after the image URLs.
     */
    public void ShareToQZone(String title, String summary, String targetUrl, ArrayList<String> imageUrls, String localImagePath) {
        // A copy is filled so the caller's list is left as it was; a null imageUrls throws a
        // NullPointerException here.
        ArrayList<String> images = new ArrayList<>(imageUrls);
        // isEmpty is true for both null and an empty path, so only a real path is appended; for
        // example, URLs [a, b] with path p give [a, b, p].
        if (!TextUtils.isEmpty(localImagePath)) {
            images.add(localImagePath);
        }
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(activity, params, shareListener);
    }
}
