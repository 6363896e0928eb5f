/*
 * Holds only a nullable order id, which stays null until assigned.
 */
package cn.fennenia.wangqiubang.order.model

class OrderPay   {

    var order_id: String? = null
}
