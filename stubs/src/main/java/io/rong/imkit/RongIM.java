// Stands in for RongCloud's IM kit entry (io.rong.imkit.RongIM): opens conversations of the local
// chat service (RongIMClient) and asks the app's providers for user and group names.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private static ConversationBehaviorListener conversationBehaviorListener;

    // A null entry means the provider was asked and will refresh the cache later.
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Connects, then the push service broadcasts to the app each message that arrived for the user
     * while he was away (MESSAGE_ARRIVED, taken by the app's PushMessageReceiver).
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        Context context = application();
        RongIMClient client = RongIMClient.getInstance();
        for (Message message : client.takeArrivals()) {
            String targetId = client.getTargetId(message);
            String name = null;
            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = INSTANCE.getGroupInfo(targetId);
                name = group != null ? group.getName() : null;
            } else {
                UserInfo info = INSTANCE.getUserInfo(targetId);
                name = info != null ? info.getName() : null;
            }
            PushNotificationMessage push = new PushNotificationMessage(name != null ? name : targetId,
                    message.getConversationType(), targetId, message.getContent().getSummary());
            context.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED)
                    .setPackage(context.getPackageName()).putExtra("message", push));
        }
    }

    /** The app's context: the SDK is not handed one before connect. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * isCacheUserInfo is ignored: this stub always keeps the provider's answers in userInfoCache,
     * whereas the real kit caches them only when the flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /**
     * isCacheGroupInfo is ignored in the same way, so group answers are always cached in
     * groupCache.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        boolean cleared = getRongIMClient().clearMessages(type, targetId);
        notifyChanged();
        return cleared;
    }

    /**
     * The cached user, else the provider's answer (which may be null, once).
     */
    public UserInfo getUserInfo(String userId) {
        if (!userInfoCache.containsKey(userId)) {
            userInfoCache.put(userId, null);
            if (userInfoProvider != null) {
                UserInfo info = userInfoProvider.getUserInfo(userId);
                if (info != null) {
                    userInfoCache.put(userId, info);
                }
            }
        }
        return userInfoCache.get(userId);
    }

    public Group getGroupInfo(String groupId) {
        if (!groupCache.containsKey(groupId)) {
            groupCache.put(groupId, null);
            if (groupInfoProvider != null) {
                Group group = groupInfoProvider.getGroupInfo(groupId);
                if (group != null) {
                    groupCache.put(groupId, group);
                }
            }
        }
        return groupCache.get(groupId);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        groupCache.put(group.getId(), group);
        notifyChanged();
    }

    /**
     * Lets the conversation screens redraw when names or messages change.
     */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void notifyChanged() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void startPrivateChat(Context context, String userId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, userId, title);
    }

    /**
     * The CSCustomServiceInfo argument is ignored here and the chat opens like any other, unlike
     * the real kit, which uses it for the customer service session.
     */
    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo info) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    /**
     * Opens rong://<package>/conversation/<type>?targetId=..&title=.. within the app.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        String packageName = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Mutes (DO_NOT_DISTURB) or unmutes the current user's conversation: a muted one raises no
     * push notification. Needs a connection.
     */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean set = getRongIMClient().setNotificationStatus(type, targetId, status);
        if (callback == null) {
            return;
        }
        if (set) {
            callback.onSuccess(status);
        } else {
            callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);
    }
}
