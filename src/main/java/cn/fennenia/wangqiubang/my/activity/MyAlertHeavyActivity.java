/*
 * Lets the user pick a body weight from a wheel showing 30 to 150 and returns it to
 * UserInfoActivity. initData must run before initView, because the wheel adapter is built from the
 * weights array. The incoming "heavy" string sets the wheel position by subtracting 30. The done
 * button adds 30 back to the wheel index and returns an int. Cancelling returns the original value
 * parsed to a number, or no extra when it was empty. Both paths use result code
 * UserInfoActivity.HEAVY.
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
 * @Function: 修改体重
 */
public class MyAlertHeavyActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.wv_my_alert_weight)
    WheelView wv_my_alert_weight;

    /**
     * Original weight as text, used to position the wheel and as the cancel result.
     */
    String weight;
    /**
     * Wheel labels where index i shows i + 30.
     */
    String[] weights;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alert_heavy);

        weight = getStringExtra("heavy");
        initData();
        initView(weight);

        getHeadBar().setCenterTitle("修改体重");
        getHeadBar().setRightTitle("完成");
        getHeadBar().setLeftOnClickListner(v -> goBackWithoutData());
        getHeadBar().setRightOnClickListner(v -> {
            Intent intent = new Intent(MyAlertHeavyActivity.this, UserInfoActivity.class);
            // Index to value: a wheel index of 40 is returned as 70.
            intent.putExtra("heavy", wv_my_alert_weight.getCurrentItem() + 30);
            setResult(UserInfoActivity.HEAVY, intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        goBackWithoutData();
    }

    private void goBackWithoutData() {
        Intent intent = new Intent(MyAlertHeavyActivity.this, UserInfoActivity.class);
        // Parsing gives the caller a number on both paths; non-numeric text throws
        // NumberFormatException here.
        if(!TextUtils.isEmpty(weight))
            intent.putExtra("heavy", Integer.valueOf(weight));
        setResult(UserInfoActivity.HEAVY, intent);
        finish();
    }

    private void initView(String weight) {
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(this, weights);
        arrayWheelAdapter.setTextColor(Color.parseColor("#474646"));
        wv_my_alert_weight.setViewAdapter(arrayWheelAdapter);
        wv_my_alert_weight.setWheelBackground(R.drawable.white);
        wv_my_alert_weight.setDrawShadows(false);

        if(weight!=null&&!TextUtils.isEmpty(weight)) {
            // Value to index: "70" selects position 40. Only values 30 to 150 map onto an existing
            // item.
            int position = Integer.valueOf(weight) - 30;
            wv_my_alert_weight.setCurrentItem(position);
        }
    }

    private void initData() {
        // 121 slots cover 30 through 150 inclusive.
        weights= new String[121];
        for(int i = 0; i < weights.length; i++) {
            int index = i + 30;
            weights[i] = String.valueOf(index);
        }
    }
}
