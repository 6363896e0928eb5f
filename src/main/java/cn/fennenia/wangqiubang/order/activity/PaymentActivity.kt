/*
 * Shows a court or coach booking for payment, lets the user toggle a discount and pick one of
 * three payment methods, then submits the order. onCreate copies booking parameters from the
 * intent into fields, and initData fills the views and wires click listeners that keep
 * selectDiscount, selectPay, cDiscount and payMpney current. endPayment first calls change to
 * split each slot price into coin and cash parts, then sends them with the booking to the ClubApi
 * call for the chosen method. Every success handler ends in paysucess, which opens
 * EndPaymentActivity with the order id.
 */
package cn.fennenia.wangqiubang.order.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.base.PayManager
import cn.fennenia.frame.dialog.CustomDialog
import cn.fennenia.frame.util.EventBusUtil
import cn.fennenia.wangqiubang.order.model.OrderAlipay
import cn.fennenia.wangqiubang.order.model.OrderPay
import cn.fennenia.wangqiubang.order.model.OrderWechat
import cn.fennenia.wqb.R

import com.renrora.http.SimpleToastViewContorl
import com.renrora.incubator.title.SimpleTitleActivity
import com.renrora.viewcontrol.SimpleHttpResponHandler

class PaymentActivity : SimpleTitleActivity() {
    /**
     * 总价
     */
    var money = "50.00"
    /**
     * 优惠
     */
    var discount = "0.00"
    /**
     * 实际支付
     */
    var payMpney: Double = 0.0

    /**
     * 选择逻辑
     * 是否选择优惠
     */
    var selectDiscount = false
    /**
     * 选择支付方式
     */
    var selectPay = "0"//1表示微信，2表示支付宝，

    /**
     * Discount actually applied: the discount toggle sets it to the parsed discount or to 0.0, and
     * endPayment hands it to change.
     */
    var cDiscount: Double = 0.toDouble()
    /**
     * 预定参数
     */
    var courtId = "0"
    var coachId = "0"
    var date = ""
    var times = ArrayList<String>()
    var prices = ArrayList<String>()
    /**
     * 换算
     */
    var ratio = 10.toDouble()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)

        setContentView(R.layout.activity_payment)
        headBar.setCenterTitle("支付")

        // These extras feed endPayment's requests unchanged; ratio falls back to 10.0 when the
        // extra is absent.
        date = activity.intent.getStringExtra("date")
        courtId = activity.intent.getStringExtra("courtId")
        coachId = activity.intent.getStringExtra("coachId")
        discount = activity.intent.getStringExtra("discount")
        times = activity.intent.getStringArrayListExtra("times")
        prices = activity.intent.getStringArrayListExtra("prices")
        ratio = activity.intent.getDoubleExtra("ratio", 10.0)
        initData()
    }

    /**
     * 初始化数据

     * date -- 预定的日期
     * time -- 预定的开始时间
     */
    fun initData() {
        (findViewById(R.id.txtPlace) as TextView).text = intent.getStringExtra("name")
        // The coach flag picks which rows stay visible: coach bookings hide the court-door row,
        // court bookings hide both coach rows.
        val coach = intent.getBooleanExtra("coach", false)
        if (coach) {
            (findViewById(R.id.llDoor) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.txtCoach) as TextView).text = intent.getStringExtra("clubName")
            (findViewById(R.id.txtCoachTime) as TextView).text = intent.getStringExtra("date") + " " + intent.getStringExtra("time")
        } else {
            (findViewById(R.id.llCoach) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.llCoachTime) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.txtPlace) as TextView).text = intent.getStringExtra("name") + " " + intent.getStringExtra("clubName")
            (findViewById(R.id.txtTime) as TextView).text = intent.getStringExtra("date") + " " + intent.getStringExtra("time")
        }
        // The integer price becomes a two-decimal string, e.g. 120 gives "120.00", which later
        // code parses back with parseDouble.
        money = intent.getIntExtra("price", 0).toString() + ".00"
        // Runs before discount is displayed so the shown discount is already clamped to the total.
        updateState()
        (findViewById(R.id.txtMoney) as TextView).text = money
        (findViewById(R.id.txtDiscount) as TextView).text = "-" + discount
        //优惠券
        (findViewById(R.id.btnDiscount) as LinearLayout).setOnClickListener {
            // Re-clamps discount before the amounts are recomputed.
            updateState()
            // Tests the state before the flip below, so a tap while unselected applies the
            // discount: money "50.00" and discount "20" give payMpney 30.0.
            if (!selectDiscount) {
                payMpney = java.lang.Double.parseDouble(money) - java.lang.Double.parseDouble(discount)
                (findViewById(R.id.imgDiscount) as ImageView).setBackgroundResource(R.drawable.activity_playment_select)
                (findViewById(R.id.btnEndPayment) as Button).text = "从账户支付 " + payMpney + " 元"
                cDiscount = java.lang.Double.parseDouble(discount)
            } else {
                payMpney = java.lang.Double.parseDouble(money)
                (findViewById(R.id.imgDiscount) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
                (findViewById(R.id.btnEndPayment) as Button).text = "从账户支付 " + payMpney + " 元"
                cDiscount = 0.0
            }
            // Because initData calls performClick on this row after wiring it, the screen opens
            // with the discount applied and balance payment chosen.
            selectDiscount = !selectDiscount
        }
        (findViewById(R.id.btnBalance) as LinearLayout).setOnClickListener {
            // "0" stands for account balance; the three rows keep exactly one image marked
            // selected.
            selectPay = "0"
            (findViewById(R.id.imgBalance) as ImageView).setBackgroundResource(R.drawable.activity_playment_select)
            (findViewById(R.id.imgWechat) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
            (findViewById(R.id.imgAirpay) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
        }
        (findViewById(R.id.btnWechat) as LinearLayout).setOnClickListener {
            selectPay = "1"
            (findViewById(R.id.imgBalance) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
            (findViewById(R.id.imgWechat) as ImageView).setBackgroundResource(R.drawable.activity_playment_select)
            (findViewById(R.id.imgAirpay) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
        }
        (findViewById(R.id.btnAirpay) as LinearLayout).setOnClickListener {
            selectPay = "2"
            (findViewById(R.id.imgBalance) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
            (findViewById(R.id.imgWechat) as ImageView).setBackgroundResource(R.drawable.activity_playment_no_select)
            (findViewById(R.id.imgAirpay) as ImageView).setBackgroundResource(R.drawable.activity_playment_select)
        }
        (findViewById(R.id.btnDiscount) as LinearLayout).performClick()
        (findViewById(R.id.btnBalance) as LinearLayout).performClick()
        (findViewById(R.id.btnEndPayment) as Button).setOnClickListener { endPayment() }
        // The notice dialog opens once on entry and again on each tap of txtDialog.
        showConfrimDialog()
        (findViewById(R.id.txtDialog) as TextView).setOnClickListener { showConfrimDialog() }
    }

    /**
     * 优惠不低于总价时优惠按总价计算，并隐藏支付宝支付
     */
    fun updateState() {
        // When the discount reaches or exceeds the total, discount is set to the total, so "30.00"
        // against "50" becomes "30.00", and the Alipay row is hidden.
        if (java.lang.Double.parseDouble(money) - java.lang.Double.parseDouble(discount) <= 0) {
            discount = money
            (findViewById(R.id.btnAirpay) as LinearLayout).visibility = View.GONE
        } else {
            (findViewById(R.id.btnAirpay) as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * 确认信息的Dialog
     */
    internal fun showConfrimDialog() {
        val builder = CustomDialog.Builder(this)
        // The dialog uses its own inflated layout, so its views are looked up on layout rather
        // than on the activity.
        val layout = layoutInflater.inflate(R.layout.payment_dialog, null)
        val txtMessage = layout.findViewById(R.id.txtMessage) as TextView
        val btnConfirm = layout.findViewById<View>(R.id.btnConfirm)
        val message = "场馆预定需要客服确认后方能生效，订场确认信息将发送到个人消息中心，如果失败，订单将被取消，已付款项将退回您的网球邦账户——“<font color='#4899e9'>我的钱包</font>”。订场请谨慎，退订已确认订单需提前24小时以上，并将收取5%手续费。"
        // Html.fromHtml renders the font tag, colouring the wallet name in the message.
        txtMessage.text = Html.fromHtml(message)
        builder.setContentView(layout)
        val dialog = builder.create()
        dialog.show()
        // Confirm only dismisses the dialog; it changes no payment state.
        btnConfirm.setOnClickListener { dialog.dismiss() }
    }

    internal fun endPayment() {
        // Must run first: all three requests send coinss and moneys, and change clears and refills
        // them, so repeated taps never accumulate entries.
        change(prices,cDiscount);
        val payManager = PayManager(this)
        if (selectPay == "2") {
            val simViewContor = SimpleToastViewContorl<OrderAlipay>(getActivity(), false);
            val simHttpRespon1 = object : SimpleHttpResponHandler<OrderAlipay>() {
                override fun onSucess(headers: Map<String, String>?, t: OrderAlipay?) {
                    super.onSucess(headers, t)
                    // t!! throws if the response body is null; the callback given to PayManager
                    // opens the result screen for this order id.
                    payManager.alipay(t!!.order_info, Runnable { paysucess(t.order_id) })
                }
            };
            simHttpRespon1.setViewContorl(simViewContor);
            // The Alipay, WeChat and balance requests take the same booking arguments and differ
            // only in response type and follow-up.
            ClubApi.orderAlipayGet(this, courtId, coachId, date, times, coinss, moneys, simHttpRespon1).start();

        } else if (selectPay == "1") {
            val simViewContor = SimpleToastViewContorl<OrderWechat>(getActivity(), false);
            val simHttpRespon1 = object : SimpleHttpResponHandler<OrderWechat>() {
                override fun onSucess(headers: Map<String, String>?, t: OrderWechat?) {
                    super.onSucess(headers, t)
                    // The whole OrderWechat response goes to PayManager, with a callback that
                    // opens the result screen.
                    payManager.wechat(t, Runnable { paysucess(t!!.order_id!!) })
                }
            };
            simHttpRespon1.setViewContorl(simViewContor);
            ClubApi.orderWechatGet(this, courtId, coachId, date, times, coinss, moneys, simHttpRespon1).start();
        } else if (selectPay == "0") {
            val simViewContor = SimpleToastViewContorl<OrderPay>(getActivity(), false);
            val simHttpRespon1 = object : SimpleHttpResponHandler<OrderPay>() {
                override fun onSucess(headers: Map<String, String>?, t: OrderPay?) {
                    super.onSucess(headers, t)
                    // Balance payment has no third-party step, so success goes straight to the
                    // result screen.
                    paysucess(t!!.order_id!!)
                }
            };
            simHttpRespon1.setViewContorl(simViewContor);
            ClubApi.orderPay(this, courtId, coachId, date, times, coinss, moneys, simHttpRespon1).start();
        }
    }

    /**
     * Opens EndPaymentActivity with the id under "orderId"; this activity is not finished.
     */
    internal fun paysucess(order_id: String) {
        val intent = createIntent(EndPaymentActivity::class.java)
        intent.putExtra("orderId", order_id)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the EventBusUtil.register call in onCreate.
        EventBusUtil.unregister(this)
    }

    /**
     * Spreads the applied discount over the slots in list order: each slot takes min(price,
     * remaining discount) as coins, scaled by ratio, and the rest of its price as cash. With
     * prices ["30","40"], discount 50 and ratio 10, coinss becomes ["300","200"] and moneys
     * ["0.00","20.00"].
     */
    fun change(prices: ArrayList<String>, d: Double?) {
        coinss.clear()
        moneys.clear();
        // Local copy of the discount still to spend, carried from slot to slot; it shadows the
        // field of the same name.
        var discount: Double? = d;
        prices.forEach {
            try {
                val d = it.toDouble();
                var coins: Double;
                // c is what remains of this slot's price after the remaining discount: price 30
                // with 50 left gives -20, so the slot is fully covered and 20 carries on.
                val c = d - discount!!;
                if (c >= 0) {
                    coins = discount!!;
                    discount = 0.0;
                } else {
                    coins = d;
                    discount = -c;
                }
                // Coins are the covered amount times ratio, rounded to the nearest whole value: 20
                // times 10 gives "200".
                coinss.add(Math.round(ratio * coins).toString())
                // The cash part keeps its cents, so a fractional discount is charged in full.
                moneys.add(String.format(java.util.Locale.US, "%.2f", d - coins));
            } catch(e: Exception) {

            }
        };
    }
    /**
     * Filled by change and read by endPayment; though declared after change, both lists are
     * created when the activity is constructed.
     */
    var coinss=ArrayList<String>();
    var moneys=ArrayList<String>();
}
