/*
 * Shows a list of strings as rows in a CustomDialog and reports a tapped row to an optional click
 * listener. show() builds a divider-less ListView inside the dialog and fills it through the inner
 * adapter. Each row closes the dialog and then calls the listener.
 */
package cn.fennenia.frame.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import cn.fennenia.wqb.R

import com.renrora.BaseListAdapter

/**
 *
 * 列表提示对话框
 */
class ListDialog
/**
 * 构造函数
 * @param activity
 * *
 * @param list
 * *
 * @param title
 */
(internal var activity: Activity, internal var list: List<String>, internal var title: String) {

    // Read when a row is clicked rather than when show() runs, so it may still be set after
    // show().
    internal var listener: View.OnClickListener? = null

    /**
     * 设置选项监听器
     * @param listener
     */
    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    /**
     * 显示对话框
     */
    fun show() {
        val listView = ListView(activity)
        listView.dividerHeight = 0
        listView.divider = null
        listView.setSelector(R.drawable.listitem_view_bg)
        val builder = CustomDialog.Builder(activity)
        builder.setTitle(title)
        builder.setContentView(listView)
        val dialog = builder.create()
        // The adapter needs the dialog so each row can dismiss it, which is why the dialog is
        // created first.
        val adpter = Adapter(activity, dialog)
        adpter.addList(list)
        listView.adapter = adpter
        dialog.show()
    }

    /**
     * 列表适配器
     */
    internal inner class Adapter(var activity: Activity, var dialog: Dialog) : BaseListAdapter<String, Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item, parent, false)
            val holder = ViewHolder(inflate)
            holder.message = inflate.findViewById(R.id.txt_message) as TextView
            holder.line = inflate.findViewById(R.id.line)
            holder.item = inflate.findViewById(R.id.btn_item)
            return holder
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // With three items only position 2 hides its separator line; INVISIBLE keeps the row's
            // height unchanged.
            if (position == count - 1) {
                viewHolder.line!!.visibility = View.INVISIBLE
            } else {
                viewHolder.line!!.visibility = View.VISIBLE
            }
            viewHolder.message!!.text = getItem(position)
            // The dialog is dismissed before the listener runs, and the listener receives the
            // clicked row view.
            viewHolder.item!!.setOnClickListener(View.OnClickListener { v ->
                dialog.dismiss()
                if (listener != null) {
                    listener!!.onClick(v)
                }
            })
            // The Int position stored here lets the listener tell which entry was picked.
            viewHolder.item!!.tag = position
        }

        /**
         * 单元格ViewHolder
         */
        inner class ViewHolder(itemView: View) : BaseListAdapter.ViewHolder(itemView) {
            internal var line: View? = null
            internal var message: TextView? = null
            internal var item: View? = null
        }
    }
}
