/*
 * Shows the user's orders in a paged, pull-to-refresh list that reloads itself when an evaluation
 * event arrives. A SimpleListViewControl wraps the list view and is passed to OrderApi.list as the
 * response handler, so each request's result goes straight back into the control that supplied its
 * page and page size. The title bar's two right buttons open the calendar and message screens, and
 * its back button closes the activity. The EventBus subscription starts in onCreate and ends in
 * onDestroy.
 */
package cn.fennenia.wangqiubang.my.order.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.fennenia.frame.api.OrderApi
import cn.fennenia.frame.eventbean.EvaluateTransfer
import cn.fennenia.frame.title.SimpleBlueTitleActivity
import cn.fennenia.wangqiubang.my.adapter.MyOrderItemAdapter
import cn.fennenia.wangqiubang.my.model.MyOrderItemModel
import cn.fennenia.wqb.R

import com.renrora.Logger
import com.renrora.view.SimpleXListView
import com.renrora.viewcontrol.SimpleHttpResponHandler
import com.renrora.viewcontrol.SimpleListViewControl

import de.greenrobot.event.EventBus

class MyOrderKotlinActivity : SimpleBlueTitleActivity() {
  /**
   * Created once in onCreate. getData reads the paging values from it and hands it the response.
   * It is nullable so that an event arriving before it is assigned is ignored by the safe call.
   */
  var simpleListViewControl: SimpleListViewControl<MyOrderItemModel>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_order)
    headBar.hideTitle()
    initHead()
    // Registered before the list control exists and unregistered in onDestroy. While registered,
    // each EvaluateTransfer posted is delivered to onEventMainThread on the main thread.
    EventBus.getDefault().register(this)

    val activity = getActivity()
    val adapter = MyOrderItemAdapter(activity)
    // The list view's parent must be a FrameLayout, or the cast throws ClassCastException.
    simpleListViewControl = SimpleListViewControl(findViewById<SimpleXListView?>(R.id.listview)?.parent as FrameLayout
        , findViewById<SimpleXListView>(R.id.listview)
        , adapter)

    simpleListViewControl!!.simpleViewControl.setEmptyText(resources.getString(R.string.xlistview_empty_message))
    // Pull-to-refresh runs getData again, so the control's current page and perPage are read at
    // refresh time.
    simpleListViewControl!!.setRefresh {
      this@MyOrderKotlinActivity.getData()
    }
    getData()
  }

  /**
   * EventBus matches this method by its parameter type, so only EvaluateTransfer posts reach it.
   */
  fun onEventMainThread(evaluateTransfer: EvaluateTransfer) {
    simpleListViewControl?.refresh()
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  private fun getData() {
    Logger.e(simpleListViewControl?.page.toString())
    // The list control is cast to the response handler type, so the parsed order list is delivered
    // to it directly.
    val api = OrderApi.list(getActivity(), simpleListViewControl?.page.toString() + "",
        simpleListViewControl?.perPage.toString() + "", simpleListViewControl as SimpleHttpResponHandler<ArrayList<MyOrderItemModel>>)
    api.start()
  }

  private fun initHead() {
    // One variable is reused for three title views; each safe call skips a view that the layout
    // lacks.
    var view = findViewById<TextView?>(R.id.btn_title_center_two_right)
    view?.text = getString(R.string.activity_my_order_title)
    view = findViewById(R.id.tv_title_left);
    view?.setBackgroundResource(R.drawable.activity_my_order_calendar)

    view = findViewById(R.id.tv_title_right);
    view?.setBackgroundResource(R.drawable.activity_my_order_message)

    findViewById<FrameLayout>(R.id.btn_title_right_left).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        this@MyOrderKotlinActivity.startActivity(this@MyOrderKotlinActivity.createIntent(OrderCalendarActivity::class.java))

      }
    })

    findViewById<FrameLayout>(R.id.btn_title_right_right).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        this@MyOrderKotlinActivity.startActivity(this@MyOrderKotlinActivity.createIntent(OrderMessageActivity::class.java))

      }
    })

    findViewById<LinearLayout>(R.id.btn_title_back).setOnClickListener {
      finish()
    }
  }
}
