/*
 * Drives a club-listing home screen: a top ad banner, a province picker, a city dropdown and a
 * court-type filter, all feeding one paged list. onCreateView only inflates the layout and finds
 * the banner. Everything else is wired in onFirstUserVisible, which builds the
 * SimpleListViewControl that both getClubList and getCollect load into. selectCity and state hold
 * the current filter and are read each time getClubList builds its request, so handlers set them
 * first and then call refreshClubList. Each loader registers itself as the control's refresh
 * callback, so later refreshes repeat whichever query ran last.
 */
package cn.fennenia.wangqiubang.order.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.base.NetworkImageHolderView
import cn.fennenia.frame.dialog.ListDialog
import cn.fennenia.frame.util.CityUtil
import cn.fennenia.frame.util.ImageUtil
import cn.fennenia.wangqiubang.order.activity.AddPlaceActivity
import cn.fennenia.wangqiubang.order.activity.PlaceSearchActivity
import cn.fennenia.wangqiubang.order.adapter.ClubAdapter
import cn.fennenia.wangqiubang.order.model.AdItem
import cn.fennenia.wangqiubang.order.model.ClubItem
import cn.fennenia.wqb.R

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.renrora.BaseLazyFragment
import com.renrora.BaseListAdapter
import com.renrora.incubator.user.UserManager
import com.renrora.view.SimpleXListView
import com.renrora.viewcontrol.IRefresh
import com.renrora.viewcontrol.SimpleHttpResponHandler
import com.renrora.viewcontrol.SimpleListViewControl

class HomeFragment : BaseLazyFragment() {

    /**
     * Set in onCreateView, then filled or hidden by the response handlers in showAd.
     */
    var convenientBanner: ConvenientBanner<String>? = null
    /**
     * Shared list controller, created in onFirstUserVisible. The loaders use it through !!, so
     * they must not run before that point.
     */
    var httpResponHandler: SimpleListViewControl<ClubItem>? = null
    /**
     * Province key into CityUtil.cityList. It is replaced with the map's first key on first
     * visibility.
     */
    var selectCity: String? = "北京"
    /**
     * Court type sent as court_ground_type. The three options in showState set it to "0", "1" or
     * "2".
     */
    var state = "0"

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.fragment_order, container, false)
        convenientBanner = view.findViewById<View>(R.id.convenientBanner) as ConvenientBanner<String>
        return view
    }

    /**
     * Requests the banner ads. An empty response, a failure or an empty list each hide the banner;
     * otherwise the banner is shown with one page per ad.
     */
    internal fun showAd() {
        var api = ClubApi.adList(activity, object : SimpleHttpResponHandler<ArrayList<AdItem>>() {
            override fun onSucessEmpty(headers: Map<String, String>?) {
                super.onSucessEmpty(headers)
                convenientBanner!!.visibility = View.GONE
            }

            override fun onFailure(message: String?) {
                super.onFailure(message)
                convenientBanner!!.visibility = View.GONE
            }

            override fun onSucess(headers: Map<String, String>?, t: ArrayList<AdItem>?) {
                super.onSucess(headers, t)
                if (t!!.isNotEmpty()) {
                    convenientBanner!!.visibility = View.VISIBLE

                    //本例的图片全部采用了网络图片

                    val list = t.map {
                        it.link
                    }
                    val localImages = t.map {
                        ImageUtil.formatUrl(it.img_uri)
                    }

                    convenientBanner!!.setPages(
                            object : CBViewHolderCreator<Any> {
                                override fun createHolder(): NetworkImageHolderView {
                                    return NetworkImageHolderView()
                                }
                            }, localImages)
                            .setPageIndicator(intArrayOf(R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused))
                            .setOnItemClickListener(object : OnItemClickListener {
                                override fun onItemClick(position: Int) {
                                    // The position comes from the tapped page. For example,
                                    // tapping the second page opens list[1] through ACTION_VIEW.
                                    val uri = Uri.parse(list[position].toString())
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent);
                                }
                            })
                } else {
                    convenientBanner!!.visibility = View.GONE
                }
            }

        })
        api.start()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        view!!.findViewById<LinearLayout>(R.id.btnSearch).setOnClickListener {
            startActivity(createIntent(PlaceSearchActivity::class.java))
        }
        view!!.findViewById<ImageView>(R.id.btnAddClub).setOnClickListener {
            startActivity(createIntent(AddPlaceActivity::class.java))
        }
        // ci is kept and reused inside the province dialog to look up the chosen province's
        // cities.
        var ci = CityUtil(activity)
        // first() throws if the map is empty. The province label starts as this first key.
        selectCity = ci.cityList!!.keys.first()
        view!!.findViewById<TextView>(R.id.txtProvince).text = selectCity
        view!!.findViewById<TextView>(R.id.txtProvince).setOnClickListener {
            var listString = CityUtil(activity).cityList!!.keys.toList()

            var dialog = ListDialog(activity, listString, "请选择城市")
            dialog.show()
            dialog.setListener(View.OnClickListener {
                // The dialog row's tag holds its index, read back as text. For example, tag 3
                // selects listString[3].
                val postion = it.tag.toString().toInt()
                view!!.findViewById<TextView>(R.id.txtProvince).text = listString[postion]
                var tmp = listString[postion]!!
                // Only a changed province rebuilds the city list, keeping its current visibility,
                // and resets txtCity to the new province's first city. The club list reloads in
                // either case.
                if (selectCity != tmp) {
                    selectCity = tmp
                    showCity(view!!.findViewById<ListView>(R.id.listViewCity).isShown)
                    view!!.findViewById<TextView>(R.id.txtCity).text = ci.cityList!![tmp]!![0]
                }
                refreshClubList()
            })
        }

        showAd()

        // Toggles the court-type dropdown and always closes the city list, so at most one dropdown
        // is open. The arrow icon is chosen from the visibility before the toggle.
        view!!.findViewById<LinearLayout>(R.id.btnState).setOnClickListener {
            if (view!!.findViewById<LinearLayout>(R.id.llState).isShown) {
                view!!.findViewById<ImageView>(R.id.imgState).setBackgroundResource(R.drawable.icon_arrow_up)
            } else {
                view!!.findViewById<ImageView>(R.id.imgState).setBackgroundResource(R.drawable.icon_arrow_down)
            }
            showState(!view!!.findViewById<LinearLayout>(R.id.llState).isShown)

            showCity(false)
        }
        // Same toggle for the city list, which also closes the court-type dropdown.
        view!!.findViewById<LinearLayout>(R.id.btnCity).setOnClickListener {
            if (view!!.findViewById<ListView>(R.id.listViewCity).isShown) {
                view!!.findViewById<ImageView>(R.id.imgCity).setBackgroundResource(R.drawable.icon_arrow_up)
            } else {
                view!!.findViewById<ImageView>(R.id.imgCity).setBackgroundResource(R.drawable.icon_arrow_down)
            }
            showCity(!view!!.findViewById<ListView>(R.id.listViewCity).isShown)

            showState(false)
        }


        var adapter = ClubAdapter(activity)
        // The list's parent FrameLayout is handed to the controller together with the list and its
        // adapter.
        var layout = view!!.findViewById<SimpleXListView>(R.id.listview).parent as FrameLayout
        var view = view!!.findViewById<SimpleXListView>(R.id.listview)
        httpResponHandler = SimpleListViewControl(layout, view, adapter)
        // Reset runs before getCollect so the controller's page values are cleared before the
        // request reads them.
        this.view!!.findViewById<LinearLayout>(R.id.btnCollect).setOnClickListener {
            httpResponHandler!!.reset()
            getCollect()
        }

        // Initial load, using the province chosen above and state "0".
        getClubList()
    }

    internal fun getCollect() {
        // The request is built and started only inside the Runnable passed to UserManager.check.
        UserManager.getInstance().check(Runnable {


            showState(false)
            showCity(false)
            // Makes a refresh reload favourites rather than nearby clubs until another loader
            // replaces this callback.
            httpResponHandler!!.setRefresh(IRefresh { getCollect() })
            // page and perPage are read from the controller at call time and sent as strings.
            val api = ClubApi.clubCollectList(activity,
                    page = "" + httpResponHandler!!.page,
                    perPage = "" + httpResponHandler!!.perPage,
                    responHandler = httpResponHandler!!)
            api.start()
        })

    }

    /**
     * INVISIBLE hides the dropdown but keeps its layout space. Every call re-sets the three option
     * click handlers, replacing earlier ones. Each option writes its label and state code, then
     * reloads the list.
     */
    internal fun showState(show: Boolean) {
        this.view!!.findViewById<LinearLayout>(R.id.llState).visibility = if (show) View.VISIBLE else View.INVISIBLE
        var txtState0 = this.view!!.findViewById<TextView>(R.id.txtState0)
        txtState0.setOnClickListener {
            this.view!!.findViewById<TextView>(R.id.txtState).text = "全部"
            state = "0"

            refreshClubList()
        }
        var txtState1 = this.view!!.findViewById<TextView>(R.id.txtState1)
        txtState1.setOnClickListener {
            this.view!!.findViewById<TextView>(R.id.txtState).text = "室内"
            state = "1"

            refreshClubList()
        }
        var txtState2 = this.view!!.findViewById<TextView>(R.id.txtState2)
        txtState2.setOnClickListener {
            this.view!!.findViewById<TextView>(R.id.txtState).text = "室外"
            state = "2"
            refreshClubList()
        }
    }

    /**
     * Row adapter for the city dropdown, filled by showCity.
     */
    inner class Adapter : BaseListAdapter<String, Adapter.ViewHolder> {

        var activity: Activity

        constructor(activity: Activity) : super() {
            this.activity = activity
        }

        override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.city_list_item, parent, false)
            val holder = ViewHolder(itemView)
            holder.txtName = itemView.findViewById<View>(R.id.txtName) as TextView
            holder.line = itemView.findViewById<View>(R.id.line)
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Hides the divider on the last row only. For example, with 5 items only position 4
            // hides it.
            if (position == count - 1) {
                holder!!.line!!.visibility = View.INVISIBLE
            } else {
                holder!!.line!!.visibility = View.VISIBLE
            }

            holder!!.txtName!!.text = getItem(position)
            holder!!.txtName!!.setOnClickListener {
                // A city tap writes its name into txtCity and reloads. The request itself still
                // filters by selectCity and state.
                view!!.findViewById<TextView>(R.id.txtCity).text = getItem(position)

                refreshClubList()
            }
            (holder!!.txtName as View).tag = position
        }

        inner class ViewHolder : BaseListAdapter.ViewHolder {
            internal var line: View? = null
            internal var txtName: TextView? = null

            constructor(itemView: View) : super(itemView) {
            }
        }
    }

    /**
     * Rebuilds the whole city list on every call: a fixed first entry, then the cities of
     * selectCity. For example, a province with 3 cities yields 4 rows. A province missing from
     * cityList throws.
     */
    internal fun showCity(show: Boolean) {
        this.view!!.findViewById<ListView>(R.id.listViewCity).visibility = if (show) View.VISIBLE else View.INVISIBLE

        var ci = CityUtil(activity)
        var list = ArrayList<String>()
        list.add("离我最近")
        ci.cityList!![selectCity]!!.forEach {
            list.add(it!!)
        }
        var adapter = Adapter(activity)
        adapter.addList(list)
        view!!.findViewById<ListView>(R.id.listViewCity).adapter = adapter
    }

    /**
     * Resets the controller before getClubList reads its page and perPage values.
     */
    internal fun refreshClubList() {
        httpResponHandler!!.reset()
        getClubList()
    }

    /**
     * Closes both dropdowns and registers itself as the refresh callback. It then requests nearby
     * clubs for selectCity and state, and selectCity must be non-null at this point.
     */
    internal fun getClubList() {
        showState(false)
        showCity(false)
        httpResponHandler!!.setRefresh(IRefresh { getClubList() })
        var api = ClubApi.clubNearby(activity, city = selectCity!!, court_ground_type = state,
                responHandler = httpResponHandler!!,
                page = "" + httpResponHandler!!.page,
                perPage = "" + httpResponHandler!!.perPage)
        api.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
