/*
 * Ranking list screen opened from HomeFragment. It shows its layout under a fixed head-bar title;
 * the matching injector routes its two buttons to userDetail, opening UserDetailActivity, and
 * addScore, opening AddScoreActivity, so both methods stay non-private.
 */
package cn.fennenia.wangqiubang.activity_module.ranking;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class RankingListActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        getHeadBar().setCenterTitle("比赛排名列表");
    }

    @OnClick(R.id.btn_user_detail)
    void userDetail() {
        startActivity(createIntent(UserDetailActivity.class));
    }

    @OnClick(R.id.btn_add_score)
    void addScore() {
        startActivity(createIntent(AddScoreActivity.class));
    }
}
