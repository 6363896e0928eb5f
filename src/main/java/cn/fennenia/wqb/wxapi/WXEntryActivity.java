/*
 * Receives WeChat's callbacks. A successful log-in starts two chained GETs: the code is traded for
 * an access token and openid, then those fetch the profile, which is posted on the default
 * EventBus as a WechatInfo. The activity finishes at once, and the HTTP callbacks arrive later on
 * the shared client. Only onSuccess is handled, so subscribers hear nothing when either request
 * fails.
 */
package cn.fennenia.wqb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renrora.http.Apis;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * WeChat's callback. After a log-in it trades the code for the user's openid, nickname and sex,
 * and posts them as a WechatInfo.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    private IWXAPI api;
    private AsyncHttpClient client = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeichatShareManager.APP_ID, false);
        // When handleIntent reports false the intent was not handled, and the activity closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback rather than the one that started
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth answer starts the token exchange; other answers, such as
        // shares or cancelled log-ins, are dropped.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) resp).code);
        }
        // finish runs for every answer, so this screen never stays visible.
        finish();
    }

    private void getAccessToken(String code) {
        RequestParams params = new RequestParams();
        params.put("appid", WeichatShareManager.APP_ID);
        params.put("secret", APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        client.get(Apis.serverUrl(TOKEN_URL), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optString returns a default instead of throwing when a field is missing, so the
                // second request is made even for an error reply.
                getUserInfo(response.optString("access_token"), response.optString("openid"));
            }
        });
    }

    private void getUserInfo(String accessToken, String openid) {
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        client.get(Apis.serverUrl(USER_INFO_URL), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // WeChat gives 1 for male and 2 for female.
                int sex = response.optInt("sex");
                // Any other value maps to "2". A missing sex reads as 0 through optInt and so
                // gives "2", while 1 gives "1" and 2 gives "0".
                String gender = sex == 1 ? "1" : sex == 2 ? "0" : "2";
                EventBus.getDefault().post(new WechatInfo(response.optString("openid"), response.optString("nickname"), gender));
            }
        });
    }
}
