/*
 * Collects WeChat payment parameters for an order: app, partner and prepay ids, nonce, timestamp,
 * package value, signature and extra data, all as nullable strings.
 */
package cn.fennenia.wangqiubang.order.model

class OrderWechat  {

    var order_id: String? = null
    var app_id: String? = null
    var partner_id: String? = null
    var prepay_id: String? = null
    var nonce_str: String? = null
    var time_stamp: String? = null
    var package_value: String? = null
    var sign: String? = null
    var ext_data: String? = null
}
