package cn.fennenia.frame.eventbean;

/**
 * Has no fields; tells the user page to reload.
 */
public class UserTransfer {
}
