// Stands in for the RongCloud IM client (io.rong.imlib.RongIMClient): a local chat service that
// keeps the messages sent on the device in memory (they outlive a log-out, so another member who
// connects on the device sees them), with each user's own view of them: his conversations, what he
// cleared or removed, what he muted.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;
    /** Every message sent on the device, oldest first; each user sees the ones of his conversations. */
    private final List<Message> messages = new ArrayList<>();
    /** Per user and conversation key: the index in messages from which that user sees it (cleared or removed before). */
    private final Map<String, Integer> shownFrom = new HashMap<>();
    /** Per user: the index in messages up to which he has been told of arrivals. */
    private final Map<String, Integer> delivered = new HashMap<>();
    /** Per user and conversation key: muted conversations. */
    private final Set<String> muted = new HashSet<>();
    /** Per group: the users who joined its chat. */
    private final Map<String, Set<String>> groupMembers = new HashMap<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * There is no IM server, so the token is taken as the user's: the user id is the text after
     * its last ':' (the whole token when there is none). An empty token is refused.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.length() == 0) {
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        INSTANCE.currentUserId = token.substring(token.lastIndexOf(':') + 1);
        if (callback != null) {
            callback.onSuccess(INSTANCE.currentUserId);
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Disconnects; the messages stay for the next user who connects on the device.
     */
    public synchronized void logout() {
        currentUserId = null;
    }

    /**
     * Keeps the message in its conversation; null when not connected.
     */
    public synchronized Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (currentUserId == null) {
            return null;
        }
        Message message = new Message(type, targetId, currentUserId, content, System.currentTimeMillis());
        messages.add(message);
        delivered.put(currentUserId, messages.size());
        return message;
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        String key = type.getName() + "/" + targetId;
        for (int i = 0; i < messages.size(); i++) {
            if (key.equals(keyOf(i, currentUserId))) {
                list.add(messages.get(i));
            }
        }
        return list;
    }

    public synchronized boolean clearMessages(Conversation.ConversationType type, String targetId) {
        return hide(type, targetId);
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return hide(type, targetId);
    }

    /**
     * The current user's conversations that hold messages, the latest first.
     */
    public synchronized List<Conversation> getConversationList() {
        Map<String, Conversation> latest = new LinkedHashMap<>();
        for (int i = 0; i < messages.size(); i++) {
            String key = keyOf(i, currentUserId);
            if (key != null) {
                Message message = messages.get(i);
                latest.put(key, new Conversation(message.getConversationType(), targetOf(message, currentUserId), message));
            }
        }
        List<Conversation> list = new ArrayList<>(latest.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /**
     * Group membership lives on the app server; joining here lets the user see the group's
     * messages, and needs a connection.
     */
    public synchronized void joinGroup(String groupId, String groupName, OperationCallback callback) {
        if (currentUserId != null) {
            Set<String> members = groupMembers.get(groupId);
            if (members == null) {
                members = new HashSet<>();
                groupMembers.put(groupId, members);
            }
            members.add(currentUserId);
        }
        if (callback == null) {
            return;
        }
        if (currentUserId == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Mutes or unmutes the current user's conversation; false when not connected.
     */
    public synchronized boolean setNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        if (currentUserId == null) {
            return false;
        }
        String key = currentUserId + ":" + type.getName() + "/" + targetId;
        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            muted.add(key);
        } else {
            muted.remove(key);
        }
        return true;
    }

    private boolean hide(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return false;
        }
        shownFrom.put(currentUserId + ":" + type.getName() + "/" + targetId, messages.size());
        return true;
    }

    /**
     * Messages of others that arrived for the current user since he was last told (while someone
     * else used the device), in conversations he has not muted; marks them told.
     */
    public synchronized List<Message> takeArrivals() {
        List<Message> list = new ArrayList<>();
        if (currentUserId == null) {
            return list;
        }
        Integer from = delivered.get(currentUserId);
        for (int i = from == null ? 0 : from; i < messages.size(); i++) {
            String key = keyOf(i, currentUserId);
            if (key != null && !currentUserId.equals(messages.get(i).getSenderUserId()) && !muted.contains(currentUserId + ":" + key)) {
                list.add(messages.get(i));
            }
        }
        delivered.put(currentUserId, messages.size());
        return list;
    }

    /** The message's conversation target as the current user sees it: for a private chat, the other person. */
    public String getTargetId(Message message) {
        return targetOf(message, currentUserId);
    }

    private String targetOf(Message message, String userId) {
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && !message.getSenderUserId().equals(userId)) {
            return message.getSenderUserId();
        }
        return message.getTargetId();
    }

    /** The key (type/target) of message i's conversation for the user, null when he does not see it. */
    private String keyOf(int i, String userId) {
        if (userId == null) {
            return null;
        }
        Message message = messages.get(i);
        boolean sees;
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Set<String> members = groupMembers.get(message.getTargetId());
            sees = userId.equals(message.getSenderUserId()) || members != null && members.contains(userId);
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            sees = userId.equals(message.getSenderUserId()) || userId.equals(message.getTargetId());
        } else {
            sees = userId.equals(message.getSenderUserId());
        }
        if (!sees) {
            return null;
        }
        String key = message.getConversationType().getName() + "/" + targetOf(message, userId);
        Integer from = shownFrom.get(userId + ":" + key);
        return from != null && i < from ? null : key;
    }

    public enum ErrorCode {
        NOT_CONNECTED("not connected");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }
}
