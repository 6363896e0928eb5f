/*
 * Sends form-encoded POST requests to a club and court booking backend and reads back typed
 * results. Each companion function makes its own ClubApi, puts the call's fields into a string
 * HashMap, and calls the inherited post with one endpoint URL, the caller's handler and an
 * anonymous TypeReference that names the type the reply is parsed into. Calls that also send lists
 * or files first turn the map into RequestParams through createBaseRequestParams, then add those
 * fields. Every function returns the instance it created, and all of them read the shared private
 * URL fields.
 */
package cn.fennenia.frame.api

import android.content.Context

import cn.fennenia.frame.base.CityModel
import cn.fennenia.frame.base.LocationManager
import cn.fennenia.wangqiubang.order.model.AdItem
import cn.fennenia.wangqiubang.order.model.ClubCommentItem
import cn.fennenia.wangqiubang.order.model.ClubItem
import cn.fennenia.wangqiubang.order.model.ClubModel
import cn.fennenia.wangqiubang.order.model.CourtModel
import cn.fennenia.wangqiubang.order.model.OrderAlipay
import cn.fennenia.wangqiubang.order.model.OrderModel
import cn.fennenia.wangqiubang.order.model.OrderPay
import cn.fennenia.wangqiubang.order.model.OrderWechat

import com.alibaba.fastjson.TypeReference
import com.loopj.android.http.RequestParams
import com.renrora.viewcontrol.SimpleHttpResponHandler

import java.io.File

/**
 * The private constructor means instances only come from the companion functions, and each call
 * gets a separate instance.
 */
class ClubApi private constructor() : BaseApi() {
    companion object {

        /**
         * Each endpoint is a full URL made from one shared base plus a path; the later fields
         * write the same base and path as a single literal.
         */
        private var AD_LIST = "https://api.courtbooking.example:8090/wqb/api/" + "ad/list"
        private var CLUB_NEARBY = "https://api.courtbooking.example:8090/wqb/api/" + "club/nearby"
        private var CLUB_COLLECT_LIST = "https://api.courtbooking.example:8090/wqb/api/" + "club/collect/list"
        private var CLUB_GET = "https://api.courtbooking.example:8090/wqb/api/" + "club/get"
        private var CLUB_COMMENT_ADD = "https://api.courtbooking.example:8090/wqb/api/" + "club/comment/add"
        private var CLUB_JOIN = "https://api.courtbooking.example:8090/wqb/api/" + "club/join"
        private var CLUB_COURT_LIST = "https://api.courtbooking.example:8090/wqb/api/" + "club/court/list"
        private var ORDER_ALIPAY_GET = "https://api.courtbooking.example:8090/wqb/api/" + "order/alipay/get"
        private var ORDER_WECHAT_GET = "https://api.courtbooking.example:8090/wqb/api/" + "order/wechat/get"
        private var ORDER_GET = "https://api.courtbooking.example:8090/wqb/api/" + "order/get"
        private var CLUB_LIKE = "https://api.courtbooking.example:8090/wqb/api/" + "club/like"
        private var CLUB_UN_LIKE = "https://api.courtbooking.example:8090/wqb/api/" + "club/unlike"
        private var CITY_LIST = "https://api.courtbooking.example:8090/wqb/api/city/list"
        private var ORDER_PAY = "https://api.courtbooking.example:8090/wqb/api/order/account/pay"
        private var COMMENT_LIST = "https://api.courtbooking.example:8090/wqb/api/club/comment/list"
        private var COIN_RATIO = "https://api.courtbooking.example:8090/wqb/api/coin/cronRatio"
        private var FIND_JOIN_CLUB = "https://api.courtbooking.example:8090/wqb/api/club/findJoinClub"

        /**
         * The map is left empty, so the request carries only what post itself adds, and the reply
         * is parsed as Any, leaving the caller to work out its shape.
         */
        fun coinRatio(context: Context, responHandler: SimpleHttpResponHandler<Any>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            api.post(context, COIN_RATIO, params, responHandler, object : TypeReference<Any>() {})
            return api
        }

        /**
         * All three fields are passed through as the caller's strings with no defaults, unlike the
         * list calls further down.
         */
        fun commentList(context: Context, id: String, page: String, perPage: String, responHandler: SimpleHttpResponHandler<ArrayList<ClubCommentItem>>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("id", id)
            params.put("page", page)
            params.put("perPage", perPage)
            // The anonymous TypeReference subclass keeps the full generic type
            // ArrayList<ClubCommentItem> at runtime, so fastjson builds ClubCommentItem elements
            // instead of generic maps.
            api.post(context, COMMENT_LIST, params, responHandler, object : TypeReference<ArrayList<ClubCommentItem>>() {})
            return api
        }

        /**
         * courtId, coachId and date travel as plain strings, while time, coin and money are lists
         * that a String-to-String map cannot hold.
         */
        fun orderPay(context: Context, courtId: String, coachId: String, date: String, times: ArrayList<String>, coins: ArrayList<String>, moneys: ArrayList<String>, responHandler: SimpleHttpResponHandler<OrderPay>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("courtId", courtId)
            params.put("coachId", coachId)
            params.put("date", date)
            // The map is turned into RequestParams first, and the three lists are added only
            // afterwards, because only RequestParams accepts list values.
            val pa = api.createBaseRequestParams(params)
            pa.put("time", times)
            pa.put("coin", coins)
            pa.put("money", moneys)
            // This post overload takes the prepared RequestParams, where the simpler calls pass
            // the HashMap.
            api.post(context, ORDER_PAY, pa, responHandler, object : TypeReference<OrderPay>() {})
            return api
        }

        /**
         * As with adList, no fields are sent, and the reply is read as a list of CityModel.
         */
        fun cityList(context: Context, responHandler: SimpleHttpResponHandler<ArrayList<CityModel>>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            api.post(context, CITY_LIST, params, responHandler, object : TypeReference<ArrayList<CityModel>>() {})
            return api
        }

        /**
         * Its body matches clubLike and differs only in the URL, so the two stay in step if the
         * clubId field changes.
         */
        fun clubUnLike(context: Context, clubId: String, responHandler: SimpleHttpResponHandler<Any>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("clubId", clubId)
            api.post(context, CLUB_UN_LIKE, params, responHandler, object : TypeReference<Any>() {})
            return api
        }

        fun clubLike(context: Context, clubId: String, responHandler: SimpleHttpResponHandler<Any>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("clubId", clubId)
            api.post(context, CLUB_LIKE, params, responHandler, object : TypeReference<Any>() {})
            return api
        }

        /**
         * A single orderId is enough to fetch one OrderModel.
         */
        fun orderGet(context: Context, orderId: String, responHandler: SimpleHttpResponHandler<OrderModel>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("orderId", orderId)
            api.post(context, ORDER_GET, params, responHandler, object : TypeReference<OrderModel>() {})
            return api
        }

        /**
         * This function builds the same request as orderPay and orderAlipayGet and differs only in
         * its URL and in parsing into OrderWechat, so a field change must be made in all three.
         */
        fun orderWechatGet(context: Context, courtId: String, coachId: String, date: String, times: ArrayList<String>, coins: ArrayList<String>, moneys: ArrayList<String>, responHandler: SimpleHttpResponHandler<OrderWechat>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("courtId", courtId)
            params.put("coachId", coachId)
            params.put("date", date)
            val pa = api.createBaseRequestParams(params)
            pa.put("time", times)
            pa.put("coin", coins)
            pa.put("money", moneys)
            api.post(context, ORDER_WECHAT_GET, pa, responHandler, object : TypeReference<OrderWechat>() {})
            return api
        }

        /**
         * It has the same fields and list handling as orderPay, and the reply is parsed into
         * OrderAlipay.
         */
        fun orderAlipayGet(context: Context, courtId: String, coachId: String, date: String, times: ArrayList<String>, coins: ArrayList<String>, moneys: ArrayList<String>, responHandler: SimpleHttpResponHandler<OrderAlipay>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("courtId", courtId)
            params.put("coachId", coachId)
            params.put("date", date)
            val pa = api.createBaseRequestParams(params)
            pa.put("time", times)
            pa.put("coin", coins)
            pa.put("money", moneys)
            api.post(context, ORDER_ALIPAY_GET, pa, responHandler, object : TypeReference<OrderAlipay>() {})
            return api
        }

        /**
         * The reply is one CourtModel, not a list, for the given club and date string.
         */
        fun clubCourtList(context: Context, clubId: String, date: String, responHandler: SimpleHttpResponHandler<CourtModel>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("clubId", clubId)
            params.put("date", date)
            api.post(context, CLUB_COURT_LIST, params, responHandler, object : TypeReference<CourtModel>() {})
            return api
        }

        /**
         * Because role has a default but responHandler after it does not, a caller who leaves role
         * out must pass responHandler by name. clubId is a list, so it is added after the
         * conversion to RequestParams.
         */
        fun clubJoin(context: Context, clubId: List<String>, role: String = "0", responHandler: SimpleHttpResponHandler<Any>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("role", role)
            val requestParams = api.createBaseRequestParams(params)
            requestParams.put("clubId", clubId)
            api.post(context, CLUB_JOIN, requestParams, responHandler, object : TypeReference<Any>() {})
            return api
        }

        /**
         * tag is a list of strings and is added after the conversion, next to files, which holds
         * local file paths and not contents.
         */
        fun clubCommentAdd(context: Context, comment: String, star: String, tag: ArrayList<String>, clubId: String, files: ArrayList<String>, responHandler: SimpleHttpResponHandler<Any>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("comment", comment)
            params.put("star", star)
            params.put("clubId", clubId)
            val requestParams = api.createBaseRequestParams(params)
            requestParams.put("tag", tag)
            // only paths that exist on disk are uploaded
            val fs = ArrayList<File>()
            files.forEach {
                val file = File(it)
                if (file.exists()) {
                    fs.add(file)
                }
            }
            // If no path survives the exists check, the files key is left out instead of being
            // sent empty. For example, paths ["/a.jpg", "/gone.jpg"] with only /a.jpg on disk send
            // one file, and an empty list sends no files field at all.
            if (fs.isNotEmpty()) {
                requestParams.put("files", fs)
            }

            // The text fields, tags and any files all go in one request, and the reply is read as
            // Any.
            api.post(context, CLUB_COMMENT_ADD, requestParams, responHandler, object : TypeReference<Any>() {})
            return api
        }

        /**
         * The club's id goes under the key "id", not "clubId" as in the other club calls.
         */
        fun clubGet(context: Context, id: String, responHandler: SimpleHttpResponHandler<ClubModel>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("id", id)
            api.post(context, CLUB_GET, params, responHandler, object : TypeReference<ClubModel>() {})
            return api
        }

        /**
         * The defaults ask for the first page of 10 with an empty search string, and page and
         * perPage are sent as strings.
         */
        fun clubCollectList(context: Context, search: String = "", page: String = "0", perPage: String = "10", responHandler: SimpleHttpResponHandler<ArrayList<ClubItem>>): ClubApi {
            val api = ClubApi()
            // The position comes from the LocationManager singleton at call time, and its location
            // is dereferenced directly, so a location must already be set before this runs.
            val locationManager = LocationManager.getInstance()
            val params = HashMap<String, String>()
            // Coordinates are sent as Double.toString text, so a longitude of 116.40 goes out as
            // "116.4".
            params.put("longitude", locationManager.location.longitude.toString())
            params.put("latitude", locationManager.location.latitude.toString())
            params.put("search", search)
            params.put("page", page)
            params.put("perPage", perPage)
            api.post(context, CLUB_COLLECT_LIST, params, responHandler, object : TypeReference<ArrayList<ClubItem>>() {})
            return api
        }


        /**
         * On top of the collect-list fields, this call adds city and court_ground_type, which
         * default to the shown city name and "0".
         */
        fun clubNearby(context: Context, search: String = "", city: String = "北京", court_ground_type: String = "0", page: String = "0", perPage: String = "10", responHandler: SimpleHttpResponHandler<ArrayList<ClubItem>>): ClubApi {
            val api = ClubApi()
            val locationManager = LocationManager.getInstance()
            val params = HashMap<String, String>()
            // These fields are read the same way as in clubCollectList, so the same need for a
            // current location applies here.
            params.put("longitude", locationManager.location.longitude.toString())
            params.put("latitude", locationManager.location.latitude.toString())
            params.put("search", search)
            params.put("city", city)
            params.put("court_ground_type", court_ground_type)
            params.put("page", page)
            params.put("perPage", perPage)
            api.post(context, CLUB_NEARBY, params, responHandler, object : TypeReference<ArrayList<ClubItem>>() {})
            return api
        }

        /**
         * Unlike clubNearby, this call sends no coordinates and no paging, only the search text
         * and city.
         */
        fun findJoinClub(context: Context, search: String = "", city: String = "北京", responHandler: SimpleHttpResponHandler<ArrayList<ClubItem>>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            params.put("search", search)
            params.put("city", city)
            api.post(context, FIND_JOIN_CLUB, params, responHandler, object : TypeReference<ArrayList<ClubItem>>() {})
            return api
        }

        /**
         * No fields are sent, and the reply is read as a list of AdItem.
         */
        fun adList(context: Context, responHandler: SimpleHttpResponHandler<ArrayList<AdItem>>): ClubApi {
            val api = ClubApi()
            val params = HashMap<String, String>()
            api.post(context, AD_LIST, params, responHandler, object : TypeReference<ArrayList<AdItem>>() {})
            return api
        }


    }
}
