/*
 * Entry screen of the play flow, opened from HomeFragment. It shows its layout under a fixed
 * head-bar title and offers two ways on: playDetail opens PlayDetailActivity, which leads to the
 * apply screens, and publishPlay opens PublishPlayActivity.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PlayListActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        getHeadBar().setCenterTitle("约球");
    }

    @OnClick(R.id.btn_play_detail)
    void playDetail(){
        startActivity(createIntent(PlayDetailActivity.class));
    }

    @OnClick(R.id.btn_publish_play)
    void publishPlay(){
        startActivity(createIntent(PublishPlayActivity.class));
    }
}
