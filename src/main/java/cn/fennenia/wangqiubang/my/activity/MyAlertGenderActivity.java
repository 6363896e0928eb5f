/*
 * Lets the user pick one of three gender strings ("男", "女" or "保密") and returns the choice to
 * UserInfoActivity. The current value arrives as the "gender" extra, and initView shows the
 * matching check image. After that, each row handler makes exactly one image visible, so image
 * visibility is the only selection state. The done button reads which image is visible and returns
 * the matching string. Back and the left title button return the original value instead. Both
 * paths set result code UserInfoActivity.GENDER and finish.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

/**
 * @Function: 修改性别
 */
public class MyAlertGenderActivity extends SimpleBlueTitleActivity {

    /**
     * One check image per option, filled in by the injector before onCreate reads them.
     */
    @InjectView(R.id.iv_my_alert_gender_male)
    ImageView iv_my_alert_gender_male;
    @InjectView(R.id.iv_my_alert_gender_female)
    ImageView iv_my_alert_gender_female;    @InjectView(R.id.iv_my_alert_gender_secrect)
    ImageView iv_my_alert_gender_secrect;

    /**
     * Original value from the caller, kept so cancelling can send it back untouched.
     */
    String gender;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alert_gender);

        // Must be non-null, since initView calls equals on it directly.
        gender = getStringExtra("gender");
        getHeadBar().setCenterTitle("修改性别");
        getHeadBar().setRightTitle("完成");
        getHeadBar().setLeftOnClickListner(v -> goBackWithoutData());
        getHeadBar().setRightOnClickListner(v -> {
            Intent intent = new Intent(MyAlertGenderActivity.this, UserInfoActivity.class);
            // The checks run in order, so if several images were visible the last one wins, with
            // "保密" over "女" over "男". If none is visible, for example when the initial value
            // matched no option and no row was tapped, no gender extra is added at all.
            if(iv_my_alert_gender_male.getVisibility() == View.VISIBLE)
                intent.putExtra("gender", "男");
            if(iv_my_alert_gender_female.getVisibility() == View.VISIBLE)
                intent.putExtra("gender", "女");
            if(iv_my_alert_gender_secrect.getVisibility() == View.VISIBLE)
                intent.putExtra("gender", "保密");
            // The cancel path uses this same result code, so the caller can only tell done from
            // cancel by comparing the returned value.
            setResult(UserInfoActivity.GENDER, intent);
            finish();
        });
        initView(gender);
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the cancel path so a result is still set instead of
        // finishing with none.
        goBackWithoutData();
    }

    private void goBackWithoutData() {
        Intent intent = new Intent(MyAlertGenderActivity.this, UserInfoActivity.class);
        intent.putExtra("gender", gender);
        setResult(UserInfoActivity.GENDER, intent);
        finish();
    }


    /**
     * Only makes one image visible and hides nothing, so the others keep their layout visibility;
     * an unrecognised string changes nothing.
     */
    private void initView(String gender) {
        if(gender.equals("男"))
            iv_my_alert_gender_male.setVisibility(View.VISIBLE);
        if(gender.equals("女"))
            iv_my_alert_gender_female.setVisibility(View.VISIBLE);
        if(gender.equals("保密"))
            iv_my_alert_gender_secrect.setVisibility(View.VISIBLE);
    }

    /**
     * Each handler sets all three images so that exactly one stays visible whatever the previous
     * state was.
     */
    @OnClick(R.id.rl_my_alert_gender_male) void male() {
        iv_my_alert_gender_male.setVisibility(View.VISIBLE);
        iv_my_alert_gender_female.setVisibility(View.INVISIBLE);
        iv_my_alert_gender_secrect.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_gender_female) void female() {
        iv_my_alert_gender_male.setVisibility(View.INVISIBLE);
        iv_my_alert_gender_female.setVisibility(View.VISIBLE);
        iv_my_alert_gender_secrect.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.rl_my_alert_gender_secrect) void secrect() {
        iv_my_alert_gender_male.setVisibility(View.INVISIBLE);
        iv_my_alert_gender_female.setVisibility(View.INVISIBLE);
        iv_my_alert_gender_secrect.setVisibility(View.VISIBLE);
    }
}
