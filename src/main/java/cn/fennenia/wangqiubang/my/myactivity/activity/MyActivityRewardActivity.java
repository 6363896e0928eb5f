/*
 * Shows the reward layout and sets its title string in the head bar supplied by
 * SimpleTitleActivity; it does nothing else.
 */
package cn.fennenia.wangqiubang.my.myactivity.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * 我赏
 */
public class MyActivityRewardActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_reward);
        getHeadBar().setCenterTitle(R.string.activity_my_activity_reward_title);
    }
}
