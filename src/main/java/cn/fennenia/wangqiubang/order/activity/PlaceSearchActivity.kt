/*
 * Searches clubs by name and keeps a history of search words in LiteSql. The history shows first.
 * Pressing Enter or tapping a history entry calls searchApi, which hides the history, shows the
 * result list and starts a clubNearby request with a fixed city, feeding the shared
 * SimpleListViewControl. Only the Enter path, through search, records the word, with no duplicates
 * and at most ten entries.
 */
package cn.fennenia.wangqiubang.order.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import cn.fennenia.frame.api.ClubApi
import cn.fennenia.wangqiubang.order.adapter.ClubAdapter
import cn.fennenia.wangqiubang.order.model.ClubItem
import cn.fennenia.wangqiubang.order.model.ClubNameModel
import cn.fennenia.wqb.R
import com.renrora.BaseActivity
import com.renrora.IListAdapter
import com.renrora.sql.LiteSql
import com.renrora.view.SimpleXListView
import com.renrora.viewcontrol.IRefresh
import com.renrora.viewcontrol.SimpleListViewControl

class PlaceSearchActivity : BaseActivity() {
    /**
     * Assigned in initData. The Enter listener, history taps and searchApi all dereference it, so
     * it must exist before the first search.
     */
    var httpResponHandler: SimpleListViewControl<ClubItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        initData()
    }

    internal fun initData() {
        findViewById<LinearLayout>(R.id.btnTitleLeft).setOnClickListener { this@PlaceSearchActivity.finish() }
        findViewById<ImageView>(R.id.imgClear).setOnClickListener { findViewById<EditText>(R.id.editSearch).setText(null) }
        findViewById<EditText>(R.id.editSearch).setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                httpResponHandler!!.reset()
                search()
                true
            } else {
                false
            }
        }
        (findViewById<SimpleXListView>(R.id.listview).parent as FrameLayout).visibility = View.INVISIBLE
        val adapter = ClubAdapter(this)
        httpResponHandler = SimpleListViewControl<ClubItem>((findViewById<SimpleXListView>(R.id.listview).parent as FrameLayout), findViewById<SimpleXListView>(R.id.listview), adapter as IListAdapter<ClubItem>)
        // A refresh from the list control reruns searchApi with the current text in the box, not
        // the saved keyword.
        httpResponHandler!!.setRefresh(object : IRefresh {
            override fun onRefresh() {
                searchApi()
            }
        })

        showHistory()
    }

    internal fun search() {
        val searchKey = findViewById<EditText>(R.id.editSearch).text.trim().toString()
        // Blank or whitespace-only input only shows a toast, and nothing is searched or saved.
        if (searchKey.isNotEmpty()) {
            searchApi()
            val sql = LiteSql(this)
            val items = sql.query(ClubNameModel::class.java)
            // 已有相同记录则不再保存
            for (clubNameModel in items) {
                if (clubNameModel.name == searchKey) {
                    return
                }
            }

            // Reversed so that subList(9, size) below covers the stored entries past the first
            // nine. For example, with 12 stored entries, 3 are deleted, leaving 9, and the new
            // word makes 10.
            items.reverse()
            // 只添加最多10条
            if (items.size >= 10) {
                sql.delete(items.subList(9, items.size))
            }

            val item = ClubNameModel(searchKey)
            items.add(item)
            sql.update(item)
        } else {
            showToast("请输入搜索文字")
        }
    }

    internal fun searchApi() {
        findViewById<ScrollView>(R.id.slParent).visibility = View.INVISIBLE
        (findViewById<SimpleXListView>(R.id.listview).parent as FrameLayout).visibility = View.VISIBLE
        val searchKey = findViewById<EditText>(R.id.editSearch).text.trim().toString()
        val api = ClubApi.clubNearby(this, searchKey, "北京", responHandler = httpResponHandler!!)
        httpResponHandler!!.adapter.clear()
        httpResponHandler!!.simpleViewControl.setContorl(true)
        api.start()
    }

    internal fun showHistory() {
        val sql = LiteSql(this)
        val items = sql.query(ClubNameModel::class.java)
        // Entries are shown in the reverse of query order, and the views are rebuilt from scratch
        // on each call.
        items.reverse()
        findViewById<LinearLayout>(R.id.llHistoryParent).removeAllViews()

        for (model in items) {
            val itemView = layoutInflater.inflate(R.layout.activity_place_search_history_item, findViewById<LinearLayout>(R.id.llHistoryParent), false)
            val txtName = itemView.findViewById<View>(R.id.txtName) as TextView
            findViewById<LinearLayout>(R.id.llHistoryParent).addView(itemView)
            txtName.text = model.name
            // A history tap runs searchApi rather than search, so it leaves the stored history
            // unchanged.
            itemView.setOnClickListener {
                findViewById<EditText>(R.id.editSearch).setText(txtName.text)
                httpResponHandler!!.reset()
                searchApi()
            }
        }

        // With no entries, the history area is removed from the layout (GONE) rather than just
        // hidden.
        if (findViewById<LinearLayout>(R.id.llHistoryParent).childCount == 0) {
            findViewById<ScrollView>(R.id.slParent).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.clearHistory).setOnClickListener {
            sql.deleteAll(ClubNameModel::class.java)
            showHistory()
            showToast("历史记录已清空")
        }
    }

    override fun finish() {
        super.finish()
        // After finishing, the soft keyboard is hidden using the decor view's window token. If
        // there is no decor view, nothing is done.
        val popupWidnow = window.peekDecorView()
        if (null != popupWidnow) {
            val mInputMethodManager = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mInputMethodManager.hideSoftInputFromWindow(popupWidnow.windowToken, 0)
        }
    }
}
