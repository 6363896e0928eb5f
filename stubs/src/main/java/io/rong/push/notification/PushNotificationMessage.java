// Stands in for RongCloud push's io.rong.push.notification.PushNotificationMessage: what a chat
// notification is about.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

/**
 * Serializable here, so it travels as a serializable extra; RongCloud's class is Parcelable.
 */
public class PushNotificationMessage implements Serializable {

    private final String targetUserName;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String targetUserName, Conversation.ConversationType conversationType, String targetId, String pushContent) {
        this.targetUserName = targetUserName;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
