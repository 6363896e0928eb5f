// Stands in for RongCloud's io.rong.imlib.model.MessageContent: the base of message bodies.
package io.rong.imlib.model;

public abstract class MessageContent {

    /**
     * The text a message shows in a list.
     */
    public abstract String getSummary();
}
