package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.fennenia.frame.base.LocationManager;
import cn.fennenia.wangqiubang.tennisshow.adapter.SelectAddressAdapter;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * Address choices for a post. A tapped row returns RESULT_OK with its text in the "address" extra
 * (see SelectAddressAdapter); Back returns nothing and the caller keeps its address.
 */
public class SelectAddressActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        getHeadBar().setCenterTitle("选择地址");
        SelectAddressAdapter adapter = new SelectAddressAdapter(this);
        // No place search is available, so the current location's address is the only choice,
        // offered once the location has one.
        BDLocation location = LocationManager.getInstance().getBdLocation();
        String address = location.getAddress().address;
        if (!TextUtils.isEmpty(address)) {
            PoiInfo poi = new PoiInfo();
            poi.address = address;
            poi.name = "";
            poi.location = new LatLng(location.getLatitude(), location.getLongitude());
            adapter.add(poi);
        }
        listView.setAdapter(adapter);
    }
}
