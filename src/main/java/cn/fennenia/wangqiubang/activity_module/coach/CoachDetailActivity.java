/*
 * Coach detail screen, the step between the coach list and the booking screen: it shows its layout
 * and title and opens CoachApplyActivity when the apply button is tapped.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CoachDetailActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_detail);
        getHeadBar().setCenterTitle("教练详情");
    }

    @OnClick(R.id.btn_coach_apply)
    void coachApply() {
        startActivity(createIntent(CoachApplyActivity.class));
    }


}
