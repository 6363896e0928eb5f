/*
 * Keeps a province-to-cities map and a city-to-districts map, built from locally stored City rows
 * or, when the table is empty, from the ClubApi city list. Construction reads the table
 * synchronously, and updateDb fetches the list. On success, a background thread replaces every
 * stored row and then reassigns both maps. Until the maps are filled, the getters return a single
 * Beijing entry.
 */
package cn.fennenia.frame.util

import android.content.Context
import cn.fennenia.frame.api.ClubApi
import cn.fennenia.frame.base.City
import cn.fennenia.frame.base.CityModel
import com.renrora.sql.LiteSql
import com.renrora.viewcontrol.SimpleHttpResponHandler

class CityUtil(val context: Context) {
    @Volatile
    private var cityMap: Map<String, List<String?>?> = HashMap()
    @Volatile
    private var regionMap: Map<String, List<String?>> = HashMap()

    /**
     * 城市列表
     */
    val cityList: Map<String, List<String?>>?
        get() = if (cityMap.isNotEmpty()) cityMap as Map<String, List<String?>>? else mapOf("北京" to listOf("北京"))


    /**
     * 区域列表
     */
    val region: Map<String, List<String?>>?
        get() = if (regionMap.isNotEmpty()) regionMap else mapOf("北京" to listOf("海淀区"))


    init {
        val sql = LiteSql(context)
        val list = sql.query(City::class.java)
        if (list.isEmpty()) {
            updateDb()
        } else {

            // Districts are grouped by city in row order from the full row list, and rows with a
            // null city are dropped.
            regionMap = list.filter { it.city != null }.groupBy({ it.city!! }, { it.region })
            // Provinces are grouped from deduplicated rows so identical rows appear once, and rows
            // without a province are skipped.
            cityMap = removeDuplicateWithOrder(list).filter { it.province != null }.groupBy({ it.province!! }, { it.city })

        }
    }

    fun updateDb() {
        ClubApi.cityList(context, object : SimpleHttpResponHandler<ArrayList<CityModel>>() {
            override fun onSucess(headers: Map<String, String>?, t: ArrayList<CityModel>?) {
                super.onSucess(headers, t)
                val sql = LiteSql(context)
                // The rows are deleted and rewritten off the callback thread, and the maps are
                // swapped only after the new rows are written.
                Thread(object : Runnable {
                    override fun run() {
                        sql.deleteAll(City::class.java)
                        var cities = ArrayList<City>()
                        // Skips provinces without a name; each district of a named city becomes
                        // one row carrying its city and province, and a city without districts one
                        // row with an empty district.
                        t!!.filter { it.name != null }.forEach {
                            val po = it.name
                            it.list!!.filter { it.name != null }
                                    .forEach {
                                        val cityName = it.name
                                        // A city with no districts still yields one row, so it
                                        // still appears under its province. For example, districts
                                        // A and B give two rows, while none gives one row whose
                                        // district is "".
                                        it.list.orEmpty().map { it.name }.ifEmpty { listOf("") }.forEach { area ->
                                            cities.add(City().apply {
                                                province = po
                                                city = cityName
                                                region = area
                                            })
                                        }
                                    }
                        }

                        sql.update(cities)
                        regionMap = cities.filter { it.city != null }.groupBy({ it.city!! }, { it.region })
                        cities = removeDuplicateWithOrder(cities)
                        cityMap = cities.filter { it.province != null }.groupBy({ it.province!! }, { it.city })

                    }
                }).start()


            }
        }).start()

    }

    fun removeDuplicateWithOrder(list: List<City>): ArrayList<City> {
        val set: MutableSet<City> = HashSet()
        val newList = ArrayList<City>()
        for (element in list) {
            // HashSet.add returns false for an element equal to one already seen, so only the
            // first equal City is kept and input order is preserved.
            if (set.add(element)) newList.add(element)
        }
        return newList
    }

    /**
     * 判断是否为直辖市
     */
    fun isMunicipality(province: String): Boolean {
        // Matching by contains also counts names with a suffix, such as 北京市.
        val list = listOf("北京", "天津", "上海", "重庆")
        return list.any { province.contains(it) }
    }

    /**
     * 直辖市返回省名，否则返回城市名
     */
    fun formatCity(province: String, city: String): String {
        // For example, formatCity("上海市", "上海市") returns the province, while formatCity("广东省",
        // "广州") returns 广州.
        return if (isMunicipality(province)) province else city
    }
}
