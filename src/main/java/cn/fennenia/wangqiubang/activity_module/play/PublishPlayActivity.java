/*
 * Screen opened by PlayListActivity's publish button; it shows its layout under a fixed head-bar
 * title and handles no clicks itself.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PublishPlayActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_play);
        getHeadBar().setCenterTitle("发布约球");
    }
}
