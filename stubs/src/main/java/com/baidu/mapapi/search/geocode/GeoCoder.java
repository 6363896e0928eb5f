// Stands in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder. There is no
// geocoding service: a reverse search answers, on the main thread, an address computed from the
// point: its latitude and longitude in words, after the city of the location setting (the system
// properties wqb.lat, wqb.lng, wqb.city) when the point lies within 0.05 degrees of that setting.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        if (listener == null || p == null) return false;
        String address = String.format(Locale.ROOT, "%s%.2f° %s%.2f°", p.latitude < 0 ? "南纬" : "北纬", Math.abs(p.latitude),
                p.longitude < 0 ? "西经" : "东经", Math.abs(p.longitude));
        String city = System.getProperty("wqb.city", "");
        double lat = Double.parseDouble(System.getProperty("wqb.lat", "0")), lng = Double.parseDouble(System.getProperty("wqb.lng", "0"));
        if (!city.isEmpty() && Math.abs(p.latitude - lat) < 0.05 && Math.abs(p.longitude - lng) < 0.05) address = city + " " + address;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address);
        final OnGetGeoCoderResultListener to = listener;
        new Handler(Looper.getMainLooper()).post(() -> to.onGetReverseGeoCodeResult(result));
        return true;
    }

    /** Drops the listener; later searches answer nothing. */
    public void destroy() {
        listener = null;
    }
}
