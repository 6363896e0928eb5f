// Stands in for the RongCloud IM client (io.rong.imlib.RongIMClient): a local chat service that
// keeps the messages sent in memory, one list per conversation.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();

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
     * Disconnects and drops the messages kept for this user.
     */
    public synchronized void logout() {
        currentUserId = null;
        messages.clear();
    }

    /**
     * Keeps the message in its conversation; null when not connected.
     */
    public synchronized Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (currentUserId == null) {
            return null;
        }
        Message message = new Message(type, targetId, currentUserId, content, System.currentTimeMillis());
        String key = key(type, targetId);
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        return message;
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public synchronized boolean clearMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            list.clear();
        }
        return true;
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return messages.remove(key(type, targetId)) != null;
    }

    /**
     * Conversations that hold messages, the latest first.
     */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (List<Message> conversationMessages : messages.values()) {
            if (!conversationMessages.isEmpty()) {
                Message latest = conversationMessages.get(conversationMessages.size() - 1);
                list.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /**
     * Group membership lives on the app server; joining here only needs a connection.
     */
    public void joinGroup(String groupId, String groupName, OperationCallback callback) {
        if (callback == null) {
            return;
        }
        if (currentUserId == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess();
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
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
