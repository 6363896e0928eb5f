/*
 * Coach list screen, the entry to the coach flow: the find button leads to the search screen, and
 * the detail button leads to the detail screen, from which booking follows.
 */
package cn.fennenia.wangqiubang.activity_module.coach;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class CoachListActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_list);
        getHeadBar().setCenterTitle("教练列表");
    }

    /**
     * Tied to the find button; it opens CoachFindActivity.
     */
    @OnClick(R.id.btn_coach_find)
    void coachApply() {
        startActivity(createIntent(CoachFindActivity.class));
    }

    @OnClick(R.id.btn_coach_detail)
    void coachDetail() {
        startActivity(createIntent(CoachDetailActivity.class));
    }
}
