/*
 * Competition detail screen, between the competition list and the sign-up screen: it shows its
 * layout and title and opens CompetitionApplyActivity when the apply button is tapped.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CompetitionDetailActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_detail);
        getHeadBar().setCenterTitle("比赛详情");
    }

    @OnClick(R.id.btn_competition_apply)
    void competitonApply() {
        startActivity(createIntent(CompetitionApplyActivity.class));
    }


}
