/*
 * Builds one court row of selectable time slots and enforces the booking rules for that row. The
 * constructor inflates the row into parent, and initChild adds one TextView per Court. Only slots
 * with state "1" get a click listener. Rows share which row holds a selection through the activity
 * intent's "select" extra. Every selection change is pushed to the activity through onUpdatePrice.
 */
package cn.fennenia.wangqiubang.order.control

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity
import cn.fennenia.wqb.R

/**
 * state 1可订 其他为已订
 */
class CourtControl(
        var list: List<Court>,
        var activity: ReservationsPlaceActivity,
        var name: String,
        var selectBackgroundColor: Int,
        parent: ViewGroup,
        val coach:Boolean
) {
    /**
     * Holds the selected slot views in click order. allView holds every slot, booked ones
     * included, so its indexes give positions in the row.
     */
    val selectList = ArrayList<View>()
    val allView = ArrayList<View>()

    private var parentView: ViewGroup

    init {
        parentView =
                activity.layoutInflater.inflate(R.layout.court_item, parent, false) as
                        ViewGroup
        parent.addView(parentView)
        val txtName = parentView.findViewById(R.id.txt_name) as TextView
        txtName.text = name
        initChild()
    }

    /**
     * Stores this row's name as the active row when anything is selected and clears it otherwise.
     * It then sends the selected Courts, read from each view's tag, to the activity.
     */
    internal fun updateState() {
        if (selectList.isEmpty()) {
            activity.intent.putExtra("select", "")
        } else {
            activity.intent.putExtra("select", name)
        }
        val priceList = selectList.map { ((it.tag) as Court)
        }
        activity.onUpdatePrice(priceList,name,coach)
    }

    /**
     * Accepts a view within one position of the current selection: with selected indexes 2 and 3,
     * indexes 1 to 4 pass. An empty selection accepts any view.
     */
    internal fun isAdjacent(view: View): Boolean {
        if (selectList.isEmpty()) return true
        else {
            val index = allView.indexOf(view)
            val indexList = selectList.map {
                allView.indexOf(it)
            }
            val min = indexList.min()!!
            val max = indexList.max()!!
            return index >= min - 1 && index <= max + 1
        }
    }

    /**
     * True when a different row currently holds a selection, which blocks booking a second court
     * at the same time.
     */
    internal fun isSelect(): Boolean {
        val select = activity.intent.getStringExtra("select")
        return select != name && !select.isNullOrEmpty()
    }

    internal fun initChild() {
        for (court in list) {
            val childItem =
                    activity.layoutInflater.inflate(R.layout.court_child_item, parentView, false) as
                            TextView
            parentView.addView(childItem)
            allView.add(childItem)
            if ("1" == court.state) {
                childItem.text = court.price
                childItem.tag = court
                childItem.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Only an end of the selection may be removed, so the rest stays
                        // contiguous. With 2, 3 and 4 selected, clicking 3 shows the toast.
                        if (view.isSelected) {
                            val index = allView.indexOf(view)
                            val indexList = selectList.map { allView.indexOf(it) }
                            if (index != indexList.min() && index != indexList.max()) {
                                activity.showToast("只能选择相邻的")
                                return
                            }
                            selectList.remove(view)
                            updateState()
                            view.setBackgroundResource(R.drawable.court_normal)
                            (view as TextView).setTextColor(activity.resources.getColor(R.color.court_normal))
                            view.isSelected = !view.isSelected
                        } else if (isAdjacent(view)) {
                            if (isSelect()) {
                                activity.showToast("不可同时订2片")
                            } else if (selectList.size >= 3) {
                                activity.showToast("最多只能订三小时")
                            } else {
                                selectList.add(view)
                                updateState()
                                view.setBackgroundResource(selectBackgroundColor)
                                (view as TextView).setTextColor(activity.resources.getColor(R.color.court_select))
                                view.isSelected = !view.isSelected

                            }
                        } else {
                            activity.showToast("只能选择相邻的")
                        }
                    }
                })
            } else {
                childItem.setBackgroundResource(R.drawable.court_disable)
                childItem.text = "已订"
            }
        }
    }
}
