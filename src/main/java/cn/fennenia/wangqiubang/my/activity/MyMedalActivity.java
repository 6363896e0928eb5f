/*
 * Shows a static screen: the medal layout under a title from a string resource, with no data
 * loading or click handling.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class MyMedalActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal);
        getHeadBar().setCenterTitle(R.string.activity_my_medal_title);
    }
}
