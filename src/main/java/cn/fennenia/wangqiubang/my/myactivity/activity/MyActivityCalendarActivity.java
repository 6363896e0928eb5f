/*
 * Shows the calendar layout and sets its title string in the head bar supplied by
 * SimpleTitleActivity; it has no other behaviour.
 */
package cn.fennenia.wangqiubang.my.myactivity.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * 我的行程页面
 */
public class MyActivityCalendarActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_calendar);
        getHeadBar().setCenterTitle(R.string.activity_my_activity_calendar_title);

    }
}
