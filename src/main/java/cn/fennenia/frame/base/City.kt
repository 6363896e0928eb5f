/*
 * Holds a city's province, city and region names, but equality and hashing use only the city name.
 */
package cn.fennenia.frame.base

import com.renrora.model.BaseModel

/**
 * 城市实体类
 */
class City : BaseModel() {

    var province: String? = null
    var city: String? = null
    var region: String? = null


    /**
     * Province and region are ignored, so same-named cities in different provinces are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val city = other as City?
        return this.city == city!!.city
    }

    override fun hashCode(): Int {
        return if (city != null) city!!.hashCode() else 0
    }
}
