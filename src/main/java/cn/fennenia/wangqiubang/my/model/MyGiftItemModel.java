/*
 * Declares a gift item model type that has no fields or methods.
 */
package cn.fennenia.wangqiubang.my.model;

public class MyGiftItemModel {
}
