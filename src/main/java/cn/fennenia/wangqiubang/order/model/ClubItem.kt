/*
 * Carries one club's listing fields as nullable strings that default to empty, so it can be built
 * with no arguments; equality covers all nine fields.
 */
package cn.fennenia.wangqiubang.order.model

data class ClubItem(var id: String? = "",
                    var name: String? = "",
                    var img_uri: String? = "",
                    var price: String? = "",
                    var star: String? = "",
                    var is_collect: String? = "",
                    var comment_num: String? = "",
                    var img_url: String? = "",
                    var dis: String? = "") {

    // Bean-style accessors besides the generated is_collect()/set_collect()
    fun setIs_collect(value: String) {
        // Both accessors read and write the same is_collect property.
        is_collect = value
    }

    fun getIs_collect(): String? {
        return is_collect
    }
}
