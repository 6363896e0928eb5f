/*
 * Sign-up result screen, opened by the competition sign-up screen; it only shows its layout and
 * head bar title and binds no handlers.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CompetitionApplyFinishActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_apply_finish);
        getHeadBar().setCenterTitle("比赛报名结果");
    }
}
