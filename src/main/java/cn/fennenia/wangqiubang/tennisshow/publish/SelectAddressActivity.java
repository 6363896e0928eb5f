package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;
import android.widget.ListView;

import cn.fennenia.frame.base.LocationManager;
import cn.fennenia.wangqiubang.tennisshow.adapter.SelectAddressAdapter;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * Address choices for a post: the Baidu places near the current location. A tapped row returns
 * RESULT_OK with its text in the "address" extra (see SelectAddressAdapter); Back returns nothing
 * and the caller keeps its address.
 */
public class SelectAddressActivity extends SimpleTitleActivity {
    PoiSearch poiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        getHeadBar().setCenterTitle("选择地址");
        SelectAddressAdapter adapter = new SelectAddressAdapter(this);
        listView.setAdapter(adapter);
        BDLocation location = LocationManager.getInstance().getBdLocation();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(result -> {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                adapter.addList(result.getAllPoi());
                adapter.notifyDataSetChanged();
            }
        });
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(location.getLatitude(), location.getLongitude()))
                .keyword("网球场")
                .radius(2000));
    }

    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        super.onDestroy();
    }
}
