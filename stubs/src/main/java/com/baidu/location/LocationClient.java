// Stands in for the Baidu location SDK's com.baidu.location.LocationClient. There is no location
// device: start() delivers one fix, on the main thread, read from the system properties wqb.lat,
// wqb.lng and wqb.city (defaults 0, 0 and "").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        final BDLocation location = new BDLocation("");
        location.setLatitude(Double.parseDouble(System.getProperty("wqb.lat", "0")));
        location.setLongitude(Double.parseDouble(System.getProperty("wqb.lng", "0")));
        location.setCity(System.getProperty("wqb.city", ""));
        location.setAddress(new Address(location.getCity()));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
