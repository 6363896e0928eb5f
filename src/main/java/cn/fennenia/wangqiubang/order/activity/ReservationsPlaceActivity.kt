/*
 * Shows a club's court booking page. CourtTimeControl builds the date strip, and onSelectDate
 * fetches that date's court list and passes it to parseDate. parseDate builds the hour labels, one
 * CourtControl per outdoor court, indoor court and coach, and the category tabs. onUpdatePrice
 * receives the selected slots, totals them, slides the pay bar in or out and wires submit to
 * PaymentActivity. Meanwhile getCoinRatio chains two requests that set the ratio and discount the
 * payment screen receives.
 */
package cn.fennenia.wangqiubang.order.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.api.UserApi
import cn.fennenia.frame.title.SimpleBlueTitleActivity
import cn.fennenia.frame.util.EventBusUtil
import cn.fennenia.wangqiubang.my.model.MyHomeModel
import cn.fennenia.wangqiubang.bind.BindManager
import cn.fennenia.wangqiubang.order.control.Court
import cn.fennenia.wangqiubang.order.control.CourtControl
import cn.fennenia.wangqiubang.order.control.CourtTimeControl
import cn.fennenia.wangqiubang.order.model.CourtModel
import cn.fennenia.wqb.R

import com.litesuits.common.utils.ScreenUtils
import com.renrora.http.SimpleToastViewContorl
import com.renrora.incubator.utils.GroupAndUserHelper
import com.renrora.viewcontrol.SimpleHttpResponHandler

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_reservations_place.*

import org.json.JSONObject

class ReservationsPlaceActivity : SimpleBlueTitleActivity() {

    /**
     * One CourtControl per court or coach, keyed by its name; a later entry with the same name
     * replaces the earlier one.
     */
    val map = hashMapOf<String, CourtControl>()

    //默认10
    var discount = "10"
    /**
     * Stays 10.0 until the coin-ratio response arrives; forwarded to PaymentActivity as "ratio" at
     * submit time.
     */
    var mRatio = 10.0
    /**
     * The most recent pay-bar hide animation, kept so a new selection can cancel it mid-slide.
     */
    private var hideAnim: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reservations_place)
        headBar.setCenterTitle(intent.getStringExtra("name"))
        // Paired with the unregister call in onDestroy.
        EventBusUtil.register(this)
        headBar.setRightTitle("详情")
        //显示右边箭头
        val nav_up = resources.getDrawable(R.drawable.button_nav_up)
        // The arrow's bounds are 5 px wider than its intrinsic width.
        nav_up.setBounds(0, 0, nav_up.minimumWidth + 5, nav_up.minimumHeight)
        (headBar.rightViewContainer as TextView).setCompoundDrawables(null, null, nav_up, null)
        headBar.setRightOnClickListner {
            startActivity(createIntent(PlaceDetailActivity::class.java).putExtra("id", intent.getStringExtra("id")).putExtra("name", intent.getStringExtra("name")))
        }
        txtCustomerService.setOnClickListener {
            GroupAndUserHelper.startCustomerServiceChat(this)
        }
        // 搞回来的球场和时间
        llCourtParent.visibility = View.VISIBLE
        CourtTimeControl(llTimeParent, this)
        // Runs alongside the court-list loading, so discount and mRatio keep their defaults until
        // both coin requests succeed.
        getCoinRatio()

    }


    /**
     * Date of the latest court-list request; used to discard stale responses and sent as the
     * "date" extra.
     */
    var date = ""

    /**
     * Requests the court list for the chosen date; on success runs function and then parseDate,
     * but only if this date is still the latest one requested.
     */
    fun onSelectDate(it: CourtTimeControl.TimeModel, function: () -> Unit) {
        val httpRespon = object : SimpleHttpResponHandler<CourtModel>() {
            override fun onSucess(headers: Map<String, String>?, t: CourtModel?) {
                super.onSucess(headers, t)
                // A response for an earlier selection arrives after date has moved on and is
                // dropped here.
                if (it.value != date) return
                function()
                parseDate(t!!)
            }
        }
        httpRespon.setViewContorl(SimpleToastViewContorl<CourtModel>(activity, false))
        ClubApi.clubCourtList(activity, activity.intent.getStringExtra("id"), it.value, httpRespon).start()
        // Set after the request starts; the handler compares against it when the response arrives.
        date = it.value
    }

    /**
     * Resets the selection display, then rebuilds the hour labels, the court and coach controls,
     * and the category tabs from one court-list response.
     */
    private fun parseDate(item: CourtModel) {
        activity.intent.putExtra("select", "")
        txtTime.text = ""
        txtPrice.text = "￥0"
        // Adds one label per hour: start_hour 8 and end_hour 22 give 14 labels, "8:00-9:00"
        // through "21:00-22:00".
        txtTimeParent.removeAllViews()

        (item.start_hour!!.toInt().rangeTo(item.end_hour!!.toInt().minus(1))).map {
            "$it:00-${it + 1}:00"
        }.forEach {
            (layoutInflater.inflate(R.layout.activity_reservations_place_time_item, txtTimeParent, false) as TextView)
                    .apply { txtTimeParent.addView(this) }.text = it

        }

        //室外场地
        llCourtParent.removeAllViews()
        // These counts drive both the tab scroll offsets and which tabs are shown.
        var outdoorNumber = 0
        var indoorNumber = 0
        var coachNumber = 0
        // Two passes keep outdoor courts (ground_id "2") ahead of all others, matching the tab
        // offsets below.
        item.courts!!.forEach {
            if (it.ground_id == "2") {//室外场地
                val club_id = it.id
                // Court slots carry the court id and an empty coach id; the last argument is false
                // for courts.
                map[it.name!!] = CourtControl(it.time_segment!!.map { Court(it.status!!, it.price!!, it.start_time!!, it.end_time!!, club_id!!, "") }, this@ReservationsPlaceActivity, it.name!!, R.drawable.court_able_1, llCourtParent,false)
                outdoorNumber++

            }
        }
        //室内场地
        item.courts!!.forEach {
            if (it.ground_id != "2") {//室内场地
                val club_id = it.id
                map[it.name!!] = CourtControl(it.time_segment!!.map { Court(it.status!!, it.price!!, it.start_time!!, it.end_time!!, club_id!!, "") }, this@ReservationsPlaceActivity, it.name!!, R.drawable.court_able_2, llCourtParent,false)
                indoorNumber++
            }
        }
        //教练
        item.coachs!!.forEach {
            val coachId = it.id
            // Coach slots carry an empty court id and the coach id, and pass true.
            map[it.name!!] = CourtControl(it.time_segment!!.map { Court(it.status!!, it.price!!, it.start_time!!, it.end_time!!, "", coachId!!) }, this@ReservationsPlaceActivity, it.name!!, R.drawable.court_able_3, llCourtParent,true)
            coachNumber++
        }
        // Each tab scrolls to its category's count of preceding entries times 55 dp.
        val width = ScreenUtils.dpToPx(activity, 55f)

        llOutdoor.setOnClickListener {
            lineOutdoor.visibility = View.VISIBLE
            lineIndoor.visibility = View.INVISIBLE
            lineCoach.visibility = View.INVISIBLE
            hsCourt.scrollTo((width * 0).toInt(), 0)
        }
        llIndoor.setOnClickListener {
            lineOutdoor.visibility = View.INVISIBLE
            lineIndoor.visibility = View.VISIBLE
            lineCoach.visibility = View.INVISIBLE
            // With 3 outdoor courts the indoor tab scrolls to 3 × 55 dp = 165 dp in pixels.
            hsCourt.scrollTo((width * outdoorNumber).toInt(), 0)
        }
        llCoach.setOnClickListener {
            lineOutdoor.visibility = View.INVISIBLE
            lineIndoor.visibility = View.INVISIBLE
            lineCoach.visibility = View.VISIBLE
            hsCourt.scrollTo((width * (outdoorNumber + indoorNumber)).toInt(), 0)
        }
        // Selects the first non-empty category in outdoor, indoor, coach order; nothing is
        // selected when all are empty.
        if (outdoorNumber != 0) {
            llOutdoor.performClick()
        } else if (outdoorNumber == 0 && indoorNumber != 0) {
            llIndoor.performClick()
        } else if (outdoorNumber == 0 && indoorNumber == 0 && coachNumber != 0) {
            llCoach.performClick()
        }
        // A tab with no entries is hidden.
        if (outdoorNumber == 0) {
            llOutdoor.visibility = View.GONE
        } else {
            llOutdoor.visibility = View.VISIBLE
        }
        if (indoorNumber == 0) {
            llIndoor.visibility = View.GONE
        } else {
            llIndoor.visibility = View.VISIBLE
        }
        if (coachNumber == 0) {
            llCoach.visibility = View.GONE
        } else {
            llCoach.visibility = View.VISIBLE
        }

    }

    /**
     * Receives the currently selected slots. An empty list clears the summary and slides the pay
     * bar away; otherwise it shows the time span and total and binds submit to open
     * PaymentActivity.
     */
    fun onUpdatePrice(map: List<Court>, name: String, coach:Boolean) {
        if (map.isEmpty()) {
            txtTime.text = ""
            txtPrice.text = "￥0"
            txtSubmit.setOnClickListener {
                showToast("请先选择")
            }
            // Slides the bar down 57 dp and sets it GONE at the end, unless a later selection
            // cancels the slide.
            val anim = ObjectAnimator.ofFloat(llPayparent, "translationY", 0f, ScreenUtils.dpToPx(this, 57f).toFloat())
            anim.duration = 300
            anim.start()
            hideAnim = anim
            anim.addListener(object : Animator.AnimatorListener {
                var cancelled = false
                override fun onAnimationRepeat(animation: Animator?) {


                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Cancelling also fires onAnimationEnd, so the flag keeps a cancelled hide
                    // from setting the bar GONE.
                    if (!cancelled) llPayparent.visibility = View.GONE

                }

                override fun onAnimationCancel(animation: Animator?) {
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })

        } else {

            // The bar only slides back in when it was hidden or is being hidden, so further
            // selections don't replay the animation.
            if (llPayparent.visibility == View.GONE || hideAnim?.isRunning == true) {
                // Stopping the hide first lets the slide-in start from wherever the bar currently
                // sits.
                hideAnim?.cancel()
                llPayparent.visibility = View.VISIBLE
                val anim = ObjectAnimator.ofFloat(llPayparent, "translationY", llPayparent.translationY, 0f)
                anim.duration = 300
                anim.start()
            }
            // Court and coach ids come from the first selected slot only.
            val courtId = map.map { it.courtId }[0]
            val coachId = map.map { it.coachId }[0]
            val min = map.map { it.start_time.toInt() }.min()
            val max = map.map { it.end_time.toInt() }.max()
            // Slots 9–10 at 80 and 10–11 at 80 give min 9, max 11, time "9:00-11:00" and price
            // 160.
            val price = map.map { it.price.toInt() }.sum()
            val time = "$min:00-$max:00"
            var start_times = arrayListOf<String>()
            start_times.addAll(map.map { it.start_time })
            var prices = arrayListOf<String>()
            prices.addAll(map.map { it.price })
            txtTime.text = "$name:$time"
            txtPrice.text = "￥${price}"
            // Each new selection replaces the previous submit listener, so only the latest totals
            // are sent.
            txtSubmit.setOnClickListener {
                // PaymentActivity is opened from the Runnable handed to BindManager().start.
                BindManager().start(this@ReservationsPlaceActivity.activity, Runnable {
                    startActivity(createIntent(PaymentActivity::class.java).apply {
                        putExtra("coach",coach)
                        putExtra("name", this@ReservationsPlaceActivity.intent.getStringExtra("name"))
                        putExtra("price", price)
                        putExtra("clubName", name)
                        putExtra("date", date)
                        putExtra("start_time", "$min:00")
                        putExtra("end_time", "$max:00")
                        putExtra("time", time)
                        // Values are read at click time, so a submit before the coin requests
                        // finish sends the defaults "10" and 10.0.
                        putExtra("discount", discount)
                        putExtra("ratio", mRatio)
                        putExtra("courtId", "$courtId")
                        putExtra("coachId", "$coachId")
                        putExtra("times",start_times)
                        putExtra("prices",prices)
                    })
                })

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * 查询个人积分数量
     * 查询积分与报名赠送的积分比例，计算是否可用积分抵用
     */
    fun getCoinRatio() {
        // The ratio request is started only after the user's coin count has been fetched.
        UserApi.myHome(activity, object : SimpleHttpResponHandler<MyHomeModel>() {
            override fun onSucess(headers: Map<String, String>?, t: MyHomeModel?) {
                super.onSucess(headers, t)
                //个人积分数量
                val myCoin = t!!.coin.toDouble()
                ClubApi.coinRatio(activity, object : SimpleHttpResponHandler<Any>() {
                    override fun onSucess(headers: Map<String, String>?, t: Any?) {
                        super.onSucess(headers, t)
                        // The response is converted to text and parsed as JSON to read its "ratio"
                        // field.
                        val ratio = JSONObject(t.toString()).getString("ratio").toDouble()
                        mRatio = ratio
                        // With ratio 100 and 1500 coins, 1000 < 1500 gives the full "10.00".
                        if (10 * ratio < myCoin) {//积分可抵抗10元报名费的时候，积分可以抵抗10元
                            discount = "10.00"
                        } else {
                            val df = DecimalFormat("#.##")
                            // With ratio 100 and 357 coins: 357 / 100 × 100 = 357, 357 / 100.0 =
                            // 3.57, formatted "3.57", then cut to "3.5".
                            discount = df.format((myCoin / ratio * 100).toInt() / 100.0)
                            val indexOf = discount.lastIndexOf(".")
                            // 保留一位小数
                            if (indexOf != -1) {
                                discount = discount.substring(0, indexOf + 2)
                            }
                        }
                    }
                }).start()
            }
        }).start()


    }


}
