/*
 * Lets the user pick a height from a wheel showing 100 to 230 and returns it to UserInfoActivity.
 * initData fills the heights array before initView builds the wheel adapter from it, so that order
 * must be kept. The incoming "height" string selects the wheel item at value minus 100. The done
 * button returns the wheel index plus 100 as an int. Back and the left title button return the
 * original value parsed to a number, or no extra when it is empty. Both use result code
 * UserInfoActivity.HEIGHT.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.InjectView;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * @Function: 修改身高
 */
public class MyAlertHeightActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.wv_my_alert_height)
    WheelView wv_my_alert_height;

    /**
     * Original height text, used to position the wheel and as the cancel result.
     */
    String height;
    /**
     * Wheel labels where index i shows i + 100.
     */
    String[] heights;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alert_height);
        height = getStringExtra("height");
        initData();
        initView(height);
        getHeadBar().setCenterTitle("选择身高");
        getHeadBar().setRightTitle("完成");
        getHeadBar().setLeftOnClickListner(v -> goBackWithoutData());
        getHeadBar().setRightOnClickListner(v -> {
            Intent intent = new Intent(MyAlertHeightActivity.this, UserInfoActivity.class);
            // Index to value: a wheel index of 75 is returned as 175.
            intent.putExtra("height", wv_my_alert_height.getCurrentItem() + 100);
            setResult(UserInfoActivity.HEIGHT, intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        goBackWithoutData();
    }

    private void goBackWithoutData() {
        Intent intent = new Intent(MyAlertHeightActivity.this, UserInfoActivity.class);
        // Non-numeric text throws NumberFormatException here, and an empty value sends the result
        // with no height extra.
        if(!TextUtils.isEmpty(height))
            intent.putExtra("height", Integer.valueOf(height));
        setResult(UserInfoActivity.HEIGHT, intent);
        finish();
    }

    private void initView(String height) {
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(this, heights);
        arrayWheelAdapter.setTextColor(Color.parseColor("#474646"));
        wv_my_alert_height.setViewAdapter(arrayWheelAdapter);
        wv_my_alert_height.setWheelBackground(R.drawable.white);
        wv_my_alert_height.setDrawShadows(false);

        if(height!=null&&!TextUtils.isEmpty(height)) {
            // Value to index: "175" selects position 75. Only values 100 to 230 land on an
            // existing item.
            int position = Integer.valueOf(height) - 100;
            wv_my_alert_height.setCurrentItem(position);
        }
    }

    private void initData() {
        // 131 slots cover 100 through 230 inclusive.
        heights= new String[131];
        for(int i = 0; i < heights.length; i++) {
            int index = i + 100;
            heights[i] = String.valueOf(index);
        }
    }
}
