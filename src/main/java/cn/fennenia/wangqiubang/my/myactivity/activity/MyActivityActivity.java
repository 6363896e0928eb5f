/*
 * Shows the activity menu layout and, when a button is tapped, opens one of four detail screens;
 * MyActivityActivity$$ViewInjector calls the package-private @OnClick methods below for the ids
 * they name.
 */
package cn.fennenia.wangqiubang.my.myactivity.activity;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * 我的活动
 */
public class MyActivityActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity);
    }

    @OnClick(R.id.btn_message)
    void message() {
        // Each handler starts its screen without finishing this one, so pressing back returns
        // here.
        startActivity(createIntent(MyActivityMessageActivity.class));
    }

    @OnClick(R.id.btn_calendar)
    void calendar() {
        startActivity(createIntent(MyActivityCalendarActivity.class));
    }

    @OnClick(R.id.btn_reward)
    void reward() {
        startActivity(createIntent(MyActivityRewardActivity.class));
    }

    @OnClick(R.id.btn_evaluate)
    void evaluate() {
        startActivity(createIntent(MyActivityEvaluateActivity.class));
    }
}
