// Stands in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    public void recycle() {
    }
}
