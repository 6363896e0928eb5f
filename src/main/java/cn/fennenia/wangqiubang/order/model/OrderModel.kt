/*
 * Summarises one order; equals, hashCode and copy use all six nullable properties.
 */
package cn.fennenia.wangqiubang.order.model

data class OrderModel(
    var orderId: String? = null,
    var status: String? = null,
    var name: String? = null,
    var time: String? = null,
    var no: String? = null,
    var passcode: String? = null
)
