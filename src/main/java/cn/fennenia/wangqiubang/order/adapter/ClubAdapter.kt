/*
 * Shows club items as rows with a rounded image, name, price, comment count, star level and a
 * collect toggle. Tapping a row opens ReservationsPlaceActivity with the club's id and name.
 * Tapping the collect icon calls ClubControl.like or unLike, depending on is_collect. Their
 * callback flips is_collect and rebinds the list, which also switches the icon and its listener.
 * Glide and both click handlers read context, so the adapter must be built with the Activity
 * constructor.
 */
package cn.fennenia.wangqiubang.order.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.fennenia.frame.base.GlideRoundTransform
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity
import cn.fennenia.wangqiubang.order.control.ClubControl
import cn.fennenia.wangqiubang.order.model.ClubItem
import cn.fennenia.wqb.R

import com.bumptech.glide.Glide
import com.renrora.BaseListAdapter

import org.json.JSONArray

class ClubAdapter() : BaseListAdapter<ClubItem, ClubAdapter.ViewHolder>() {
    /**
     * Stays null if the no-argument constructor is used, and then the context!! calls in the click
     * handlers throw.
     */
    var context: Activity? = null

    constructor(c: Activity) : this() {
        context = c
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_club_item, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.img = view.findViewById(R.id.img) as ImageView
        viewHolder.imgCollect = view.findViewById(R.id.imgCollect) as ImageView
        viewHolder.txtName = view.findViewById(R.id.txtName) as TextView
        viewHolder.txtPrice = view.findViewById(R.id.txtPrice) as TextView
        viewHolder.txtNumber = view.findViewById(R.id.txtNumber) as TextView
        viewHolder.llLevelParent = view.findViewById(R.id.llLevelParent) as ViewGroup
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        // img_uri is first read as a JSON array, and its first entry is used. If parsing fails or
        // the array is empty, the code falls back to img_url. For example, an img_uri of ["a","b"]
        // gives "a", while a plain non-JSON string gives img_url. In the fallback, img_url must be
        // non-null or the !! throws.
        var imgUrl: String = ""
        try {
            val array = JSONArray(item.img_uri)
            imgUrl = array.getString(0)
        } catch (e: Exception) {
            imgUrl = item.img_url!!
        }

        Glide.with(context).load(imgUrl)
                .transform(GlideRoundTransform(context))
                .placeholder(R.drawable.icon_loading).error(R.drawable.icon_error).into(viewHolder.img)
        viewHolder.txtName!!.setText(item.name)
        // The count is wrapped in parentheses, so a comment_num of 12 shows as "(12)".
        viewHolder.txtNumber!!.setText("(" + item.comment_num + ")")

        viewHolder.txtPrice!!.setText(item.price)

        // A new ClubControl is made on every bind and is captured by this row's listeners.
        val clubControl = ClubControl()

        // Only the exact string "0" counts as not collected. Any other value, including null,
        // shows the collected icon and wires the tap to unLike.
        if (item.is_collect == "0") {
            viewHolder.imgCollect!!.setBackgroundResource(R.drawable.icon_collect_no_select)
            viewHolder.imgCollect!!.setOnClickListener {
                clubControl.like(context!!, item.id!!) {
                    item.is_collect = "1"
                    notifyDataSetChanged()
                }
            }
        } else {
            viewHolder.imgCollect!!.setBackgroundResource(R.drawable.icon_collect_select)
            viewHolder.imgCollect!!.setOnClickListener {
                clubControl.unLike(context!!, item.id!!) {
                    item.is_collect = "0"
                    notifyDataSetChanged()
                }
            }
        }

        // Both extras come from the item bound at this moment, not from the current position.
        viewHolder.itemView.setOnClickListener {
            val intent = Intent(context, ReservationsPlaceActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("name", item.name)
            context!!.startActivity(intent)
        }

        // star must be non-null, or the !! throws during binding.
        clubControl.updateLevel(item.star!!, viewHolder.llLevelParent!!)
    }

    inner class ViewHolder(itemView: View) : BaseListAdapter.ViewHolder(itemView) {
        var img: ImageView? = null
        var txtName: TextView? = null
        var txtPrice: TextView? = null
        var txtNumber: TextView? = null
        var llLevelParent: ViewGroup? = null
        var imgCollect: ImageView? = null
    }
}
