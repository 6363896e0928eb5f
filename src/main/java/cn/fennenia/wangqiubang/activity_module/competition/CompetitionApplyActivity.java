/*
 * Competition sign-up screen: a tap on its finish button opens the sign-up result screen.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CompetitionApplyActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_apply);
        getHeadBar().setCenterTitle("比赛报名");
    }

    /**
     * Run by the listener that the injector in this package attaches, which is why it can stay
     * package-private.
     */
    @OnClick(R.id.btn_competition_apply_finish)
    void competitionApplyFinish() {
        startActivity(createIntent(CompetitionApplyFinishActivity.class));
    }
}
