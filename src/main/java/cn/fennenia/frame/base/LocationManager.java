/*
 * Holds one process-wide Baidu location client and the latest fix it reports. init must run before
 * startLocation, because startLocation configures and starts the client that init creates, and
 * mLocationClient is null until then. After start, the SDK sends fixes to MyLocationListenner,
 * which stores them in the two shared fields that getLocation, getBdLocation and getDistance read.
 */
package cn.fennenia.frame.base;

import android.content.Context;
import android.location.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;

public enum LocationManager {
    INSTANCE;

    /**
     * Updated in place on each fix, so a reference obtained once from getLocation keeps showing
     * the newest coordinates.
     */
    Location mLocation = new Location("");
    /**
     * Replaced rather than mutated on each fix, so a caller of getBdLocation holds only the object
     * that was current at the time of the call.
     */
    BDLocation mBdLocation = new BDLocation("");
    /**
     * Scan interval in milliseconds passed to setScanSpan: 60000 asks for one fix every 60
     * seconds.
     */
    int time = 60000;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListenner();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化定位
     */
    public void init(Context context) {
        SDKInitializer.initialize(context);
        mLocationClient = new LocationClient(context);     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        // Options are rebuilt and applied before every start, so a change to time takes effect on
        // the next startLocation.
        initLocation();
        mLocationClient.start();
    }

    /**
     * 配置
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，
        option.setScanSpan(time);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认false，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    /**
     * 获取经纬度
     *
     * @return
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * 获取地址信息
     */
    public BDLocation getBdLocation() {
        return mBdLocation;
    }

    /**
     * 获取距离信息
     */
    public String getDistance(double latitude, double longitude) {
        LatLng start = new LatLng(latitude, longitude);
        // Measures from the given point to the last stored fix; before any fix arrives it uses
        // whatever coordinates the BDLocation created at field initialisation holds.
        LatLng end = new LatLng(mBdLocation.getLatitude(), mBdLocation.getLongitude());
        double distance = DistanceUtil.getDistance(start, end);
        // Under 1000 metres the value is truncated, so 999.7 gives "999m"; otherwise it is shown
        // in kilometres with two decimals, so 2500 gives "2.50km".
        if (distance < 1000) {
            return (int) distance + "m";
        } else {
            return new DecimalFormat("#.00").format(distance / (double) 1000) + "km";
        }
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored, keeping the previous fix.
            if (location != null) {
                mBdLocation = location;
                mLocation.setLatitude(location.getLatitude());
                mLocation.setLongitude(location.getLongitude());
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
