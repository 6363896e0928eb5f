/*
 * Shows a paged, pull-to-refresh list of comments for one club. The club id comes from the
 * starting intent's "id" extra. A SimpleListViewControl both drives the list and acts as the
 * response handler for ClubApi.commentList. Refreshing calls getData again, which reads the
 * control's current page and page size.
 */
package cn.fennenia.wangqiubang.order.activity

import android.os.Bundle
import android.widget.FrameLayout

import cn.fennenia.frame.api.ClubApi
import cn.fennenia.wangqiubang.order.adapter.ClubCommentAdapter
import cn.fennenia.wangqiubang.order.model.ClubCommentItem
import cn.fennenia.wqb.R

import com.renrora.incubator.title.SimpleTitleActivity
import com.renrora.view.SimpleXListView
import com.renrora.viewcontrol.SimpleListViewControl

class ClubCommentListActivity : SimpleTitleActivity() {

    var simpleHttpresponses: SimpleListViewControl<ClubCommentItem>? = null
    /**
     * Read from the "id" string extra. getData asserts it with !!, so the activity must be started
     * with that extra.
     */
    var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_comment_list)
        headBar.setCenterTitle("评论列表")
        id = intent.getStringExtra("id")

        // The list view's parent must be a FrameLayout for this cast to succeed.
        val simpleListViewControl = SimpleListViewControl(findViewById<SimpleXListView>(R.id.listview).parent as FrameLayout
                , findViewById<SimpleXListView>(R.id.listview)
                , ClubCommentAdapter(this))
        simpleHttpresponses = simpleListViewControl
        simpleHttpresponses?.setRefresh {
            getData()
        }
        getData()
    }

    internal fun getData() {
        // The same control supplies the page and perPage values and receives the response, so the
        // loaded comments go into the list that requested them.
        val api = ClubApi.commentList(this, id!!, simpleHttpresponses!!.page.toString(), simpleHttpresponses!!.perPage.toString(), simpleHttpresponses!!)
        api.start()
    }

}
