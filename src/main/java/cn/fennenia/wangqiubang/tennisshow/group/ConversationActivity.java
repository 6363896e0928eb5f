package cn.fennenia.wangqiubang.tennisshow.group;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.wangqiubang.tennisshow.model.GroupCache;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.GroupQuit;
import cn.fennenia.wangqiubang.tennisshow.model.GroupRefresh;
import cn.fennenia.wangqiubang.tennisshow.model.PersonModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class ConversationActivity extends BaseActivity {

    /**
     * 对方id
     */
    String mTargetId;

    /**
     * 会话类型
     */
    Conversation.ConversationType mConversationType;

    String title;

    public ConversationActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        Intent intent = getIntent();
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers below
        // only fire while the activity lives.
        EventBus.getDefault().register(this);
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // Enum.valueOf needs an exact constant name, so a segment like "group" becomes "GROUP".
        // Locale.US keeps the upper-casing independent of the device language, and a segment
        // matching no type throws IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));

        findViewById(R.id.btn_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationActivity.this.finish();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.ll_close).setVisibility(View.GONE);
            }
        });
        ((TextView)findViewById(R.id.btn_title_center)).setText(title);
        // Other conversation types skip both setups and keep the title-bar button as laid out, but
        // they still get the fragment.
        switch (mConversationType) {
            case GROUP:
                setGroup();
                break;
            case PRIVATE:
                setPrivate();
                break;
        }
        enterFragment(mConversationType, mTargetId);
    }

    void setGroup() {
        // Joins using the URI title as the name and passes no callback, so the outcome of the join
        // is not handled here.
        RongIM.getInstance().getRongIMClient().joinGroup(mTargetId, title, null);
        TextView mRightView = (TextView) findViewById(R.id.btn_title_right);
        mRightView.setText("群资料");
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupManager manager = new GroupManager(getActivity());
                manager.startGroupDetail(mTargetId);
            }
        });
        final String groupId = mTargetId;
            RongIMApi rongIMApi = RongIMApi.getGroupInfo(getActivity(), groupId, new SimpleHttpResponHandler<GroupItemModel>() {
                @Override
                public void onSucess(Map<String, String> headers, GroupItemModel o) {
                    super.onSucess(headers, o);

                    LiteSql liteSql = new LiteSql(getActivity());
                    // Rows with the same group number are deleted before the fresh one is written,
                    // which leaves one cached GroupCache per group.
                    ArrayList<GroupCache> groupCaches =
                            liteSql.query(GroupCache.class, "no", o.getNo() + "");
                    liteSql.delete(groupCaches);
                    GroupCache cache = new GroupCache(o);
                    liteSql.update(cache);
                    // Pushes the new name into Rong's cache with an empty portrait URI, then shows
                    // it in the title in place of the URI title.
                    RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, cache.getName(), Uri.parse("")));
                    ((TextView)ConversationActivity.this.findViewById(R.id.btn_title_center)).setText(cache.getName());
                }
            });
            rongIMApi.start();
    }


    void setPrivate() {
        TextView mRightView = (TextView) findViewById(R.id.btn_title_right);
        mRightView.setText("个人资料");
        mRightView.setOnClickListener(v -> ImageUtil.userBrower(getActivity(), mTargetId));


        // Only the peer's profile also becomes the title; the current user's profile is refreshed
        // in the caches alone.
        refreshUserInfo(mTargetId, true);
        refreshUserInfo(UserManager.getInstance().getUserID(), false);


    }

    void refreshUserInfo(final String userId, final boolean isTitle) {
        RongIMApi rongIMApi = RongIMApi.personPage(getActivity(), userId, new SimpleHttpResponHandler<PersonModel>() {
            @Override
            public void onSucess(Map<String, String> headers, PersonModel o) {
                super.onSucess(headers, o);
                LiteSql liteSql = new LiteSql(getActivity());
                ArrayList<PersonModel> personModels =
                        liteSql.query(PersonModel.class, "user_id", o.getUser_id() + "");
                liteSql.delete(personModels);
                liteSql.update(o);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, o.getNickname(), Uri.parse(o.getAvatar_uri())));
                if (isTitle) {((TextView)ConversationActivity.this.findViewById(R.id.btn_title_center)).setText(o.getNickname());

                }
            }
        });
        rongIMApi.start();
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType
     * @param mTargetId
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        ConversationFragment fragment = new ConversationFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added rather than replaced into rong_content, and only once, from
        // onCreate.
        transaction.add(R.id.rong_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-runs setGroup for group chats, which rejoins, re-fetches the info and rebinds the right
     * button; private chats ignore the event.
     */
    public void onEventMainThread(GroupRefresh groupRefresh) {
        if (mConversationType == Conversation.ConversationType.GROUP) {
            setGroup();
        }
    }

    /**
     * Closes only when the quit event's id matches this chat's group.
     */
    public void onEventMainThread(GroupQuit groupQuit) {
        if (mConversationType == Conversation.ConversationType.GROUP && mTargetId.equals(groupQuit.getId())) {
            finish();
        }
    }

}
