/*
 * Shows a full-width bottom dialog with three linked wheels for province, city and region, filled
 * from the maps that CityUtil supplies. Turning the province wheel reloads the cities of the new
 * province and the regions of its first city, while turning the city wheel reloads only the
 * regions. Confirm reads the text under each wheel, passes the three strings to the optional
 * CityCall and closes the dialog.
 */
package cn.fennenia.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.fennenia.frame.util.CityUtil;
import cn.fennenia.wqb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 城市选择器
 */
public class CityDialog extends Dialog {

    CityUtil cityUtil;
    /**
     * Province name to its city names; the key order decides the order of the province wheel.
     */
    Map<String, List<String>> provinceList;
    /**
     * City name to its region names, keyed by the city name alone.
     */
    Map<String, List<String>> cityList;

    TextView txtClose, txtConfirm;
    WheelView wheelProvince, wheelCity, wheelArea;
    Adapter provinceAdapter, cityAdapter, regionAdapter;

    public interface CityCall {
        void call(String prov, String city, String region);
    }

    CityCall call;

    public void setCall(CityCall call) {
        this.call = call;
    }

    public CityDialog(Context context) {
        super(context, R.style.BottomDialog);
        cityUtil = new CityUtil(context);

        provinceList = cityUtil.getCityList();
        cityList = cityUtil.getRegion();

        setContentView(R.layout.dialog_city);
        txtClose = (TextView) findViewById(R.id.txtClose);
        txtConfirm = (TextView) findViewById(R.id.txtConfirm);
        wheelProvince = (WheelView) findViewById(R.id.wheel_province);
        wheelArea = (WheelView) findViewById(R.id.wheel_area);
        wheelCity = (WheelView) findViewById(R.id.wheel_city);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Stretching the window to the display width and anchoring it at the bottom makes the
        // dialog span the lower edge of the screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);

        provinceAdapter = new Adapter(context);
        wheelProvince.setViewAdapter(provinceAdapter);
        cityAdapter = new Adapter(context);
        wheelCity.setViewAdapter(cityAdapter);
        regionAdapter = new Adapter(context);
        wheelArea.setViewAdapter(regionAdapter);

        initData();
    }

    /**
     * 隐藏区域
     */
    public void hideArea(boolean isHide) {
        // Only hides the wheel; confirm still reads the region under it and passes it on.
        wheelArea.setVisibility(isHide == false ? View.VISIBLE : View.GONE);
    }

    void initData() {
        txtClose.setOnClickListener(v -> dismiss());
        //确认
        txtConfirm.setOnClickListener(v -> {
            String prov = provinceAdapter.getItemText(wheelProvince.getCurrentItem()).toString();
            String ci = cityAdapter.getItemText(wheelCity.getCurrentItem()).toString();
            String re = regionAdapter.getItemText(wheelArea.getCurrentItem()).toString();
            if (call != null) {
                call.call(prov, ci, re);
            }
            dismiss();
        });

        // The initial fill shows the first province in the map's key order, its first city and
        // that city's regions. The map must hold a non-empty list for that province and a region
        // list for its first city, or addAll or get(0) fails.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(provinceList.keySet());
        provinceAdapter.addList(list);
        wheelProvince.setCurrentItem(0);
        String provice = list.get(0);
        ArrayList<String> list1 = new ArrayList<>();
        list1.addAll(provinceList.get(provice));
        cityAdapter.addList(list1);
        wheelCity.setCurrentItem(0);
        String reso = list1.get(0);
        ArrayList<String> list2 = new ArrayList<>();
        list2.addAll(cityList.get(reso));
        regionAdapter.addList(list2);
        wheelArea.setCurrentItem(0);

        // Each call adds one more listener that redraws its own wheel on every change, on top of
        // the cascade listeners added below.
        invalidateWheel(wheelProvince);
        invalidateWheel(wheelCity);
        invalidateWheel(wheelArea);
        setWheelViewStyle(wheelProvince, 5);
        setWheelViewStyle(wheelCity, 5);
        setWheelViewStyle(wheelArea, 5);

        // Example: moving to province P loads P's cities and puts the city wheel on index 0. It
        // then looks up that first city's name in cityList to load the regions, and finally
        // redraws all three wheels.
        wheelProvince.addChangingListener((wheel, oldValue, newValue) -> {
            String key = provinceAdapter.getItemText(newValue).toString();
            cityAdapter.addList(provinceList.get(key));
            wheelCity.setCurrentItem(0);
            String keyReso = cityAdapter.getItemText(wheelCity.getCurrentItem()).toString();
            regionAdapter.addList(cityList.get(keyReso));
            wheelArea.setCurrentItem(0);

            wheelProvince.invalidateWheel(true);
            wheelCity.invalidateWheel(true);
            wheelArea.invalidateWheel(true);
        });

        wheelCity.addChangingListener((wheel, oldValue, newValue) -> {
            String key = cityAdapter.getItemText(newValue).toString();
            // If the city has no entry in cityList, addList receives null and the previous regions
            // stay shown.
            regionAdapter.addList(cityList.get(key));
            wheelArea.setCurrentItem(0);
            wheelProvince.invalidateWheel(true);
            wheelCity.invalidateWheel(true);
            wheelArea.invalidateWheel(true);
        });
    }


    void invalidateWheel(WheelView wheelView) {
        wheelView.addChangingListener((wheel, oldValue, newValue) -> wheelView.invalidateWheel(true));
    }

    /**
     * Applies the shared background and selection foreground, makes all three shadow colours
     * transparent and sets how many rows are visible; every wheel in this dialog uses five.
     */
    private void setWheelViewStyle(WheelView wv, int cout) {
        wv.setWheelBackground(R.drawable.wheel_bg_holo);
        wv.setWheelForeground(R.drawable.wheel_val_holo_date);
        wv.setShadowColor(
                CityDialog.this.getContext().getResources().getColor(R.color.transparent),
                CityDialog.this.getContext().getResources().getColor(R.color.transparent),
                CityDialog.this.getContext().getResources().getColor(R.color.transparent));
        wv.setVisibleItems(cout);
    }


    /**
     * Text adapter backing one wheel, holding its own copy of the strings it shows; the selected
     * row uses blue_text_deep and the other rows black.
     */
    private class Adapter extends AbstractWheelTextAdapter {

        List<String> mList = new ArrayList<>();

        protected Adapter(Context context) {
            super(context, R.layout.date_time_item_view, NO_RESOURCE);
            setItemTextResource(R.id.item_text);
            setTextColor(CityDialog.this.getContext().getResources().getColor(R.color.blue_text_deep));
            setUnSelectTextColor(CityDialog.this.getContext().getResources().getColor(R.color.black));
        }

        /**
         * A null list leaves the current entries in place, but listeners are still notified, so
         * the wheel redraws.
         */
        public void addList(List<String> os) {
            if (os != null) {
                mList.clear();
                mList.addAll(os);
            }
            notifyDataChangedEvent();
        }

        @Override
        public void unSelectTextView(TextView textview) {

        }

        @Override
        public void SelectTextView(TextView textview) {

        }

        public int getItem(int index) {
            return index;
        }

        @Override
        public int getItemsCount() {
            return mList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mList.get(index) + "";
        }

        @Override
        public void notifyDataChangedEvent() {
            super.notifyDataChangedEvent();
        }
    }
}
