// Stands in for the QQ SDK's com.tencent.tauth.Tencent. There is no QQ client: log-in completes as
// the stand-in QQ account (OPENID, a new access token each time); a share keeps its params in
// shares and is reported done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** The stand-in QQ account that every log-in signs in as. */
    public static final String OPENID = "QQOPENID0001";
    /** The params of every shareToQQ / shareToQzone, oldest first. */
    public static final List<Bundle> shares = new ArrayList<>();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            JSONObject answer = new JSONObject();
            answer.put("ret", 0);
            answer.put("openid", OPENID);
            answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("expires_in", "7776000");
            listener.onComplete(answer);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private static void share(Bundle params, IUiListener listener) {
        shares.add(params);
        listener.onComplete(new JSONObject());
    }
}
