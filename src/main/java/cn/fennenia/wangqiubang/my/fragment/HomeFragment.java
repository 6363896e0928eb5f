/*
 * Shows the logged-in user's home page: name, NTRP, location, follow/fans/gift counts, wallet
 * figures, sign-in state and new-message tips. onCreateContentView binds the views, registers for
 * EventBus events, and creates the presenter and the geocoder; onShow and later calls need all
 * three. onShow, a UserTransfer event, and a LoginBackTransfer event while logged in each call
 * initMyHomepageUserData. That method requests myHome and, on success, fills the views and stores
 * the model, coin and money. It then resolves the location and asks the presenter to judge the
 * tips. Taps on the rows open screens; tip rows whose tip is showing go through the presenter,
 * which can come back into setTipsVisibility with changePage set.
 */
package cn.fennenia.wangqiubang.my.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.base.LocationManager;
import cn.fennenia.frame.eventbean.LoginBackTransfer;
import cn.fennenia.frame.eventbean.UserTransfer;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.my.activity.ConversationListActivity;
import cn.fennenia.wangqiubang.my.activity.MyFansActivity;
import cn.fennenia.wangqiubang.my.activity.MyFollowActivity;
import cn.fennenia.wangqiubang.my.activity.MyGiftActivity;
import cn.fennenia.wangqiubang.my.activity.MySettingActivity;
import cn.fennenia.wangqiubang.my.activity.MyShareActivity;
import cn.fennenia.wangqiubang.my.activity.MyTrendsActivity;
import cn.fennenia.wangqiubang.my.activity.UserInfoActivity;
import cn.fennenia.wangqiubang.my.fragment.presenter.MyHomePresenter;
import cn.fennenia.wangqiubang.my.fragment.view.MyHomeView;
import cn.fennenia.wangqiubang.my.message.activity.MyMessageActivity;
import cn.fennenia.wangqiubang.my.model.MyHomeModel;
import cn.fennenia.wangqiubang.my.money.MyMoneyActivity;
import cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityActivity;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderKotlinActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.MyWalletActivity;
import cn.fennenia.wqb.R;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.litesuits.common.assist.Check;
import com.litesuits.common.utils.HandlerUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renrora.BaseLazyFragment;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.HttpDownloader;
import com.renrora.incubator.utils.UrlUtil;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.sql.LiteSql;
import com.renrora.view.CallPhoneDialog;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

public class HomeFragment extends BaseLazyFragment implements MyHomeView,OnGetGeoCoderResultListener {
    /**
     * Rewritten from every successful response: true only when sign_in equals "1".
     */
    boolean hasSign=true;
    /**
     * Baidu reverse geocoder. It is recreated with each content view and destroyed in onDestroy.
     * searchButtonProcess uses it, and its results arrive in onGetReverseGeoCodeResult.
     */
    GeoCoder mSearch = null;
    /**
     * The latest successful myHome response, null until the first one arrives. userInfo ignores
     * taps while it is null, and the tip rows pass it to the presenter.
     */
    private MyHomeModel mHomeModel;
    private MyHomePresenter myHomePresenter;
    /**
     * coin holds the response's coin text, or "0" when that is empty; it stays null until a
     * response arrives. wallet() and money() send it as the "coin" extra. money holds the money
     * text, with the same "0" rule.
     */
    String coin;
    String money;
    /**
     * The annotated fields are filled by ButterKnife.inject in onCreateContentView and cleared by
     * the injector's reset, so they are null outside that window.
     */
    @InjectView(R.id.iv_my_homepage_avatar_blured)
    ImageView iv_my_homepage_avatar_blured;
    @InjectView(R.id.tv_my_homepage_sign)
    TextView tv_my_homepage_sign;
    @InjectView(R.id.iv_my_homepage_avatar)
    ImageView iv_my_homepage_avatar;
    @InjectView(R.id.tv_my_homepage_ntrp_and_ballage)
    TextView tv_my_homepage_ntrp_and_ballage;
    @InjectView(R.id.tv_my_homepage_name)
    TextView tv_my_homepage_name;
    @InjectView(R.id.tv_my_homepage_location)
    TextView tv_my_homepage_location;
    @InjectView(R.id.tv_my_homepage_follow_num)
    TextView tv_my_homepage_follow_num;
    @InjectView(R.id.tv_my_homepage_fans_num)
    TextView tv_my_homepage_fans_num;
    @InjectView(R.id.tv_my_homepage_gift_num)
    TextView tv_my_homepage_gift_num;
    @InjectView(R.id.tv_my_homepage_new_message_tip_order)
    TextView tv_my_homepage_new_message_tip_order;
    @InjectView(R.id.tv_my_homepage_new_message_tip_activity)
    TextView tv_my_homepage_new_message_tip_activity;
    @InjectView(R.id.tv_my_homepage_new_message_tip_tennisshow)
    TextView tv_my_homepage_new_message_tip_tennisshow;
    @InjectView(R.id.tv_my_homepage_my_wallet_balance)
    TextView tv_my_homepage_my_wallet_balance;
    @InjectView(R.id.tv_my_homepage_my_wallet_my_money)
    TextView tv_my_homepage_my_wallet_my_money;
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // attachToRoot is false, so the caller adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_my_homepage, container, false);
        // Injection has to come first, because everything after it, and every later callback,
        // reads the bound fields.
        ButterKnife.inject(this, view);
        // greenrobot EventBus throws when an object registers twice. The check lets this method
        // run again when the view is recreated while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh presenter is created per content view, with this fragment as its MyHomeView.
        myHomePresenter = new MyHomePresenter(this);
        // 地理编码查询监听者
        if (mSearch != null) {
            mSearch.destroy();
        }
        // Any previous geocoder is destroyed before replacement, so only one instance delivers
        // results to this fragment.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        return view;
    }

    /**
     * This flag is a field and is never reset. Every onShow adds a layout listener that removes
     * itself after its first layout pass; only the first pass ever runs the blur.
     */
    boolean once = true;

    @Override
    protected void onShow() {
        super.onShow();

        // A new global-layout listener is added on every show. Each removes itself on its first
        // layout callback before checking once.
        iv_my_homepage_avatar_blured.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_my_homepage_avatar_blured.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (once) {
                    iv_my_homepage_avatar_blured.buildDrawingCache();
                    ImageUtil.blurryImage(getActivity(), iv_my_homepage_avatar_blured);
                    iv_my_homepage_avatar_blured.setVisibility(View.VISIBLE);
                    once = false;
                }
            }
        });
        // A logged-out user is sent to LoginActivity each time the page is shown. The
        // LoginBackTransfer handler reloads the data once login succeeds.
        if (UserManager.getInstance().isLogin()) {
            initMyHomepageUserData();
        } else {
            startActivity(createIntent(LoginActivity.class));
        }
    }
    /**
     * Unregisters from EventBus and destroys the geocoder. mSearch keeps pointing to the destroyed
     * instance.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSearch != null) {
            mSearch.destroy();
        }
    }
    /**
     * With EventBus's onEventMainThread naming, these run on the main thread. A UserTransfer
     * reloads with no login check; a LoginBackTransfer reloads only when logged in.
     */
    public void onEventMainThread(UserTransfer userTransfer){
        initMyHomepageUserData();
    }
    public void onEventMainThread(LoginBackTransfer loginBackTransfer){
        if (UserManager.getInstance().isLogin()) {
            initMyHomepageUserData();
        }
    }
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void syncUserData(boolean result) {

    }

    @OnClick(R.id.tv_my_homepage_sign)
    void sign() {
        // hasSign starts true, so taps do nothing until a response reports that the user has not
        // signed in. After a successful sign-in, showSigned() selects the view, and that blocks a
        // second request even though hasSign stays false.
        if(!hasSign &&!tv_my_homepage_sign.isSelected()) {
            goToSign();
        }
    }

    /**
     * Does nothing until the first successful response has set mHomeModel.
     */
    @OnClick(R.id.ll_my_homepage_userinfo)
    void userInfo() {
        if(null != mHomeModel) {
            startActivity(createIntent(UserInfoActivity.class));
        }
    }

    /**
     * When the order tip is showing, the tap goes through the presenter with changePage true.
     * setTipsVisibility's changePage branch hides the tip and opens the screen. Otherwise the
     * screen opens directly.
     */
    @OnClick(R.id.rl_my_homepage_my_order)
    void order() {
        if(tv_my_homepage_new_message_tip_order.getVisibility() == View.VISIBLE) {
            myHomePresenter.newMessageJudge(mHomeModel, true, MyOrderKotlinActivity.class);
        } else {
            startActivity(createIntent(MyOrderKotlinActivity.class));
        }
    }

    @OnClick(R.id.rl_my_homepage_my_activity)
    void activity() {
        if(tv_my_homepage_new_message_tip_activity.getVisibility() == View.VISIBLE) {
            myHomePresenter.newMessageJudge(mHomeModel, true, MyActivityActivity.class);
        } else {
            startActivity(createIntent(MyActivityActivity.class));
        }
    }

    @OnClick(R.id.rl_my_homepage_tennisshow)
    void message() {
        if(tv_my_homepage_new_message_tip_tennisshow.getVisibility() == View.VISIBLE) {
            myHomePresenter.newMessageJudge(mHomeModel, true, MyMessageActivity.class);
        } else {
            startActivity(createIntent(MyMessageActivity.class));
        }
    }

    @OnClick(R.id.rl_my_homepage_my_trends)
    void trends() {
        startActivity(createIntent(MyTrendsActivity.class));
    }

    @OnClick(R.id.ll_my_homepage_conversation_list)
    void conversationList(){
        startActivity(createIntent(ConversationListActivity.class));
    }

    @OnClick(R.id.ll_my_homepage_follow)
    void follow() {
        startActivity(createIntent(MyFollowActivity.class));
    }

    @OnClick(R.id.ll_my_homepage_fans)
    void fans() {
        startActivity(createIntent(MyFansActivity.class));
    }

    @OnClick(R.id.ll_my_homepage_gift)
    void gift() {
        startActivity(createIntent(MyGiftActivity.class));
    }

    /**
     * Sends coin, which is null before the first response, as the "coin" extra.
     */
    @OnClick(R.id.rl_my_homepage_my_wallet)
    void wallet() {
        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
        intent.putExtra("coin",coin);
        startActivity(intent);
    }

    /**
     * Opens the money screen with the coin text, not the money field.
     */
    @OnClick(R.id.ll_my_homepage_my_money)
    void money() {
        Intent intent = new Intent(getActivity(), MyMoneyActivity.class);
        intent.putExtra("coin",coin);
        startActivity(intent);
    }

    @OnClick(R.id.rl_my_homepage_recommend_to_friend)
    void share() {
        startActivity(createIntent(MyShareActivity.class));
    }

    @OnClick(R.id.rl_my_homepage_contact_service)
    void call() {
        goToCall();
    }

    @OnClick(R.id.rl_my_homepage_setting)
    void setting() {
        startActivity(createIntent(MySettingActivity.class));
    }

    /**
     * Two modes. With changePage, activity must be non-null, since equals is called on it. The tip
     * matching that class becomes INVISIBLE, which keeps its space, and the screen opens. Without
     * changePage, the order and tennisshow tips are shown or set GONE from the two flags, the
     * activity tip is left as it is, and the response goes to the presenter's syncUserData with
     * the current user.
     */
    @Override
    public void setTipsVisibility(boolean order, boolean message, MyHomeModel response, boolean changePage, Class activity) {
        if(changePage) {
            if (activity.equals(MyActivityActivity.class)) {
                tv_my_homepage_new_message_tip_activity.setVisibility(View.INVISIBLE);
            }
            if (activity.equals(MyMessageActivity.class)) {
                tv_my_homepage_new_message_tip_tennisshow.setVisibility(View.INVISIBLE);
            }
            if (activity.equals(MyOrderKotlinActivity.class)) {
                tv_my_homepage_new_message_tip_order.setVisibility(View.INVISIBLE);
            }
            startActivity(createIntent(activity));
        }else {
            if (order) {
                tv_my_homepage_new_message_tip_order.setVisibility(View.VISIBLE);
            } else {
                tv_my_homepage_new_message_tip_order.setVisibility(View.GONE);
            }
            if (message) {
                tv_my_homepage_new_message_tip_tennisshow.setVisibility(View.VISIBLE);
            } else {
                tv_my_homepage_new_message_tip_tennisshow.setVisibility(View.GONE);
            }
            User user = UserManager.getInstance().getUser();
            myHomePresenter.syncUserData(user, response);
        }
    }
    /**
     * Only builds the handler and starts the myHome request. All view updates happen in onSucess.
     */
    private void initMyHomepageUserData() {
        SimpleHttpResponHandler<MyHomeModel> responseHandler = new SimpleHttpResponHandler<MyHomeModel>() {
            @Override
            public void onSucess(Map<String, String> headers, MyHomeModel response) {
                super.onSucess(headers, response);
                // Stored before anything else, so userInfo and the tip rows can use the model even
                // if a later step in this callback throws.
                mHomeModel = response;
                // A response with both coordinates is reverse-geocoded; a response missing either
                // one falls back to the device location, which is also uploaded.
                searchButtonProcess(response.getLatitude(),response.getLongitude());
                tv_my_homepage_name.setText(response.getNickname());
                // The spacing differs between the two forms. NTRP "3.5" shows "NTRP 3.5", while
                // "3" has no dot and is replaced with "NTRP3.0".
                tv_my_homepage_ntrp_and_ballage.setText("NTRP " + response.getNtrp());
                if(!response.getNtrp().contains(".")){
                    tv_my_homepage_ntrp_and_ballage.setText("NTRP"+response.getNtrp()+".0");
                }
                // Draws the avatar, falling back to default_avater.
                ImageLoaderManager.getInstance().displayImage(response.getAvatar_uri(),
                        iv_my_homepage_avatar,
                        R.drawable.default_avater, 180);
                // The blurred backdrop stays INVISIBLE while its image loads. It becomes visible
                // after blurring, or at once when there is no avatar URI. If loading fails or is
                // cancelled, it stays hidden.
                iv_my_homepage_avatar_blured.setVisibility(View.INVISIBLE);
                if(!Check.isEmpty(response.getAvatar_uri())) {
                    ImageLoader.getInstance()
                            .displayImage(response.getAvatar_uri(),
                                    iv_my_homepage_avatar_blured,
                                    new ImageLoadingListener() {

                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {

                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view,
                                                                    FailReason failReason) {

                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri, View view,
                                                                      Bitmap loadedImage) {
                                            // The load can finish after the fragment has detached.
                                            // With no activity, the blur is skipped and the view
                                            // stays hidden.
                                            if (getActivity() == null) {
                                                return;
                                            }

                                            // Blurry captures the view's current content, which is
                                            // the image just loaded, and writes a blurred copy
                                            // back into the same view, sampling 10.
                                            Blurry.with(getActivity()).sampling(10).capture(getActivity().findViewById(R.id.iv_my_homepage_avatar_blured)).into((ImageView) getActivity().findViewById(R.id.iv_my_homepage_avatar_blured));
                                            iv_my_homepage_avatar_blured.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {

                                        }
                                    });
                }else {
                    iv_my_homepage_avatar_blured.setVisibility(View.VISIBLE);
                }
                // Caches or downloads the avatar file, named after the URL's file name.
                if (!TextUtils.isEmpty(response.getAvatar_uri())) {
                        updateAvatar(response.getAvatar_uri(), UrlUtil.getFilename(response.getAvatar_uri()));
                }
                //follow_num
                distinguishNullAndAssignment(tv_my_homepage_follow_num, response.getFollowed_num());
                //fans_num
                distinguishNullAndAssignment(tv_my_homepage_fans_num, response.getFans_num());
                //reward_num
                distinguishNullAndAssignment(tv_my_homepage_gift_num, response.getReward_num());
                //coin
                distinguishNullAndAssignment(tv_my_homepage_my_wallet_my_money, response.getCoin());
                // Money is shown with "¥" and gets ".00" only when there is no dot. For example,
                // "12" shows "¥12.00", "12.5" shows "¥12.5", and empty shows "¥0.00".
                if(TextUtils.isEmpty(response.getMoney())) {
                    money="0";
                    tv_my_homepage_my_wallet_balance.setText("¥0.00");
                }else{
                    money=response.getMoney();
                    if(response.getMoney().contains(".")){
                        tv_my_homepage_my_wallet_balance.setText("¥" + response.getMoney());
                    }else{
                        tv_my_homepage_my_wallet_balance.setText("¥" + response.getMoney()+".00");
                    }
                }if(TextUtils.isEmpty(response.getCoin())){
                    coin = "0";
                }else {
                    coin=response.getCoin();
                }
                // sign_in must be non-null here. Only "1" counts as signed, and any other value
                // makes the sign button tappable again.
                if (response.getSign_in().equals("1")) {
                    hasSign = true;
                    showSigned();
                } else {
                    hasSign = false;
                    showUnsigned();
                }
                LiteSql liteSql = new LiteSql(getActivity());
                liteSql.query(MyHomeModel.class);

                // This runs after the view updates, so a failure while reporting the user info
                // does not leave the page half-filled.
                setCustomUserInfo(response);

                // 判断新消息提示的显示状态
                myHomePresenter.newMessageJudge(response, false, null);
            }
        };
        // UserApi.myHome builds the request around the handler, and start() sends it.
        BaseApi api = UserApi.myHome(getActivity(), responseHandler);
        api.start();
    }

    /**
     * Uses the location LocationManager already holds. City and district are joined with no
     * separator, and the coordinates are uploaded as strings with the user id. The plain handler
     * reacts to nothing.
     */
    private void goToLocation() {
        BDLocation mLocation = LocationManager.getInstance().getBdLocation();
        tv_my_homepage_location.setText(mLocation.getCity() + mLocation.getDistrict());
        SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>();
        BaseApi api = UserApi.uploadLocation(getActivity(), "" + mLocation.getLatitude(), "" + mLocation.getLongitude(), UserManager.getInstance().getUserID(), responseHandler);
        api.start();
    }

    /**
     * This reports the nickname to the MobileDispatcher agent, keyed by the server user id. The
     * token, email and "bonnie" entries are sent as null.
     */
    private void setCustomUserInfo(MyHomeModel response) {
        Map<String, String> ext_user_info = new HashMap<String, String>();
        ext_user_info.put("cwsa_user_name", response.getNickname());
        ext_user_info.put("cwsa_user_token", null);
        ext_user_info.put("cwsa_user_email", null);
        ext_user_info.put("bonnie", null);
        String id = response.getUser_id();
        MobileDispatcher.setCustomUserInfo(id, ext_user_info);
    }
    /**
     * The two conditions are complements, so exactly one branch runs: either upload the device
     * location or reverse-geocode the server's coordinates.
     */
    private void searchButtonProcess(String latitude, String longitude) {
        if(Check.isEmpty(latitude)||Check.isEmpty(longitude)) {
            goToLocation();
        }
        if(!Check.isEmpty(latitude)&&!Check.isEmpty(longitude)) {
            // Each string is parsed with Float.valueOf and widened to double for LatLng. A
            // non-numeric value throws NumberFormatException.
            LatLng ptCenter = new LatLng(Float.valueOf(latitude),Float.valueOf(longitude));
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        }
    }

    /**
     * If the path derived from the URL already exists, the avatar view is just tagged with it.
     * Otherwise a background thread downloads into the save directory under filename.
     */
    private void updateAvatar(final String url, final String filename) {
        String avatarUrl = UrlUtil.getFilePath(url);
        File avatarFile = new File(avatarUrl);
        if (avatarFile.exists()) {
            iv_my_homepage_avatar.setTag(avatarUrl);
        } else {
            new Thread() {
                @Override
                public void run() {
                    HttpDownloader httpDownloader = new HttpDownloader();
                    // downFile returns -1 on failure, and in that case nothing is tagged or
                    // redrawn.
                    int flag = httpDownloader.downFile(url, ZwyContextKeeper.getSavePath(), filename);
                    if (flag != -1) {
                        final String file_path = ZwyContextKeeper.getSavePath() + filename;
                        iv_my_homepage_avatar.setTag(file_path);
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoaderManager.getInstance().displayImage("file://" + file_path,
                                        iv_my_homepage_avatar,
                                        R.drawable.default_avater, 180);
                            }
                        });

                    }
                }
            }.start();
        }
    }

    /**
     * Both null and "" become "0", so the count views never show as blank.
     */
    private void distinguishNullAndAssignment(TextView tv, String response) {
        if (TextUtils.isEmpty(response)) {
            tv.setText("0");
        } else {
            tv.setText(response);
        }
    }

    /**
     * The dialog's call option starts ACTION_CALL, which dials the service number from the string
     * resource directly and needs the CALL_PHONE permission. Cancel dismisses the dialog.
     */
    private void goToCall() {
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getActivity(),R.style.order_unsubcribe_dialog);
        callPhoneDialog.setOnClickListener(new CallPhoneDialog.OnClickListener() {
            @Override
            public void call() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+getString(R.string.activity_my_home_service_phone_number)));
                startActivity(intent);
            }

            @Override
            public void cancel() {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show();
    }
    /**
     * On success, the button switches to its signed state and a toast confirms it. On failure, the
     * server's error text is shown as a toast.
     */
    private void goToSign() {
        SimpleHttpResponHandler<Object> responseHanlder = new SimpleHttpResponHandler<Object>() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                showSigned();
                showToast("签到成功");
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showToast(error);
            }
        };

        BaseApi api = UserApi.sign(getActivity(), responseHanlder);
        api.start();
    }

    /**
     * The selected state is also what sign() checks, so this change alone stops further sign
     * requests.
     */
    private void showSigned() {
        tv_my_homepage_sign.setSelected(true);
        tv_my_homepage_sign.setText("已签到");
    }

    /**
     * Clears the selected state, which together with hasSign being false lets sign() send a
     * request.
     */
    private void showUnsigned() {
        tv_my_homepage_sign.setSelected(false);
        tv_my_homepage_sign.setText("签到");
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error keeps the current text, which may be the city and district
        // set by goToLocation.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        tv_my_homepage_location.setText(result.getAddress());
    }
}
