/*
 * Competition publishing screen, opened from the competition list; it only shows its layout and
 * head bar title and binds no handlers.
 */
package cn.fennenia.wangqiubang.activity_module.competition;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PublishCompetitionActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_competition);
        getHeadBar().setCenterTitle("发布比赛");
    }


}
