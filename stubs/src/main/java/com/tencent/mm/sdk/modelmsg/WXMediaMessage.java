// Stands in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXMediaMessage: a shared item.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {

    public String title;
    public String description;
    public IMediaObject mediaObject;
    private Bitmap thumbImage;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }

    public interface IMediaObject {
    }
}
