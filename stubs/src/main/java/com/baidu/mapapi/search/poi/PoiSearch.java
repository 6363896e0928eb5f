// Stands in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch. There is no place
// service: a nearby search answers, on the main thread, with places computed around the point it is
// given, one in each of eight directions at growing distances within the radius, each named by the
// keyword and described by its direction.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final double METRES_PER_DEGREE = 111319.5; // on DistanceUtil's sphere

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final PoiResult result = new PoiResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        for (int i = 0; i < DIRECTIONS.length; i++) {
            int distance = option.radius * (i + 1) / DIRECTIONS.length;
            double bearing = Math.toRadians(45 * i);
            double lat = option.location.latitude + distance * Math.cos(bearing) / METRES_PER_DEGREE;
            double lng = option.location.longitude + distance * Math.sin(bearing)
                    / (METRES_PER_DEGREE * Math.cos(Math.toRadians(option.location.latitude)));
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword;
            poi.address = DIRECTIONS[i] + "方向";
            poi.location = new LatLng(lat, lng);
            result.getAllPoi().add(poi);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
