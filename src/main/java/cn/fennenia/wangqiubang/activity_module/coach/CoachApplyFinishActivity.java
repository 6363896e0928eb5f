/*
 * Booking result screen, opened by the coach booking screen; it only shows its layout and head bar
 * title and binds no handlers.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CoachApplyFinishActivity  extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_apply_finish);
        getHeadBar().setCenterTitle("预定教练结果");
    }
}
