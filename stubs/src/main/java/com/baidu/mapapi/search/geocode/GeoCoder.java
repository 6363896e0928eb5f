// Stands in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder. There is no
// geocoding service: a search is not started and no result arrives.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return false;
    }
}
