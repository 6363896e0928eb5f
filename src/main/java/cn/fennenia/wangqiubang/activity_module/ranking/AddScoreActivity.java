/*
 * Screen opened by RankingListActivity's add-score button; it sets its layout and a fixed head-bar
 * title and handles no clicks itself.
 */
package cn.fennenia.wangqiubang.activity_module.ranking;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class AddScoreActivity extends SimpleTitleActivity{

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_score);
        getHeadBar().setCenterTitle("添加比赛成绩");
    }
}
