// Stands in for RongCloud push's io.rong.push.notification.PushNotificationMessage: what a chat
// notification is about.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {

    private final String targetUserName;
    private final Conversation.ConversationType conversationType;

    public PushNotificationMessage(String targetUserName, Conversation.ConversationType conversationType) {
        this.targetUserName = targetUserName;
        this.conversationType = conversationType;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}
