/*
 * Keeps the logged-in user in an enum singleton backed by a LiteSql table. The constructor loads
 * the first stored User when the enum is first used, so login state survives a restart. add
 * replaces the stored users with the given one, and remove clears the user, the cached groups and
 * the group data. check runs an action only when a token exists. Otherwise it closes the
 * activities, clears the session, logs out of RongIM and opens LoginActivity, unless that screen
 * is already open.
 */
package com.renrora.incubator.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupCache;

import com.litesuits.common.assist.Check;
import com.renrora.ActivityManager;
import com.renrora.incubator.App;
import com.renrora.incubator.utils.DomainEquals;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.sql.LiteSql;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

public enum UserManager {
    INSTANCE;

    private User mUser;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Field initializers run before the constructor body, so liteSql is ready when the constructor
     * queries it; App.getContext() must already be set when INSTANCE is first used.
     */
    private LiteSql liteSql= new LiteSql(App.getContext());

    UserManager() {
        ArrayList<User> query = liteSql.query(User.class);
        if (!Check.isEmpty(query)) {
            mUser = query.get(0);
        }
    }

    public String getToken() {
        return mUser != null ? mUser.getToken() : "";
    }

    public boolean isLogin() {
        return mUser != null;
    }

    public void add(User user) {
        // Deleting first leaves the given user as the only stored row, which the constructor later
        // reads back as query.get(0).
        liteSql.deleteAll(User.class);
        liteSql.update(user);
        mUser = user;
    }

    public void remove() {
        if (mUser != null)
            liteSql.delete(mUser);
        mUser = null;
        liteSql.deleteAll(GroupCache.class);
        try{
            GroupAndUserHelper.deleeAllGroup();
        }catch (Exception exp){

        }
    }

    public User getUser() {
        return mUser;
    }

    public String getUserID() {
        // This can still return null while logged in, because getUser_id returns the raw field.
        return isLogin() ? mUser.getUser_id() : "";
    }

    public boolean gotoLogin(Context context) {
        if (!isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public boolean isMyself(String user_id) {
        boolean b = false;
        if (mUser != null) {
            try {
                b = mUser.getUser_id().equals(user_id);
            } catch (Exception exp) {

            }
        }
        return b;
    }

    public boolean updateUserInfo(User user) {
        liteSql.update(user);
        ArrayList<User> query = liteSql.query(User.class);
        // After the write, the first stored row is read back and compared field by field with the
        // given user.
        return DomainEquals.domainEquals(user, query.get(0));
    }

    public void check(Runnable runnable) {
        if (TextUtils.isEmpty(getToken())) {
            // If LoginActivity is already open, nothing happens and the runnable is not run.
            if (!LoginActivity.isOpen) {
                ActivityManager.getInstance().exit();
                getInstance().remove();
                try {
                    RongIM.getInstance().getRongIMClient().logout();
                } catch (Exception exp) {

                }
                Intent intent = new Intent(com.renrora.App.getContext(), LoginActivity.class);
                // NEW_TASK is required because LoginActivity is started from the application
                // context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                com.renrora.App.getContext().startActivity(intent);

            }
        } else {
            if (runnable != null)
                runnable.run();
        }
    }
}
