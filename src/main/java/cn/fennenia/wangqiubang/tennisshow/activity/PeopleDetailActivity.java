/*
 * Shows one user's profile page, identified by the "mUserId" intent extra. onCreate binds the
 * views, wires the back button and the refresh hook, and calls getData. getData starts two
 * requests: the profile and the user's recent posts. On a profile success, showData fills the
 * texts and the follow button and loads the avatar, both as a small image and as a blurred
 * background. It also stores the model in the local database and in RongIM's user cache. On a
 * posts success, showDsycn fills a row of thumbnails. personModel is shared state: it is null
 * until the profile arrives, so singleChat and the posts click fall back to the name "好友".
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.wangqiubang.tennisshow.handle.ShowInfoHandle;
import cn.fennenia.wangqiubang.tennisshow.model.DsycnModel;
import cn.fennenia.wangqiubang.tennisshow.model.PersonModel;

import com.litesuits.common.assist.Check;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renrora.BaseActivity;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.library.R;
import com.renrora.sql.LiteSql;
import com.renrora.viewcontrol.SimpleHttpResponHandler;
import com.renrora.viewcontrol.SimpleViewControl;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;

/**
 * The fields are filled by PeopleDetailActivity$$ViewInjector when ButterKnife.inject runs. They
 * are null before that call.
 */
public class PeopleDetailActivity extends BaseActivity {


    /**
     * This id comes from the library's imported R class; every other field here uses the app's
     * cn.fennenia.wqb.R ids.
     */
    @InjectView(R.id.btn_back)
    LinearLayout btnBack;
    @InjectView(cn.fennenia.wqb.R.id.img_follow)
    ImageView imgFollow;
    @InjectView(cn.fennenia.wqb.R.id.txt_follow)
    TextView txtFollow;
    @InjectView(cn.fennenia.wqb.R.id.btn_follow)
    LinearLayout btnFollow;
    @InjectView(cn.fennenia.wqb.R.id.img_avatar)
    ImageView imgAvatar;
    @InjectView(cn.fennenia.wqb.R.id.txt_name)
    TextView txtName;
    @InjectView(cn.fennenia.wqb.R.id.txt_ntrp_and_ballage)
    TextView txtNtrpAndBallage;
    @InjectView(cn.fennenia.wqb.R.id.txt_point)
    TextView txtPoint;
    @InjectView(cn.fennenia.wqb.R.id.txt_content)
    TextView txtContent;
    @InjectView(cn.fennenia.wqb.R.id.txt_follow_number)
    TextView txtFollowNumber;
    @InjectView(cn.fennenia.wqb.R.id.btn_follow_number)
    LinearLayout btnFollowNumber;
    @InjectView(cn.fennenia.wqb.R.id.txt_fans_number)
    TextView txtFansNumber;
    @InjectView(cn.fennenia.wqb.R.id.btn_fans_number)
    LinearLayout btnFansNumber;
    @InjectView(cn.fennenia.wqb.R.id.txt_gift_number)
    TextView txtGiftNumber;
    @InjectView(cn.fennenia.wqb.R.id.btn_gift_number)
    LinearLayout btnGiftNumber;
    @InjectView(cn.fennenia.wqb.R.id.txt_activity_number)
    TextView txtActivityNumber;
    @InjectView(cn.fennenia.wqb.R.id.txt_info)
    TextView txtInfo;
    @InjectView(cn.fennenia.wqb.R.id.ll_chat)
    LinearLayout llChat;
    @InjectView(cn.fennenia.wqb.R.id.slChild)
    LinearLayout slChild;
    @InjectView(cn.fennenia.wqb.R.id.flParent)
    FrameLayout flParent;
    @InjectView(cn.fennenia.wqb.R.id.ll_img_parent)
    LinearLayout llImgParent;
    @InjectView(cn.fennenia.wqb.R.id.iv_people_detail_blurry)
    ImageView iv_people_detail_blurry;
    @InjectView(cn.fennenia.wqb.R.id.ll_people_detail_activity)
    LinearLayout ll_people_detail_activity;
    /**
     * Guards the layout-pass blur. The listener added in onCreate stays registered, so it is
     * called on every layout pass. It blurs only while this flag is true. goToBlury clears the
     * flag, whether it was called from layout or after the avatar loaded.
     */
    boolean once  = true;

    /**
     * Only the chat row is handled. The injector calls this method through its debouncing
     * listener.
     */
    @OnClick({cn.fennenia.wqb.R.id.ll_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case cn.fennenia.wqb.R.id.ll_chat:
                singleChat();
                break;
        }
    }

    /**
     * Can run before the profile has loaded: the chat is then opened with mUserId and the
     * placeholder nickname "好友", and the real name is used once showData has set personModel.
     */
    void singleChat() {
        String nickanme = "好友";
        if (personModel != null)
            nickanme = personModel.getNickname();
        GroupAndUserHelper.startPrivateChat(this, mUserId, nickanme);
    }

    /**
     * Set only by showData, so it remains null if the profile request never succeeds.
     */
    PersonModel personModel;
    SimpleViewControl<PersonModel> simpleViewControl;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must come after setContentView, because it looks every field up in
        // the content view; earlier, each required lookup would fail.
        setContentView(cn.fennenia.wqb.R.layout.activity_people_detail);
        ButterKnife.inject(this);
        mUserId = getStringExtra("mUserId");
        btnBack.setOnClickListener(v -> finish());
        // These local variables shadow the injected fields of the same names but resolve to the
        // same views.
        FrameLayout flParent = (FrameLayout) findViewById(cn.fennenia.wqb.R.id.flParent);
        View slChild = this.findViewById(cn.fennenia.wqb.R.id.slChild);
        simpleViewControl = new SimpleViewControl<PersonModel>(flParent, slChild);
        // The refresh callback reruns getData, which starts both requests again.
        simpleViewControl.setRefresh(() -> getData());
        iv_people_detail_blurry.getViewTreeObserver().addOnGlobalLayoutListener(()->{
            if(once){
                // A spec of size 0 with mode UNSPECIFIED lets the image view measure to its
                // content's natural size. The view is then laid out at the origin with that size
                // and its drawing cache is built, so Blurry has pixels to capture.
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                iv_people_detail_blurry.measure(width,height);
                iv_people_detail_blurry.layout(0,0,iv_people_detail_blurry.getMeasuredWidth(),iv_people_detail_blurry.getMeasuredHeight());
                iv_people_detail_blurry.setDrawingCacheEnabled(true);
                iv_people_detail_blurry.buildDrawingCache();
                goToBlury();
            }
        });
        getData();
    }

    /**
     * sampling(10) scales the capture down by a factor of 10 before blurring. The blurred bitmap
     * is written back into the same view it was captured from, so calling this a second time blurs
     * an already blurred image.
     */
    private void goToBlury() {
        Blurry.with(this)
                .sampling(10)
                .capture(iv_people_detail_blurry)
                .into(iv_people_detail_blurry);
        once = false;
    }

    private void showData(PersonModel personModel) {
        this.personModel = personModel;
        txtName.setText(personModel.getNickname());
        // Builds the rating line; the years-played part is fixed at 0. For example, an NTRP of 3.5
        // gives "NTRP3.5|球龄0年".
        txtNtrpAndBallage.setText("NTRP" + personModel.getNtrp() + "|球龄0年");
        txtPoint.setText("积分：" + 0);
        // The user id is compared as a string. When the profile is the current user's own, follow
        // and chat are hidden. Nothing here makes them visible again.
        if (UserManager.getInstance().isMyself("" + personModel.getUser_id())) {
            btnFollow.setVisibility(View.GONE);
            llChat.setVisibility(View.GONE);
        }
        changeFollowState(personModel);

        txtFollowNumber.setText(personModel.getFollowed_num());
        txtFansNumber.setText(personModel.getFans_num());
        txtGiftNumber.setText(personModel.getReward_num());
        txtInfo.setText(personModel.getIntro());
        ImageLoaderManager.getInstance().displayImage(personModel.getAvatar_uri(), imgAvatar, cn.fennenia.wqb.R.drawable.default_avater,180);
        // The background is hidden while the avatar downloads. onLoadingComplete blurs it and
        // reveals it. The failure and cancel callbacks are empty, so in those cases it stays
        // invisible.
        iv_people_detail_blurry.setVisibility(View.INVISIBLE);
        if(!Check.isEmpty(personModel.getAvatar_uri())){
            ImageLoader.getInstance().displayImage(personModel.getAvatar_uri(), iv_people_detail_blurry, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    goToBlury();
                    iv_people_detail_blurry.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }else {
            // With no avatar URI, nothing is loaded, and the view is shown with whatever the
            // layout already holds.
            iv_people_detail_blurry.setVisibility(View.VISIBLE);
        }
        txtActivityNumber.setText(personModel.getShow_num());
    }

    /**
     * Hands the follow icon, label, button, current followed flag and user id to a new
     * ShowInfoHandle. When the handle reports a new follow type, the callback stores it in the
     * model and calls this method again. That rebuilds the handle with the updated flag, so each
     * change re-binds the button to the current state.
     */
    void changeFollowState(PersonModel personModel) {
        ShowInfoHandle showInfoHandle = new ShowInfoHandle(getActivity());
        showInfoHandle.changeFollowState(imgFollow, txtFollow, btnFollow, personModel.getIs_followed(), "" + personModel.getUser_id(), new ShowInfoHandle.Call() {
            @Override
            public void callBack(String type) {
                personModel.setIs_followed(type);
                changeFollowState(personModel);

            }
        });

    }


    private void showDsycn(ArrayList<DsycnModel> dsycnModel) {
        // Clearing first keeps a refresh from appending a second set of thumbnails.
        llImgParent.removeAllViews();
        for (DsycnModel item : dsycnModel) {
            // Inflating with attachToRoot false gives the image layout params from llImgParent
            // without adding it; it is added explicitly after its image is requested.
            ImageView imageView = (ImageView) this.getLayoutInflater().inflate(cn.fennenia.wqb.R.layout.item_people_detail_img, llImgParent, false);
            String url;
            // pic_uri may be a JSON array of URIs, in which case the first one is shown:
            // '["a.jpg","b.jpg"]' gives "a.jpg". If parsing fails, the raw string is used: "a.jpg"
            // stays "a.jpg", and "[]" also falls back to "[]" because getString(0) throws.
            try {
                url = new JSONArray(item.getPic_uri()).getString(0);
            } catch (Exception e) {
                url = item.getPic_uri();
            }
            ImageLoaderManager.getInstance().displayImage(url, imageView, cn.fennenia.wqb.R.drawable.icon_error);
            llImgParent.addView(imageView);
        }
        // The click-through to PeopleTrendsActivity is installed only when there is at least one
        // post. It passes the user id as "id" and the nickname, or "好友", as "name".
        if (!dsycnModel.isEmpty()) {
            ll_people_detail_activity.setOnClickListener(v -> {
                Intent intent = new Intent(this, PeopleTrendsActivity.class);
                intent.putExtra("id", mUserId);
                intent.putExtra("name", personModel != null ? personModel.getNickname() : "好友");
                startActivity(intent);
            });
        }
    }

    /**
     * The two requests are independent and may finish in either order. Only the profile handler is
     * attached to simpleViewControl.
     */
    void getData() {
        SimpleHttpResponHandler<PersonModel> showInfoModelSimpleHttpResponHandler = new SimpleHttpResponHandler<PersonModel>() {
            @Override
            public void onSucess(Map<String, String> headers, PersonModel showInfoModel) {
                super.onSucess(headers, showInfoModel);
                showData(showInfoModel);
                // Deletes every stored PersonModel row with this user_id, then writes the fresh
                // model, so the local copy is replaced rather than duplicated.
                LiteSql sql = new LiteSql(getActivity());
                ArrayList<PersonModel> removeList = sql.query(PersonModel.class, "user_id", "" + showInfoModel.getUser_id());
                sql.delete(removeList);
                sql.update(showInfoModel);
                // Updates RongIM's cached name and avatar for this user, so chat screens show the
                // values just loaded.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + showInfoModel.getUser_id(), showInfoModel.getNickname(), Uri.parse(showInfoModel.getAvatar_uri())));
            }
        };
        showInfoModelSimpleHttpResponHandler.setViewContorl(simpleViewControl);
        RongIMApi api = RongIMApi.personPage(getActivity(), "" + mUserId, showInfoModelSimpleHttpResponHandler);
        api.start();

        //用户动态
        SimpleHttpResponHandler<ArrayList<DsycnModel>> dsycn = new SimpleHttpResponHandler<ArrayList<DsycnModel>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<DsycnModel> lists) {
                super.onSucess(headers, lists);
                showDsycn(lists);
            }
        };
        RongIMApi apiDsycn = RongIMApi.personDsycn(getActivity(), "" + mUserId, "", "", dsycn);
        apiDsycn.start();

    }
}
