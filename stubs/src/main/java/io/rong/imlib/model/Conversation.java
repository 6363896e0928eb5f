// Stands in for RongCloud's io.rong.imlib.model.Conversation: one conversation of the local chat
// service, summed up by its latest message.
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return latestMessage.getSentTime();
    }

    /**
     * Only three types here; RongCloud's own ConversationType also has others, such as CHATROOM
     * and SYSTEM, each with a numeric value.
     */
    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group"),
        CUSTOMER_SERVICE("customer_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /**
         * The lower-case name used in conversation URIs.
         */
        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB,
        NOTIFY
    }
}
