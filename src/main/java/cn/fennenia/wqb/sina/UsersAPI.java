/*
 * Calls the Weibo users/show endpoint asynchronously with the key and token given at construction,
 * and hands the raw response text to a Weibo SDK RequestListener. The response is not parsed here.
 */
package cn.fennenia.wqb.sina;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.renrora.http.Apis;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.apache.http.Header;

/**
 * Weibo users open API.
 */
public class UsersAPI {
    private static final String SHOW_URL = "https://api.weibo.com/2/users/show.json";

    private Context context;
    private String appKey;
    private Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * Fetches the user's JSON (name, id, profile_image_url, gender, ...).
     */
    public void show(long uid, final RequestListener listener) {
        // The app key goes as source, the token as access_token and the uid as its decimal text;
        // accessToken must be non-null.
        RequestParams params = new RequestParams();
        params.put("source", appKey);
        params.put("access_token", accessToken.getToken());
        params.put("uid", String.valueOf(uid));
        new AsyncHttpClient().get(context, Apis.serverUrl(SHOW_URL), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.onComplete(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The error message is the response body when there is one, otherwise the
                // throwable's string form. listener must be non-null, since both callbacks call it
                // without a check.
                listener.onWeiboException(new WeiboException(responseString != null ? responseString : String.valueOf(throwable)));
            }
        });
    }
}
