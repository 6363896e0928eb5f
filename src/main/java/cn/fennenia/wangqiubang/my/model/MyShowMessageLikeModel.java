package cn.fennenia.wangqiubang.my.model;

/**
 * A like on one of my shows. No field is read yet.
 */
public class MyShowMessageLikeModel {
}
