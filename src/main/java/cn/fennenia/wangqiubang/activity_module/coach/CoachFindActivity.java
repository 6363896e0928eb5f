/*
 * Coach search screen, opened from the coach list's find button; it shows its layout and head bar
 * title and binds no handlers.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CoachFindActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_find);
        getHeadBar().setCenterTitle("找教练");
    }
}
