/*
 * Registers the app with WeChat once per instance and sends web page messages with a thumbnail to
 * a chat or to Moments. The APP_ID here is also used by the WeChat callback activities.
 */
package cn.fennenia.wqb.wxapi;

import android.app.Activity;
import android.graphics.BitmapFactory;

import cn.fennenia.wqb.R;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat or to Moments.
 */
public class WeichatShareManager {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private Activity activity;
    private IWXAPI api;

    public WeichatShareManager(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        // registerApp binds this APP_ID in the WeChat client before any sendReq.
        api.registerApp(APP_ID);
    }

    /**
     * With the app logo as the thumbnail.
     */
    public boolean shareWebPage(String url, String title, String description, boolean toTimeline) {
        return shareWebPage(url, title, description, R.drawable.logo, toTimeline);
    }

    /**
     * toTimeline: true for Moments, false for a chat.
     */
    public boolean shareWebPage(String url, String title, String description, int thumbResId, boolean toTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // The thumbnail is decoded from the resource on every share.
        message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), thumbResId));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" plus the current milliseconds, which tells requests apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The boolean from sendReq is returned as is.
        return api.sendReq(req);
    }
}
