/*
 * Builds a row of eight selectable date tiles, today plus the next seven days, inside the given
 * parent as soon as the control is constructed. initTime turns TimeUtils and getDayOfMonth results
 * into TimeModel entries, then inflates one court_time_item per entry. Each tile's click goes to
 * the activity's onSelectDate, and a tile is marked selected only when the activity calls back.
 * The first tile is clicked automatically.
 */
package cn.fennenia.wangqiubang.order.control

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity
import cn.fennenia.wqb.R
import com.renrora.incubator.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CourtTimeControl(parent: ViewGroup, var activity: ReservationsPlaceActivity) {
    /**
     * Pattern for TimeModel.value: a four-digit year, then a two-digit month and day.
     */
    val DEFAULT_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")

    init {
        initTime(parent)
    }

    fun getDayOfMonth(offset: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Calendar is lenient by default, so dates past the month's end roll over: on the 30th of
        // a 31-day month, offset 3 gives the 2nd of the next month.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + offset)

        return cal.time
    }

    internal fun initTime(parent: ViewGroup) = with(parent)
    {
        val list =
                ArrayList<TimeModel>()
        for (i in 0..7) {
            val day = TimeUtils.getDayOfMonth(i)
            val week = TimeUtils.getDayString(i)
            val month = TimeUtils.getMonthString(getDayOfMonth(i))
            // The day is zero-padded, so 5 shows as 05, and the weekday label fills name.
            list.add(
                    TimeModel(
                            week,
                            month,
                            if (day < 10) "0$day" else "$day",
                            DEFAULT_DATE_FORMAT.format(getDayOfMonth(i))
                    )
            )
        }
        list[0].name = "今天"
        list[1].name = "明天"
        var select: View? = null
        list.forEach { model ->
            val view = LayoutInflater.from(context).inflate(R.layout.court_time_item, this, false)
            with(view) {
                val txtWeek = findViewById(R.id.txtWeek) as TextView
                val txtDay = findViewById(R.id.txtDay) as TextView
                val txtMonth = findViewById(R.id.txtMonth) as TextView
                txtWeek.text = model.name
                txtDay.text = model.day
                txtMonth.text = model.month

                parent.addView(view)
                setOnClickListener {
                    if (it != select) {
                        select?.isSelected = false
                        // Selection moves only when the activity runs this callback.
                        activity.onSelectDate(model) {
                            select = it
                            select?.isSelected = true
                        }

                    }
                }
                // The listener is already set, so this click selects today at start.
                if (list.first() == model) {
                    performClick()
                }
                if (list.last() == model) {
                    setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    data class TimeModel(var name: String, var month: String, var day: String, var value: String)
}
