/*
 * Login screen offering account-and-password login plus WeChat, Weibo and QQ authorization.
 * Password login posts through UserApi; each third-party flow gathers an open id, nickname and a
 * sex code, then sends them through ThridPartLoginApi. Every successful response stores the User
 * in UserManager and opens AppendUserInfoActivity. init creates the SDK clients in onCreate, and
 * loginType gates which activity results reach the Weibo handler. EventBus registration lets
 * WeChat profile data arrive in onEventMainThread, and onDestroy posts LoginBackTransfer before
 * unregistering.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.ThridPartLoginApi;
import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.dialog.LoadingDialog;
import cn.fennenia.frame.eventbean.LoginBackTransfer;
import cn.fennenia.frame.requestcheck.LoginCheck;
import cn.fennenia.wqb.R;
import cn.fennenia.wqb.sina.AccessTokenKeeper;
import cn.fennenia.wqb.sina.UsersAPI;
import cn.fennenia.wqb.wxapi.WechatInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.renrora.http.Apis;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页
 */
public class LoginActivity extends SimpleTitleActivity {


    @InjectView(R.id.edit_user)
    EditText mEditUser;
    @InjectView(R.id.edit_password)
    EditText mEditPassword;

    public static final int LOGIN = 32768;
    public static final int REGISTER = 32769;
    /**
     * Copied into loginType by sinaLogin so that onActivityResult forwards results to the Weibo
     * handler only after a Weibo authorization has been started.
     */
    private static int LOGIN_SINA_TYPE = 111;
    LoadingDialog loadingDialog;
    /**
     * Static, so other classes can read it without an instance; it is true from onCreate and
     * onResume until onPause or onDestroy.
     */
    public static boolean isOpen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        getHeadBar().setCenterTitle(R.string.activity_login_title);
        // Needed for onEventMainThread to receive WechatInfo; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        isOpen = true;
        // One dialog is shared by all third-party uploads; getSimpleHttpResponHandler shows it and
        // the handler's onFinish dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(R.string.fragment_third_part_login_wechat_loading);

        // Must run before any third-party button is used, since wechatLogin, qqLogin and sinaLogin
        // rely on the clients it creates.
        init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOpen = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOpen = false;
    }

    @OnClick(R.id.btn_forgest_password)
    void forgetPassword() {
        startActivity(createIntent(ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_register)
    void register() {
        startActivity(createIntent(RegisterActivity.class));
    }

    //登录
    @OnClick(R.id.btn_login)
    void login() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected by
        // the checks below.
        String user = mEditUser.getText().toString().trim();
        String password = mEditPassword.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            showToast("账号输入不能为空");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else {
            SimpleToastViewContorl<User> simpleToastViewContorl = new SimpleToastViewContorl<User>(getActivity(), false);
            SimpleHttpResponHandler<User> simpleHttpResponHandler = new SimpleHttpResponHandler<User>() {
                @Override
                public void onSucess(Map<String, String> headers, User user) {
                    super.onSucess(headers, user);
                    //保存用户信息到本地
                    UserManager.getInstance().add(user);
                    //跳转到追问用户信息页
                    startActivity(createIntent(AppendUserInfoActivity.class));
                    finish();
                }
            };
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
            UserApi api = UserApi.login(getActivity(), user, password, simpleHttpResponHandler);
            // The check object gets the same trimmed values that are sent in the request.
            LoginCheck loginCheck = new LoginCheck(user, password);
            api.setCheckable(loginCheck);
            api.start();
        }
    }

    /*****************微信登录*********************/
    public IWXAPI wxApi;

    /**
     * 微信登录
     */
    @OnClick(R.id.btn_wechat)
    void wechatLogin() {
        // Only sends the authorization request; this class receives WeChat profile data solely
        // through onEventMainThread.
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat scope that grants access to the user's basic profile.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);

    }

    /**************** 新浪微博登录 *******************/
    /**
     * 新浪微博登录对象
     */
    private SsoHandler mSsoHandler;
    /**
     * A single listener instance is reused for every Weibo authorization attempt.
     */
    private AuthListener mLoginListener = new AuthListener();

    /**
     * 新浪微博授权登录结果接口
     */
    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A null or expired token is silently ignored: nothing is saved, no message is sent
            // and no toast appears.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {

                // 保存 Token
                AccessTokenKeeper.writeAccessToken(getActivity(), mAccessToken);
                // The profile lookup is handed to handler rather than started here; the token
                // travels through AccessTokenKeeper, not the message.
                handler.sendEmptyMessage(GET_SINA_TOKEN);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            showToast(R.string.fragment_third_login_sina_accredit_fail);
        }

        @Override
        public void onCancel() {
            showToast(getResources().getString(R.string.weibosdk_demo_toast_auth_canceled));
        }

    }

    public static final int GET_SINA_TOKEN = 1000;
    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_SINA_TOKEN) {
                // Reads back the token that AuthListener just stored, then requests the profile
                // for that token's uid.
                Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(getActivity());
                UsersAPI mUsersAPI = new UsersAPI(getActivity(), "YOUR_WEIBO_APP_KEY", mAccessToken);
                long uid = Long.parseLong(mAccessToken.getUid());
                mUsersAPI.show(uid, mUserListener);
            }
        }
    };

    /**
     * 微博 OpenAPI 回调接口。
     */
    private RequestListener mUserListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty response gets a toast. Otherwise name, id, profile_image_url and gender are
            // read and uploaded. A missing key throws JSONException, which is only printed, so the
            // user sees no message.
            if (!TextUtils.isEmpty(response)) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String nick_name = jsonObject.getString("name");
                    String uid = jsonObject.getString("id");
                    String avatar_img = jsonObject.getString("profile_image_url");
                    String gender = jsonObject.getString("gender");
                    // Sex codes are 1 for male, 0 for female and 2 otherwise; for example gender
                    // "m" gives "1", and an unlisted value such as "n" keeps "2".
                    String sex = "2";
                    if ("m".equals(gender)) {
                        sex = "1";
                    } else if ("f".equals(gender)) {
                        sex = "0";
                    }

                    uploadSinaData(nick_name, uid, avatar_img, sex);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                showToast(R.string.fragment_third_login_sina_get_info);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            showToast(R.string.fragment_third_login_sina_approve_fail);
        }
    };

    /************************ qq登录 *****************************/
    Tencent mTencent;

    /**
     * QQ login result handler. onComplete treats the response as a JSONObject, takes access_token
     * and openid, and fetches the user's profile with a plain AsyncHttpClient GET. Any failure in
     * these steps shows showFailInfo; onError and onCancel do nothing.
     */
    IUiListener loginListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            try {
                final String token = values.getString("access_token");
                final String openId = values.getString("openid");
                AsyncHttpClient mClient = new AsyncHttpClient();
                String url = String.format("https://graph.qq.com/user/get_user_info?access_token=%s&oauth_consumer_key=YOUR_QQ_APP_ID&openid=%s", token, openId);
                mClient.get(getActivity(), Apis.serverUrl(url), new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {

                        try {
                            // The body is decoded with the platform default charset before being
                            // parsed as JSON.
                            String result = new String(bytes);
                            JSONObject jsonObject = new JSONObject(result);
                            String nick_name = jsonObject.getString("nickname");
                            String sex_name = jsonObject.getString("gender");
                            // Same coding as the Weibo path: "男" gives 1, "女" gives 0, and
                            // anything else stays 2.
                            String sex = "2";
                            if ("男".equals(sex_name)) {
                                sex = "1";
                            } else if ("女".equals(sex_name)) {
                                sex = "0";
                            }
                            // Only the open id, nickname and sex code are uploaded; the access
                            // token is used for the profile fetch alone.
                            uploadQQData(openId, nick_name, sex);
                        } catch (Exception e) {
                            showFailInfo();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        showFailInfo();
                    }
                });
            } catch (Exception e) {
                showFailInfo();
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }

    };

    /**
     * A long toast shared by every failure point in the QQ flow.
     */
    void showFailInfo() {
        Toast.makeText(getActivity(), "获取信息失败，请稍后重试", Toast.LENGTH_LONG).show();
    }

    /***************** 公共代码 *******************/
    @OnClick(R.id.btn_sina)
    void sinaLogin() {
        // mSsoHandler stays null when its construction in init threw, and in that case a toast
        // replaces the authorization.
        if (mSsoHandler != null) {
            // Must be set before authorize so that the SSO result coming back through
            // onActivityResult is forwarded.
            loginType = LOGIN_SINA_TYPE;
            mSsoHandler.authorize(mLoginListener);
        } else {
            showToast(R.string.fragment_third_login_sina_init_fail);
        }
    }

    @OnClick(R.id.btn_qq)
    void qqLogin() {
        // Requests the "all" scope and reports to loginListener.
        mTencent.login(this, "all", loginListener);
    }

    int loginType;

    //qq登录数据上传
    void uploadQQData(String openId, String nick_name, String sex) {
        ThridPartLoginApi api = ThridPartLoginApi.qqLogin(getActivity(), openId, nick_name, sex, getSimpleHttpResponHandler(null));
        api.start();
    }

    //微信登录数据上传
    public void onEventMainThread(WechatInfo info) {
        if (info != null) {
            ThridPartLoginApi api = ThridPartLoginApi.wechatLogin(getActivity(), info.getOpenid(), info.getNickname(), info.getSex(), getSimpleHttpResponHandler(null));
            api.start();
        }
    }

    /**
     * Shows the loading dialog as soon as it is called, so callers create the handler right before
     * starting a request. On success it stores the user and opens AppendUserInfoActivity but does
     * not call finish, so this screen stays in the back stack.
     */
    SimpleHttpResponHandler<User> getSimpleHttpResponHandler(final String img_url) {
        loadingDialog.show();
        return new SimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User user) {
                //保存用户信息到本地
                UserManager.getInstance().add(user);
                //跳转到追问用户信息页
                startActivity(createIntent(AppendUserInfoActivity.class));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from dismissing is swallowed so that onFinish always completes.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {

                }
            }
        };
    }

    void uploadSinaData(String nick_name, String uid, String avatar_img, String gender) {
        Logger.i("nick_name = %s, uid = %s", nick_name, uid);
        // The avatar URL is handed to the response handler rather than sent with the login
        // request.
        ThridPartLoginApi api = ThridPartLoginApi.sinaLogin(getActivity(), uid, nick_name, gender, getSimpleHttpResponHandler(avatar_img));
        api.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (loginType == LOGIN_SINA_TYPE && mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The close notice is posted before unregistering, and isOpen is cleared last.
        EventBus.getDefault().post(new LoginBackTransfer());
        EventBus.getDefault().unregister(this);
        isOpen = false;
    }

    /**
     * Each SDK client is created in its own try block, so one failure leaves the others usable; a
     * failed client stays null. context is cast to Activity for the SSO handler, so callers must
     * pass an Activity, as onCreate does.
     */
    void init(Context context) {
        try {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception e) {

        }

        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        } catch (Exception e) {

        }

        try {
            AuthInfo mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                    "email,direct_messages_read,direct_messages_write," +
                            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                            "follow_app_official_microblog," + "invitation_write");
            mSsoHandler = new SsoHandler((Activity) context, mAuthInfo);
        } catch (Exception e) {

        }
    }

}
