/*
 * Describes a booking schedule: an hour range plus lists of coaches and courts, each with its own
 * time segments that hold start, end, price, segment and status as text. Every field is nullable
 * and starts as null.
 */
package cn.fennenia.wangqiubang.order.model

class CourtModel {
    /**
     * The hours are plain strings, so any parsing or comparison is left to the caller.
     */
    var start_hour: String? = null
    var end_hour: String? = null
    var coachs: List<CoachsBean>? = null
    var courts: List<CourtsBean>? = null

    class CoachsBean {
        var name: String? = null
        var id: String? = null
        var time_segment: List<TimeSegmentBean>? = null

        class TimeSegmentBean {
            var start_time: String? = null
            var price: String? = null
            var segment: String? = null
            var end_time: String? = null
            var status: String? = null
        }
    }

    class CourtsBean {
        var ground_id: String? = null
        var name: String? = null
        var has_light: String? = null
        var has_heat: String? = null
        var id: String? = null
        var ground_name: String? = null
        var club_id: String? = null
        var time_segment: List<TimeSegmentBean>? = null

        /**
         * This type has the same fields as CoachsBean.TimeSegmentBean but is a separate class, so
         * a value of one can't be used as the other without copying.
         */
        class TimeSegmentBean {
            var start_time: String? = null
            var price: String? = null
            var segment: String? = null
            var end_time: String? = null
            var status: String? = null
        }
    }
}
