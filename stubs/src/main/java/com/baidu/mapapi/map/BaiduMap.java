// Stands in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap. There is no map renderer, so
// nothing is drawn.
package com.baidu.mapapi.map;

public class BaiduMap {

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void addOverlay(MarkerOptions options) {
    }
}
