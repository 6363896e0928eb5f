/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package cn.fennenia.frame.eventbean;

public class FollowTransfer {
}
