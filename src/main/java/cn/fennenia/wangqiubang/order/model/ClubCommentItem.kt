/*
 * Holds one club comment's fields as nullable strings that start null, including the star rating
 * and creation time.
 */
package cn.fennenia.wangqiubang.order.model

class ClubCommentItem {

    var nickname: String? = null
    var user_id: String? = null
    var star: String? = null
    var comment: String? = null
    var avatar_uri: String? = null
    var created_time: String? = null
    val uri: String? = null
}
