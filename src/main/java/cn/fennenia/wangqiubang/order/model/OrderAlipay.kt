/*
 * Holds an order id and its order_info string, both empty rather than null by default.
 */
package cn.fennenia.wangqiubang.order.model

class OrderAlipay {
    var order_id:String = ""
    var order_info:String = ""
}
