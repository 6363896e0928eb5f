/*
 * Builds the parts of a Weibo share: a web page card with title, description, thumbnail and link,
 * a text, and an image. It sends them together as one multi-message from this activity. Callers
 * make the parts with the three create methods and pass them to shareWebpage.
 */
package cn.fennenia.wqb.sina;

import android.graphics.Bitmap;

import com.renrora.incubator.title.SimpleTitleActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * Base of the share screens: posts a web page with text and image to Weibo from this activity.
 */
public class SinaShareActivity extends SimpleTitleActivity {

    public WebpageObject createWebpageObj(String title, String description, Bitmap thumb, String url) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.title = title;
        mediaObject.description = description;
        mediaObject.setThumbImage(thumb);
        mediaObject.actionUrl = url;
        return mediaObject;
    }

    public TextObject createTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    public ImageObject createImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    public boolean shareWebpage(WebpageObject mediaObject, TextObject textObject, ImageObject imageObject) {
        // A new share API object is created and registered for every share; nothing is kept
        // between calls.
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        message.imageObject = imageObject;
        message.mediaObject = mediaObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds labels the request, so two shares get different
        // transaction ids unless they are sent in the same millisecond.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        // The boolean from sendRequest is passed straight back to the caller.
        return weiboShareAPI.sendRequest(this, request);
    }
}
