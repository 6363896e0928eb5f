/*
 * Shows the confirmation screen after a payment. On creation it fetches the order whose id comes
 * in the "orderId" intent extra, then fills the time, order number and passcode labels from the
 * reply. The response handler is a field; initData gives it a toast view control before the
 * request starts, so the reply reaches that same handler. Two buttons post
 * EventBusUtil.continueOrder and close the screen, and a third opens the order list while this
 * screen stays open.
 */
package cn.fennenia.wangqiubang.order.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.util.EventBusUtil
import cn.fennenia.wangqiubang.my.order.activity.MyOrderKotlinActivity
import cn.fennenia.wangqiubang.order.model.OrderModel
import cn.fennenia.wqb.R
import com.renrora.http.SimpleToastViewContorl
import com.renrora.incubator.title.SimpleTitleActivity
import com.renrora.viewcontrol.SimpleHttpResponHandler

class EndPaymentActivity: SimpleTitleActivity(){
    val httpResponHandle: SimpleHttpResponHandler<OrderModel> = object: SimpleHttpResponHandler<OrderModel>(){
        override fun onSucess(headers: Map<String, String?>?, item: OrderModel?) {
            super.onSucess(headers, item)
            // Runs with the order returned by ClubApi.orderGet, and fills the three labels
            // straight from its fields.
            findViewById<TextView>(R.id.txtTime).text = item!!.time
            findViewById<TextView>(R.id.txtOrderId).text = item.no
            findViewById<TextView>(R.id.txtPasscode).text = item.passcode
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_payment)
        headBar.setCenterTitle("付款成功")
        initData()

        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            EventBusUtil.continueOrder()
            this@EndPaymentActivity.finish()
        }
        findViewById<TextView>(R.id.btnHome).setOnClickListener {
            EventBusUtil.continueOrder()
            this@EndPaymentActivity.finish()
        }
        findViewById<Button>(R.id.btnShowOrderList).setOnClickListener {
            startActivity(createIntent(MyOrderKotlinActivity::class.java))
        }
    }
    internal fun initData(){
        val viewContorl = SimpleToastViewContorl<OrderModel>(this,false)
        val orderId = intent.getStringExtra("orderId")
        httpResponHandle.setViewContorl(viewContorl)
        val api = ClubApi.orderGet(this,orderId,httpResponHandle)
        api.start()
    }
}
