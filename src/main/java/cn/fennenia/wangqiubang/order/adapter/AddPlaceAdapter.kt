/*
 * Shows club items as rows, each with a name and a selection mark, and lets the user tap rows to
 * add or remove them from a selection list. The selection lives in selectClubItems.
 * onBindViewHolder reads it to pick each row's icon, and the row's click handler changes it and
 * then calls notifyDataSetChanged so every row is bound again. getSelectList returns that same
 * list object, so a caller holding it sees later taps.
 */
package cn.fennenia.wangqiubang.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.fennenia.wangqiubang.order.model.ClubItem
import cn.fennenia.wqb.R

import com.renrora.BaseListAdapter

import java.util.ArrayList

class AddPlaceAdapter : BaseListAdapter<ClubItem, AddPlaceAdapter.ViewHolder>() {
    internal var selectClubItems = ArrayList<ClubItem>()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_place, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.name = view.findViewById(R.id.txtName) as TextView
        viewHolder.imgSelect = view.findViewById(R.id.imgSelect) as ImageView
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Membership is tested with ArrayList.contains, so it depends on how ClubItem defines
        // equals.
        if (selectClubItems.contains(item)) {
            viewHolder.imgSelect?.setBackgroundResource(R.drawable.adapter_add_place_item_select)
        } else {
            viewHolder.imgSelect?.setBackgroundResource(R.drawable.adapter_add_place_item_no_select)
        }
        viewHolder.name?.setText(item.name)

        // The listener is replaced on every bind and captures the item bound at that moment. Each
        // tap flips that item's membership: selected becomes unselected, and unselected becomes
        // selected.
        viewHolder.itemView.setOnClickListener {
            if (selectClubItems.contains(item)) {
                selectClubItems.remove(item)
            } else {
                selectClubItems.add(item)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The selection is emptied along with the items, so entries from an old list cannot stay
     * selected.
     */
    override fun clear() {
        super.clear()
        selectClubItems.clear()
    }

    fun getSelectList(): ArrayList<ClubItem> {
        return selectClubItems
    }


    inner class ViewHolder(itemView: View) : BaseListAdapter.ViewHolder(itemView) {
        var name: TextView? = null
        var imgSelect: ImageView? = null
    }
}
