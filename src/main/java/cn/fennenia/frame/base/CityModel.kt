/*
 * A three-level tree: CityModel holds ListBean children, which hold ListBean_2 children, and each
 * node carries id, name, pid and level strings.
 */
package cn.fennenia.frame.base

class CityModel {

    var id: String? = null
    var name: String? = null
    var pid: String? = null
    var level: String? = null
    var list: List<ListBean>? = null

    class ListBean {

        var id: String? = null
        var name: String? = null
        var pid: String? = null
        var level: String? = null
        var list: List<ListBean_2>? = null

        class ListBean_2 {

            var id: String? = null
            var name: String? = null
            var pid: String? = null
            var level: String? = null
            /**
             * The third level's children are untyped, so no deeper level is modeled.
             */
            var list: Any? = null
        }
    }
}
