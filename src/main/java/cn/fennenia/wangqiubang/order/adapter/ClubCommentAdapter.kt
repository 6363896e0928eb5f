/*
 * Shows a club's comments as rows: text, formatted time, nickname, avatar and star level. Tapping
 * the avatar passes the commenter's user_id to ImageUtil.userBrower. One ClubControl is shared by
 * all rows and draws the star level into each row's llLevelParent group. The avatar field may hold
 * a JSON array of addresses or a single address; binding accepts either. Like ClubAdapter, this
 * adapter relies on context being set through the Activity constructor, because the avatar click
 * passes it on.
 */
package cn.fennenia.wangqiubang.order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.fennenia.frame.util.ImageUtil
import cn.fennenia.wangqiubang.order.control.ClubControl
import cn.fennenia.wangqiubang.order.model.ClubCommentItem
import cn.fennenia.wqb.R

import com.renrora.BaseListAdapter
import com.renrora.img.ImageLoaderManager
import com.renrora.incubator.utils.TimeUtils

import org.json.JSONArray

class ClubCommentAdapter() : BaseListAdapter<ClubCommentItem, ClubCommentAdapter.ViewHolder>() {
    /**
     * Created once per adapter and reused on every bind, not per row.
     */
    val clubControl = ClubControl()
    var context: Activity? = null

    constructor(c: Activity) : this() {
        context = c
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_club_comment, parent, false)
        val viewholder = ViewHolder(layout)
        viewholder.viewline = layout.findViewById(R.id.view_line)
        viewholder.txtcontent = layout.findViewById(R.id.txt_content) as TextView
        viewholder.txttime = layout.findViewById(R.id.txt_time) as TextView
        viewholder.txtname = layout.findViewById(R.id.txt_name) as TextView
        viewholder.imgavatar = layout.findViewById(R.id.img_avatar) as ImageView
        viewholder.level = layout.findViewById(R.id.llLevelParent) as ViewGroup
        return viewholder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val bean = getItem(position)

        viewHolder.txtcontent!!.setText(bean.comment)
        viewHolder.txttime!!.setText(TimeUtils.getTimestampString(bean.created_time))
        viewHolder.txtname!!.setText(bean.nickname)
        // When avatar_uri parses as a JSON array, the first entry replaces it. For example,
        // ["x","y"] becomes "x".
        var avatarUri = bean.avatar_uri
        try {
            val array = JSONArray(avatarUri)
            avatarUri = array.getString(0)
        } catch (e: Exception) {
            // not a JSON array: use the raw value as the avatar address
        }

        ImageLoaderManager.getInstance().displayImage(avatarUri, viewHolder.imgavatar, R.drawable.default_avater, 180)
        // star must be non-null, or the !! throws during binding.
        clubControl.updateLevel(bean.star!!, viewHolder.level!!)
        // context is null here if the adapter was made with the no-argument constructor.
        viewHolder.imgavatar!!.setOnClickListener{ ImageUtil.userBrower(context, bean.user_id) }
    }

    inner class ViewHolder(itemView: View) : BaseListAdapter.ViewHolder(itemView) {
        var viewline: View? = null
        var txtcontent: TextView? = null
        var txttime: TextView? = null
        var txtname: TextView? = null
        var imgavatar: ImageView? = null
        var level: ViewGroup? = null
    }
}
