/*
 * Coach booking screen: a tap on its finish button opens the booking result screen.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CoachApplyActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_apply);
        getHeadBar().setCenterTitle("教练预定");
    }

    /**
     * Called by the listener that the injector in this package attaches, which is why
     * package-private access is enough.
     */
    @OnClick(R.id.btn_coach_apply_finish)
    void coachApplyFinish() {
        startActivity(createIntent(CoachApplyFinishActivity.class));
    }
}
