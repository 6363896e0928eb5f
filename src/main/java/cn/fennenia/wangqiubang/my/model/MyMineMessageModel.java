package cn.fennenia.wangqiubang.my.model;

/**
 * A message about me. No field is read yet.
 */
public class MyMineMessageModel {
}
