/*
 * Last screen of the apply flow, opened by PlayApplyActivity's finish button; it only shows its
 * layout under a fixed head-bar title and starts nothing further.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PlayApplyFinishActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_apply_finish);
        getHeadBar().setCenterTitle("报名结果");
    }
}
