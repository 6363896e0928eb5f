/*
 * Holds a club's detail record as nullable string fields plus nested lists of services, media,
 * comment tags and comments. Every value, including star, comment_num, longitude, latitude and
 * is_collect, is kept as text and stays null until something assigns it, so readers must handle
 * null for each field.
 */
package cn.fennenia.wangqiubang.order.model

class ClubModel {
    var id: String? = null
    var name: String? = null
    var img_uri: String? = null
    var address: String? = null
    var tel: String? = null
    var star: String? = null
    var intro: String? = null
    var comment_num: String? = null
    var longitude: String? = null
    var latitude: String? = null
    /**
     * The custom setter only stores the incoming value, so it behaves the same as a default
     * accessor.
     */
    var is_collect: String? = null
        set(`is_collect`) {
            field = `is_collect`
        }

    fun setIs_collect(collect: String) {
        is_collect = collect
    }

    fun getIs_collect(): String? {
        return is_collect
    }

    /**
     * These lists default to null rather than to empty lists, so callers must null-check before
     * iterating.
     */
    var service: List<ServiceBean>? = null
    var meida: List<MediaBean>? = null
    var comment_tag: List<CommentTagBean>? = null
    var comment: List<CommentBean>? = null

    class ServiceBean {
        var name: String? = null
        var description: String? = null
        var img_uri: String? = null
    }

    class MediaBean {
        var uri: String? = null
        var type: String? = null
        var video_uri: String? = null

    }

    class CommentTagBean {
        var name: String? = null
        var num: String? = null
    }

    class CommentBean {
        var user_id: String? = null
        var nickname: String? = null
        var star: String? = null
        var avatar_uri: String? = null
        var comment: String? = null
        var created_time: String? = null
        var uri: String? = null
    }
}
