/*
 * Shows a screen with the activity_show_lable layout and a fixed centred title in the header bar.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class ShowLableActivity extends SimpleTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_lable);
        getHeadBar().setCenterTitle("显示标签活动");
    }
}
