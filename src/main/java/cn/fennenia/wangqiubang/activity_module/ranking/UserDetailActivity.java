/*
 * Screen opened by RankingListActivity's user-detail button; it sets its layout and a fixed
 * head-bar title and handles no clicks itself.
 */
package cn.fennenia.wangqiubang.activity_module.ranking;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class UserDetailActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        getHeadBar().setCenterTitle("个人成绩");
    }
}
