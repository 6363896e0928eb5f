// Stands in for the Weibo SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK. There is no Weibo
// client: every request sent is kept in requests and reported done (sendRequest answers true).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {

    /** Every request sent, oldest first. */
    public static final List<Object> requests = new ArrayList<>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                requests.add(request);
                return true;
            }
        };
    }
}
