/*
 * Detail screen reached from PlayListActivity; it shows its layout under a fixed head-bar title,
 * and its apply button, bound by the matching injector, opens PlayApplyActivity.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PlayDetailActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_detail);
        getHeadBar().setCenterTitle("约球详情");
    }

    @OnClick(R.id.btn_play_apply)
    void playApply(){
        startActivity(createIntent(PlayApplyActivity.class));
    }
}
