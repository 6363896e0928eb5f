/*
 * Lets the user search for clubs by province, city and keyword, pick some from the results, and
 * submit a join request with a role flag. The adapter and both response handlers are fields that
 * every request reuses. The search handler replaces the adapter contents, and the submit handler
 * swaps the form for a success panel. A city dialog fills the province, city and area fields. The
 * role button toggles the role between "1" and "0". Search requires a province and a city, and
 * submit requires at least one selected club.
 */
package cn.fennenia.wangqiubang.order.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.dialog.CityDialog
import cn.fennenia.frame.title.SimpleBlueTitleActivity
import cn.fennenia.frame.util.CityUtil
import cn.fennenia.wangqiubang.order.adapter.AddPlaceAdapter
import cn.fennenia.wangqiubang.order.model.ClubItem
import cn.fennenia.wqb.R

import com.renrora.http.SimpleToastViewContorl
import com.renrora.viewcontrol.SimpleHttpResponHandler

class AddPlaceActivity : SimpleBlueTitleActivity() {
    /**
     * This one adapter backs the list, receives each search result and supplies the selection for
     * submit.
     */
    val mAdapter: AddPlaceAdapter = AddPlaceAdapter()
    /**
     * Sent as the join role. onCreate sets it to "1" to match the pre-selected image, so "0" only
     * appears after the user toggles it.
     */
    var role: String = "0"
    /**
     * Each success clears the adapter before adding, so a new search replaces the earlier results
     * instead of appending to them.
     */
    val simpleSearchHttpResponHandler: SimpleHttpResponHandler<ArrayList<ClubItem>> = object : SimpleHttpResponHandler<ArrayList<ClubItem>>() {
        override fun onSucess(headers: MutableMap<String, String>?, list: ArrayList<ClubItem>?) {
            super.onSucess(headers, list)
            mAdapter.clear()
            mAdapter.addList(list)
            mAdapter.notifyDataSetChanged()
            // An empty result leaves the list blank, because it was already cleared, and shows a
            // toast.
            if (list!!.isEmpty()) {
                showToast("未搜到相关数据")
            }
        }
    }
    /**
     * On success the form is hidden and the success panel is shown. Nothing in this activity shows
     * the form again.
     */
    val simplesubmitHttpResponHandler: SimpleHttpResponHandler<Any> = object : SimpleHttpResponHandler<Any>() {
        override fun onlySucess() {
            super.onlySucess()
            findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llSucess).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_place)
        headBar.setCenterTitle(R.string.activity_add_place_title)
        findViewById<ListView>(R.id.listView).adapter = mAdapter
        findViewById<Button>(R.id.btnSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                searchClub()
            }
        })
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                submit()
            }
        })

        //默认选中
        findViewById<ImageView>(R.id.imgRote1).setBackgroundResource(R.drawable.adapter_add_place_item_select)
        // Must stay in step with the image set just above, because the toggle below reads role to
        // decide which image to show next.
        role = "1"
        findViewById<LinearLayout>(R.id.btnRote1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The button flips both the image and the value together, so role is always "1"
                // exactly when the selected image is shown.
                if (role == "1") {
                    findViewById<ImageView>(R.id.imgRote1).setBackgroundResource(R.drawable.adapter_add_place_item_no_select)
                    role = "0"
                } else {
                    findViewById<ImageView>(R.id.imgRote1).setBackgroundResource(R.drawable.adapter_add_place_item_select)
                    role = "1"
                }
            }
        })

        // The three location fields share this one listener, so tapping any of them opens the same
        // dialog. The callback overwrites all three fields, area included.
        val listen = object : View.OnClickListener {
            override fun onClick(v: View?) {
                var cityDialog = CityDialog(this@AddPlaceActivity)
                cityDialog.hideArea(true)
                cityDialog.show()
                cityDialog.setCall(object : CityDialog.CityCall {
                    override fun call(province: String?, city: String?, area: String?) {
                        findViewById<TextView>(R.id.editProvince).setText(province)
                        findViewById<TextView>(R.id.editCity).setText(city)
                        findViewById<TextView>(R.id.editArea).setText(area)
                    }
                })
            }
        }

        findViewById<TextView>(R.id.editProvince).let {
            it.setOnClickListener(listen)
        }
        findViewById<TextView>(R.id.editCity).let {
            it.setOnClickListener(listen)
        }
        findViewById<TextView>(R.id.editArea).let {
            it.setOnClickListener(listen)
        }

    }

    fun searchClub() {
        // Only province and city are checked. An empty search keyword is still sent.
        var province = findViewById<TextView>(R.id.editProvince).text.toString().trim()
        var city = findViewById<TextView>(R.id.editCity).text.toString().trim()
        var searchKey = findViewById<EditText>(R.id.editSearch).text.toString().trim()
        if (TextUtils.isEmpty(province)) {
            showToast("请输入省份")
            return
        }
        if (TextUtils.isEmpty(city)) {
            showToast("请输入城市")
            return
        }
        // A new toast view control is attached to the reused handler before each request starts.
        var simpleToastView: SimpleToastViewContorl<ArrayList<ClubItem>> = SimpleToastViewContorl(this, false)
        var cityUtil = CityUtil(this)
        // The city value is reformatted together with its province before it is sent. The province
        // itself is not passed to the API.
        city = cityUtil.formatCity(province, city)
        simpleSearchHttpResponHandler.setViewContorl(simpleToastView)
        var api = ClubApi.findJoinClub(this, searchKey, city, simpleSearchHttpResponHandler)
        api.start()
    }

    fun submit() {
        var selectList = mAdapter.getSelectList()
        if (selectList.isEmpty()) {
            showToast("请选择加盟的场馆")
            return
        }
        var simpleToastView: SimpleToastViewContorl<Any> = SimpleToastViewContorl(this, false)
        simplesubmitHttpResponHandler.setViewContorl(simpleToastView)
        // Only the ids of the selected clubs are sent, along with the role value at the time of
        // the tap.
        var api = ClubApi.clubJoin(this, selectList.map { it.id!! }, role, simplesubmitHttpResponHandler)
        api.start()
    }
}
