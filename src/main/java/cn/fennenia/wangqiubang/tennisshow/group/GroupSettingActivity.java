/*
 * Shows a chat group's profile screen. It loads the group's info through RongIMApi, shows it, and
 * writes it to a local cache. The group master can edit the name or notice in TextEditActivity and
 * toggle the private flag. Any member can mute the group, clear its messages or quit it. getData
 * fills mGroupItemModel, isMaster and isPrivate. The edit, privacy and quit paths read those
 * values, so they rely on a load that has completed. The mute state is kept per user and per group
 * in preferences and is pushed to RongIM on every checkbox change.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.dialog.LoadingDialog;
import cn.fennenia.frame.util.EventBusUtil;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.people.PeopleListActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupCache;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.incubator.utils.PrefUtils;
import com.renrora.sql.LiteSql;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleHttpResponHandler;
import com.renrora.viewcontrol.SimpleViewControl;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the checked-change listener so the mute checkbox reports straight to this activity.
 */
public class GroupSettingActivity extends SimpleTitleActivity implements CompoundButton.OnCheckedChangeListener {


    @InjectView(R.id.ll_meb)
    LinearLayout mLlMeb;//群成员
    @InjectView(R.id.ll_name)
    LinearLayout mLlName;//群聊名称
    @InjectView(R.id.ll_number)
    LinearLayout mLlNumber;//群聊号

    @InjectView(R.id.ll_gg)
    LinearLayout mLlGg;//群公告

    @InjectView(R.id.ll_clear)
    LinearLayout mLlClear;

    @InjectView(R.id.tv_name)
    TextView mTvName;

    @InjectView(R.id.tv_count)
    TextView mTvCount;

    @InjectView(R.id.tv_number)
    TextView mTvNumber;

    @InjectView(R.id.tv_private)
    TextView mTvPrivate;

    @InjectView(R.id.ck_message)
    CheckBox mCkMessage;

    @InjectView(R.id.iv_private)
    ImageView mIvPrivate;

    @InjectView(R.id.btn_quit)
    Button mBtnQuit;//退出该群


    /**
     * Set only by a successful load in getData; editing, the privacy update and quitting all read
     * it.
     */
    GroupItemModel mGroupItemModel;

    private Activity mActivity;
    private LoadingDialog loadingDialog;
    private int isMaster;//是否是群主 1 是
    /**
     * Flipped before the update request is sent and flipped back on failure, so between a click
     * and the reply it holds the requested value.
     */
    private int isPrivate;//0不是
    private String groupId;
    /**
     * Mirrors both the checkbox and the preference stored under muteKey.
     */
    private boolean mMuted;

    /**
     * The mute preference key; onCreate adds the user and the group, so each user mutes each group apart.
     */
    private String muteKey = "mExcust";
    @InjectView(R.id.tv_gg)
    TextView tvGg;
    @InjectView(R.id.tv_clear)
    TextView tvClear;
    @InjectView(R.id.slChild)
    ScrollView slChild;
    @InjectView(R.id.ffParent)
    FrameLayout ffParent;
    /**
     * 1 when the editor was opened for the name and 0 for the notice; onActivityResult reads it to
     * pick which field the returned text replaces.
     */
    private int isName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        // Must come before the listener calls below, because the injected fields are null until
        // this runs.
        ButterKnife.inject(this);

        mActivity = this;

        getHeadBar().setCenterTitle("群资料");
        groupId = getStringExtra("id");
        // For user id 7 and group 42 the key becomes mExcust_7_42.
        muteKey += "_" + UserManager.getInstance().getUserID() + "_" + groupId;

        // Registered before getData, so when setData later checks the box from a stored true
        // value, onCheckedChanged fires and sends the do-not-disturb status to RongIM again.
        mCkMessage.setOnCheckedChangeListener(this);

        getData();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("正在加载...");


        // Set after inject, so this plain listener replaces the one inject attached to ll_meb;
        // member-list clicks open PeopleListActivity and never reach onClick.
        mLlMeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = createIntent(PeopleListActivity.class);
                // String concatenation turns a missing id into the text null instead of throwing.
                intent.putExtra("id", groupId+"");
                startActivity(intent);
            }
        });
    }

    /**
     * Wraps the frame layout and scroll view in a view control that shows the loading state. It
     * then requests the group info and hands a successful response to setData and
     * updateGroupCache.
     */
    void getData() {

        FrameLayout ffParent = (FrameLayout) findViewById(R.id.ffParent);
        View slChild = (View) findViewById(R.id.slChild);

        SimpleViewControl<GroupItemModel> spl = new SimpleViewControl<>(ffParent,
                slChild);
        // A retry re-enters getData, which builds a fresh view control and handler each time.
        spl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        SimpleHttpResponHandler<GroupItemModel> h =
                new SimpleHttpResponHandler<GroupItemModel>() {
                    @Override
                    public void onSucess(Map<String, String> headerMap,
                                         GroupItemModel response) {
                        super.onSucess(headerMap, response);

                        // Stored before setData so that later clicks and updates see the loaded
                        // model.
                        mGroupItemModel = response;

                        setData(response);

                        //更新缓存
                        updateGroupCache(response);
                    }
                };

        h.setViewContorl(spl);
        RongIMApi api = RongIMApi.getGroupInfo(getActivity(), groupId + "", h);
        api.start();



    }

    /**
     * A null response returns early and leaves every view and flag as it was.
     */
    private void setData(GroupItemModel response) {

        if (response == null) {
            return;
        }

        // The member count is shown wrapped in parentheses next to the name.
        mTvCount.setText("(" + StringUtil.getStringNoNull(response.getUser_num()) + ")");

        mTvName.setText(StringUtil.getStringNoNull(response.getName()));

        mTvNumber.setText(StringUtil.getStringNoNull(response.getNo()));

        isMaster = response.getIs_master();

        isPrivate = response.getIs_private();

        // The mute state comes from the local preference, not from the server response.
        mMuted = PrefUtils.getBoolean(mActivity, muteKey, false);
        mCkMessage.setChecked(mMuted);

        mIvPrivate.setSelected(isPrivate == 1);

        // Only the master (isMaster 1) sees the toggle icon; others see a plain label with the
        // icon hidden.
        if (isMaster == 1) {
            mTvPrivate.setText("设置私密群");
            mIvPrivate.setVisibility(View.VISIBLE);
        } else {
            mTvPrivate.setText("私密群");
            mIvPrivate.setVisibility(View.GONE);
        }


        // The intro is set as received, without the null-to-text conversion used for the other
        // fields.
        tvGg.setText(response.getIntro());

    }

    /**
     * ll_meb and ll_number have no case here; ll_meb's listener is replaced in onCreate, and a
     * click on ll_number matches nothing, so it does nothing.
     */
    @OnClick({R.id.ll_name, R.id.ll_gg, R.id.ll_number, R.id.ll_meb, R.id.ll_clear, R.id
            .btn_quit, R.id.iv_private})
    public void onClick(View view) {
        switch (view.getId()) {
            // The name and notice edits share request code 1010, so isName is set before the
            // master check to tell the two results apart.
            case R.id.ll_name:

                isName = 1;

                if (isMaster == 1) {
                    Intent intent = new Intent(mActivity, TextEditActivity.class);
                    intent.putExtra("mGroupItemModel", mGroupItemModel);
                    intent.putExtra("isName", isName);

                    intent.putExtra("groupId", groupId);
                    startActivityForResult(intent, 1010);
                } else {
                    showToast("只有群主才能修改！");
                }

                break;
            case R.id.ll_gg:

                isName = 0;

                if (isMaster == 1) {
                    Intent intent = new Intent(mActivity, TextEditActivity.class);
                    intent.putExtra("mGroupItemModel", mGroupItemModel);
                    intent.putExtra("isName", isName);

                    intent.putExtra("groupId", groupId);
                    startActivityForResult(intent, 1010);
                } else {
                    showToast("只有群主才能修改公告！");
                }

                break;
            case R.id.iv_private://是否私密群
                // Flips the flag before the request; for example, 0 becomes 1 and updateGroup
                // sends "1".
                isPrivate = isPrivate == 0 ? 1 : 0;
                updateGroup();
                break;
            case R.id.ll_clear://清空聊天记录
                clearGroupCord(groupId);
                break;
            case R.id.btn_quit://退出该群
                // Both branches end up sending the same quitGroup request.
                if (isMaster == 1) {
                    deleGroup();
                } else {
                    exitGroup();
                }

                break;
        }
    }

    // 清空群聊记录
    private void clearGroupCord(String groupId) {
        // The clear call runs between show and dismiss, and dismiss is guarded so that an error
        // while closing the dialog does not stop the toast.
        loadingDialog.show();

        GroupAndUserHelper.clearMessages(Conversation.ConversationType.GROUP, this.groupId);

        try{
            loadingDialog.dismiss();
        }catch (Exception e){}

        showToast("聊天记录已清空");

    }

    /**
     * 解散该群方法，现在是直接退群
     */

    private void deleGroup() {
        loadingDialog.show();
        SimpleToastViewContorl<Object> objectSimpleToastViewContorl =
                new SimpleToastViewContorl<>(getActivity(), false);

        SimpleHttpResponHandler<Object> objectSimpleHttpResponHandler = new
                SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        showToast("退出群成功！");
                        quit();

                    }

                    // Removes the local group record and returns the caller's own intent with
                    // result code 1005. It then finishes and posts the quit event; code after
                    // finish() still runs.
                    void quit() {
                        //本地数据库删除这个群信息
                        GroupAndUserHelper.deleteGroup(mGroupItemModel);

                        setResult(1005, getIntent());
                        finish();

                        EventBusUtil.groupQuit(groupId);
                    }

                    @Override
                    public void onSucessBody(String body) {
                        super.onSucessBody(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String result_code = jsonObject.getString("result_code");

                            // A body whose result_code is "400" is also handled as a completed
                            // quit; unparsable JSON or a missing key is swallowed by the catch.
                            if ("400".equals(result_code)) {
                                quit();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismiss can throw if the window is already gone. The finish() in quit()
                        // may have closed the screen before this runs.
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                };

        objectSimpleHttpResponHandler.setViewContorl(objectSimpleToastViewContorl);
        RongIMApi api = RongIMApi.quitGroup(getActivity(), groupId + "",
                objectSimpleHttpResponHandler);

        api.start();


    }

    /**
     * 通过固定的方法 退群。
     */
    private void exitGroup() {
        // Follows the same request, callbacks and quit steps as deleGroup.
        loadingDialog.show();
        SimpleToastViewContorl<Object> objectSimpleToastViewContorl =
                new SimpleToastViewContorl<>(getActivity(), false);

        SimpleHttpResponHandler<Object> objectSimpleHttpResponHandler = new
                SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        showToast("退出群成功！");
                        quit();

                    }

                    void quit() {

                        //本地数据库删除这个群信息
                        GroupAndUserHelper.deleteGroup(mGroupItemModel);

                        setResult(1005, getIntent());
                        finish();

                        EventBusUtil.groupQuit(groupId);
                    }

                    @Override
                    public void onSucessBody(String body) {
                        super.onSucessBody(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String result_code = jsonObject.getString("result_code");

                            if ("400".equals(result_code)) {
                                quit();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Guarded for the same reason as in deleGroup, since quit() may already
                        // have finished the screen.
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                };

        objectSimpleHttpResponHandler.setViewContorl(objectSimpleToastViewContorl);
        RongIMApi api = RongIMApi.quitGroup(getActivity(), groupId + "",
                objectSimpleHttpResponHandler);

        api.start();

    }

    /**
     * 修改群的信息 之群资料 私密群
     */
    private void updateGroup() {
        // Resends the name, review flag and intro from mGroupItemModel unchanged, together with
        // the flipped private value, through one update call.
        loadingDialog.show();
        SimpleToastViewContorl<Object> objectSimpleToastViewContorl =
                new SimpleToastViewContorl<>(getActivity(), false);

        SimpleHttpResponHandler<Object> objectSimpleHttpResponHandler = new
                SimpleHttpResponHandler<Object>() {
                    @Override
                    public void onlySucess() {
                        super.onlySucess();
                        showToast("更新信息成功！");
                        // The icon and the model change only after the server accepts, so a failed
                        // request leaves them showing the old state.
                        mIvPrivate.setSelected(isPrivate == 1);
                        mGroupItemModel.setIs_private(isPrivate);

                        //更新本地数据库群的信息
                        GroupAndUserHelper.updateGroup(mGroupItemModel);

                        //更新缓存
                        updateGroupCache(mGroupItemModel);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        // Undoes the flip made in onClick; for example, a failed request for 1
                        // restores 0.
                        isPrivate = isPrivate == 1 ? 0 : 1;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                };

        objectSimpleHttpResponHandler.setViewContorl(objectSimpleToastViewContorl);
        // The private value comes from isPrivate rather than the model, because the model is only
        // updated once the request succeeds.
        RongIMApi api = RongIMApi.updateGroup(getActivity(), groupId + "",
                mGroupItemModel.getName()//群名称
                , mGroupItemModel.getNeed_check() + ""//是否要群聊审核 1是
                , mGroupItemModel.getIntro()//群介绍或群公告
                , isPrivate + ""//private 是否私密群，1私密群，0非私密群
                , objectSimpleHttpResponHandler);

        api.start();

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mMuted = isChecked;
        // The preference is written before the remote call returns; setGroupNotify's error
        // callback overwrites it if the call fails.
        PrefUtils.putBoolean(mActivity, muteKey, mMuted);


        /**
         * 设置会话的消息提醒状态。
         * @param conversationType 设置消息提醒状态会话类型。
         * @param targetId         设置消息提醒状态会话Id。
         * @param status           设置消息提醒状态。
         * @param callback         设置消息提醒状态回调。
         */

        if (isChecked) {
            setGroupNotify(groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        } else {
            setGroupNotify(groupId, Conversation.ConversationNotificationStatus.NOTIFY);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1010 with RESULT_OK is handled; a cancelled edit leaves the model and views
        // unchanged.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            String mContent = data.getStringExtra("mContent");

            // Writes the new text into the model as well as the view, so a later privacy update
            // sends the edited name or intro.
            if (isName == 1) {
                mGroupItemModel.setName(mContent);
                mTvName.setText(StringUtil.getStringNoNull(mContent));

            } else {

                mGroupItemModel.setIntro(mContent);
                tvGg.setText(StringUtil.getStringNoNull(mContent));
            }

        }
    }

    /**
     * 更新改变后群的信息
     */
    void updateGroupCache(GroupItemModel mGroupItemModel) {
        // Scans every cached group for one whose id matches groupId. It updates the first match
        // and returns, and otherwise stores a new entry built from the model.
        LiteSql liteSql = new LiteSql(getActivity());
        List<GroupCache> groupCaches = liteSql.query(GroupCache.class);
        for (GroupCache mGroupCache : groupCaches) {
            // Ids are compared as text; a cached id of 42 becomes "42" and matches groupId "42".
            if (groupId.equals(mGroupCache.getId() + "")) {
                mGroupCache.update(mGroupItemModel);
                liteSql.update(mGroupCache);
                return;
            }
        }
        // With no match, a new cache entry is saved through the same update call used on the match
        // path.
        GroupCache mGroupCache = new GroupCache(mGroupItemModel);
        liteSql.update(mGroupCache);
    }

    /**
     * 设置群消息免打扰状态。
     */
    void setGroupNotify(String targetId, final Conversation.ConversationNotificationStatus
            doNotDisturb) {
        // Success is not reported; on failure the stored preference and the checkbox are
        // reverted to the previous state.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType
                        .GROUP,
                targetId,
                doNotDisturb, new RongIMClient.ResultCallback<Conversation
                        .ConversationNotificationStatus>
                        () {

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus
                                                  conversationNotificationStatus) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Stores the opposite of what was requested; a failed DO_NOT_DISTURB
                        // request gives mMuted false, and a failed NOTIFY request gives true.
                        mMuted = doNotDisturb != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                        PrefUtils.putBoolean(mActivity, muteKey, mMuted);
                        // The listener is detached so that setChecked does not fire
                        // onCheckedChanged and send the reverted status to RongIM again.
                        mCkMessage.setOnCheckedChangeListener(null);
                        mCkMessage.setChecked(mMuted);
                        mCkMessage.setOnCheckedChangeListener(GroupSettingActivity.this);
                    }
                });
    }
}
