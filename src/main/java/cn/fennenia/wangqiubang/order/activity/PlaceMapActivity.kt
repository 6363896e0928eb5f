/*
 * Shows one place on a map, read from the "latitude" and "longitude" string extras and parsed to
 * doubles. initMapView sets zoom 14, adds a draggable marker that uses the shared icon bd, then
 * animates to that point at zoom 18. The lifecycle overrides pass resume, pause and destroy on to
 * the MapView.
 */
package cn.fennenia.wangqiubang.order.activity

import android.os.Bundle
import cn.fennenia.wqb.R
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.renrora.incubator.title.SimpleTitleActivity

class PlaceMapActivity: SimpleTitleActivity() {
    /**
     * Created with the activity and reused by the marker. It is recycled only in onDestroy, after
     * the map that draws it is destroyed.
     */
    internal var bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_map)
        headBar.setCenterTitle(R.string.activity_place_map_title)
        initMapView()
    }
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapView).onResume()
    }
    override fun onPause() {
        findViewById<MapView>(R.id.mapView).onPause()
        super.onPause()
    }
    override fun onDestroy() {
        findViewById<MapView>(R.id.mapView).onDestroy()
        bd.recycle()
        super.onDestroy()
    }
    internal fun initMapView() {
        val mapView = findViewById<MapView>(R.id.mapView)
        val baiduMap = mapView.map
        val lat = intent.getStringExtra("latitude").toDouble()
        val lon = intent.getStringExtra("longitude").toDouble()
        val latLan = LatLng(lat, lon)
        val msu = MapStatusUpdateFactory.zoomTo(14f)
        baiduMap.setMapStatus(msu);
        // zIndex 9 places the marker above overlays that have a lower zIndex.
        val ooA = MarkerOptions().position(latLan).icon(bd).zIndex(9).draggable(true)
        baiduMap.addOverlay(ooA)

        val builder = MapStatus.Builder()
        builder.target(latLan).zoom(18.0f)
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }
}
