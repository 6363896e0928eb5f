/*
 * Declares an empty class with no members or state.
 */
package cn.fennenia.wangqiubang.order.model

class OrderCont
