package cn.fennenia.wangqiubang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.base.Constant;
import cn.fennenia.frame.base.MenuManager;
import cn.fennenia.frame.base.SharedPreferencesManager;
import cn.fennenia.frame.eventbean.LoginBackTransfer;
import cn.fennenia.frame.util.CityUtil;
import cn.fennenia.frame.util.EventBusUtil;
import cn.fennenia.wangqiubang.my.fragment.presenter.MyHomePresenter;
import cn.fennenia.wangqiubang.my.fragment.view.MyHomeView;
import cn.fennenia.wangqiubang.my.model.MyHomeModel;
import cn.fennenia.wangqiubang.tennisshow.activity.PeopleDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupCache;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.GroupRefresh;
import cn.fennenia.wangqiubang.tennisshow.model.PersonModel;
import cn.fennenia.wangqiubang.tennisshow.model.TokenModel;
import cn.fennenia.wqb.R;

import com.renrora.ActivityManager;
import com.renrora.BaseActivity;
import com.renrora.Logger;
import com.renrora.ViewFragmentPari;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.sql.LiteSql;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Main screen with five tabs. It implements MyHomeView so MyHomePresenter can toggle the
 * new-message tip on the "my" tab.
 */
public class MainActivity extends BaseActivity implements MyHomeView {
    @InjectView(com.renrora.sticker.R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.iv_main_mine_tip)
    ImageView iv_main_mine_tip;
    MenuManager menuManager;
    MyHomePresenter myHomePresenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(baidumapsdk.demo.R.layout.activity_main);
        // Registered here and unregistered in onDestroy. Both onEventMainThread handlers depend on
        // this registration.
        EventBus.getDefault().register(this);
        final ArrayList<ViewFragmentPari> list = new ArrayList<ViewFragmentPari>();
        myHomePresenter = new MyHomePresenter(this);

        // The order of this list fixes the tab positions: 0 is tennis show, 1 is order, and the
        // last index is "my".
        list.add(new ViewFragmentPari(findViewById(R.id.btn_tennisshow), new cn.fennenia.wangqiubang.tennisshow.fragment.HomeFragment()));
        list.add(new ViewFragmentPari(findViewById(R.id.btn_order), new cn.fennenia.wangqiubang.order.fragment.HomeFragment()));
        list.add(new ViewFragmentPari(findViewById(R.id.btn_activity), new cn.fennenia.wangqiubang.activity_module.fragment.HomeFragment()));
        list.add(new ViewFragmentPari(findViewById(R.id.btn_study), new cn.fennenia.wangqiubang.study.fragment.HomeFragment()));
        list.add(new ViewFragmentPari(findViewById(R.id.btn_my), new cn.fennenia.wangqiubang.my.fragment.HomeFragment()));
        menuManager = new MenuManager(mViewpager, getSupportFragmentManager(), list);
        menuManager.setCall(new MenuManager.Call() {

            @Override
            public void callback(int postion, ViewFragmentPari viewFragmentPari) {
                // Only non-"my" tabs are saved as the main position. After logout,
                // LoginBackTransfer can then restore a tab that does not need a login. Switching
                // to "my" hides the tip instead.
                if (postion != list.size() - 1) {
                    checkNewMessage();
                    SharedPreferencesManager.getInstance().setMainFragmentPosition(MainActivity.this, postion);
                }
                if (postion == list.size() - 1) {
                    iv_main_mine_tip.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 设置切换到主页(tennisShow)
        menuManager.setSelection(0);
        checkNewMessage();
        CityUtil cityUtil = new CityUtil(getActivity());
        cityUtil.updateDb();
        getRongImToken();
    }


    /**
     * Logged-out users make no request. The result goes to the presenter, which reports back
     * through setTipsVisibility.
     */
    private void checkNewMessage() {
        if (UserManager.getInstance().isLogin()) {
            SimpleHttpResponHandler<MyHomeModel> responseHandler = new SimpleHttpResponHandler<MyHomeModel>() {
                @Override
                public void onSucess(Map<String, String> headers, MyHomeModel myHomeModel) {
                    super.onSucess(headers, myHomeModel);
                    myHomePresenter.newMessageJudge(myHomeModel, false, null);
                }
            };
            BaseApi api = UserApi.myHome(getActivity(), responseHandler);
            api.start();
        }
    }

    /**
     * 获取融云im服务token
     * 不管成功失败都连接服务
     */
    private void getRongImToken() {
        // Only a successful response replaces Constant.RONG_TOKEN. On exception or failure, the
        // connect uses whatever token is already stored, which may be from an earlier session.
        SimpleHttpResponHandler<TokenModel> simpleHttpResponHandler = new SimpleHttpResponHandler<TokenModel>() {
            @Override
            public void onSucess(Map<String, String> headers, TokenModel info) {
                Constant.RONG_TOKEN = info.getToken();
                connectService(Constant.RONG_TOKEN);
            }

            @Override
            public void onException(Throwable error) {
                super.onException(error);
                connectService(Constant.RONG_TOKEN);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                connectService(Constant.RONG_TOKEN);
            }
        };
        RongIMApi api = RongIMApi.getRongImToken(getActivity(), simpleHttpResponHandler);
        // When logged out, no request starts, so nothing connects to the IM service.
        if (UserManager.getInstance().isLogin()) {
            api.start();
        }

    }

    boolean rongConnectFailed;

    private void connectService(String token) {
        // A connect error is remembered, and the next resume requests a new token and connects
        // again.
        RongIMApi.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Logger.e("onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Logger.e(userId);
                //刷新我参加的群组
                EventBusUtil.groupRefresh();
                //初始化提供群信息和具体信息
                initRongIm();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
                rongConnectFailed = true;
            }
        });
    }

    long back_time;

    @Override
    public void onBackPressed() {
        // back_time starts at 0, so the first press always shows the toast. A second press within
        // 5000 ms exits every activity.
        if (System.currentTimeMillis() - back_time > 5000) {
            back_time = System.currentTimeMillis();
            showToast(R.string.quit_app);
        } else {
            ActivityManager.getInstance().exit();
            super.onBackPressed();
        }

    }

    /**
     * onResume posts GroupRefresh, so this runs on every resume and after each connect. It
     * requests up to 1000 groups starting at "0". onlySucess clears the local group store, and
     * onSucess adds the returned list.
     */
    public void onEventMainThread(GroupRefresh g) {
        SimpleHttpResponHandler<ArrayList<GroupItemModel>> httpResponHandler = new SimpleHttpResponHandler<ArrayList<GroupItemModel>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<GroupItemModel> groupItemModels) {
                super.onSucess(headers, groupItemModels);
                GroupAndUserHelper.addAllGroup(groupItemModels);
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                GroupAndUserHelper.deleeAllGroup();

            }
        };
        RongIMApi api = RongIMApi.getGroupList(getActivity(), "0", "1000", httpResponHandler);
        // This is gated on the user token being non-empty, not on isLogin.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            api.start();
        }
    }


    /**
     * 刷新主页选择状态
     *
     * @param loginBackTransfer
     */
    public void onEventMainThread(LoginBackTransfer loginBackTransfer) {
        // This only applies while logged out. It returns to the last saved non-"my" tab.
        if (menuManager != null && !UserManager.getInstance().isLogin()) {
            menuManager.setSelection(SharedPreferencesManager.getInstance().getMainFragmentPosition(MainActivity.this));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusUtil.groupRefresh();
        if (rongConnectFailed) {
            rongConnectFailed = false;
            getRongImToken();
        }
    }

    @Override
    public void syncUserData(boolean sucess) {

    }

    @Override
    public void setTipsVisibility(boolean noteData, boolean newMsg, MyHomeModel myHomeModel, boolean needChangeActivity, Class nextActivity) {
        // The tip is shown when either noteData or newMsg is true.
        if (noteData) {
            iv_main_mine_tip.setVisibility(View.VISIBLE);
        } else if (newMsg) {
            iv_main_mine_tip.setVisibility(View.VISIBLE);
        } else {
            iv_main_mine_tip.setVisibility(View.INVISIBLE);
        }
    }


    void initRongIm() {
        /**
         * 设置用户信息的提供者。
         */
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String userId) {
                //根据 userId 去你的用户系统里查询对应的用户信息返回给融云SDK。
                final LiteSql sql = new LiteSql(getActivity());
                List<PersonModel> list = sql.query(PersonModel.class);
                for (PersonModel personModel : list) {
                    if (userId.equals("" + personModel.getUser_id())) {
                        return new UserInfo(userId, personModel.getNickname(), Uri.parse(personModel.getAvatar_uri()));
                    }
                }
                // 本地没有缓存时从服务器获取，获取后刷新融云缓存
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RongIMApi api = RongIMApi.personPage(getActivity(), userId, new SimpleHttpResponHandler<PersonModel>() {
                            @Override
                            public void onSucess(Map<String, String> headers, PersonModel personModel) {
                                super.onSucess(headers, personModel);
                                // Rows with the same user_id are deleted before writing, so the
                                // table keeps one row per user.
                                ArrayList<PersonModel> removeList = sql.query(PersonModel.class, "user_id", "" + personModel.getUser_id());
                                sql.delete(removeList);
                                sql.update(personModel);
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, personModel.getNickname(), Uri.parse(personModel.getAvatar_uri())));
                            }
                        });
                        api.start();
                    }
                });
                return null;
            }
        }, true);

        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(final String groupId) {
                // Works the same way as the user lookup. Groups always carry an empty portrait
                // Uri.
                final LiteSql sql = new LiteSql(getActivity());
                List<GroupCache> list = sql.query(GroupCache.class);
                for (GroupCache groupCache : list) {
                    if (groupId.equals("" + groupCache.getId())) {
                        return new Group(groupId, groupCache.getName(), Uri.parse(""));
                    }
                }
                // 本地没有缓存时从服务器获取，获取后刷新融云缓存
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RongIMApi api = RongIMApi.getGroupInfo(getActivity(), groupId, new SimpleHttpResponHandler<GroupItemModel>() {
                            @Override
                            public void onSucess(Map<String, String> headers, GroupItemModel info) {
                                super.onSucess(headers, info);
                                GroupCache cache = new GroupCache(info);
                                sql.update(cache);
                                RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, cache.getName(), Uri.parse("")));
                            }
                        });
                        api.start();
                    }
                });

                return null;
            }
        }, true);

        GroupAndUserHelper.behaviorOnclick(new GroupAndUserHelper.UserPortraitOnclickLisener() {
            @Override
            public void onlick(UserInfo userInfo) {
                // Tapping the customer service portrait does nothing. Any other user opens
                // PeopleDetailActivity.
                if (!GroupAndUserHelper.customerServiceUserId.equals(userInfo.getUserId())) {
                    String mUserId = userInfo.getUserId();
                    Intent intent = new Intent(getActivity(), PeopleDetailActivity.class);
                    intent.putExtra("mUserId", "" + mUserId);
                    startActivity(intent);
                }
            }
        });
    }
}
