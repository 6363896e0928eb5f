/*
 * Holds one time slot of a court row, with price and times as strings.
 */
package cn.fennenia.wangqiubang.order.control

data class Court(
        // 1 可订, 其他为已订
        var state: String,
        var price: String,
        var start_time: String,
        var end_time: String,
        var courtId: String,
        var coachId: String
)
