package cn.fennenia.wangqiubang.my.model;

/**
 * A user I might follow. No field is read; the item itself is posted on EventBus after a follow.
 */
public class MyInterestedItem {
}
