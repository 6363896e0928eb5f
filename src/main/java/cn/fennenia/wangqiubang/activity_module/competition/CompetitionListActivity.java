/*
 * Competition list screen, the entry to the competition flow: the detail button leads toward the
 * detail and sign-up screens, and the publish button opens the publishing screen.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CompetitionListActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_list);
        getHeadBar().setCenterTitle("比赛列表");
    }

    /**
     * Tied to btn_competition_detail; it opens CompetitionDetailActivity.
     */
    @OnClick(R.id.btn_competition_detail)
    void competitionDetail() {
        startActivity(createIntent(CompetitionDetailActivity.class));
    }

    /**
     * Tied to btn_publish_competition; it opens PublishCompetitionActivity.
     */
    @OnClick(R.id.btn_publish_competition)
    void publishCompetition() {
        startActivity(createIntent(PublishCompetitionActivity.class));
    }
}
