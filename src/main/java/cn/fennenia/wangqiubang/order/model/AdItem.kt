/*
 * Holds one advertisement's image URI and link, both nullable and initially null.
 */
package cn.fennenia.wangqiubang.order.model

class AdItem {
    var img_uri: String? = null
    var link: String? = null

}
