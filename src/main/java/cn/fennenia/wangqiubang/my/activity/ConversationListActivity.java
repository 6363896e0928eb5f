package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 我的聊天: the chat conversations of the logged-in user; tapping one opens it.
 */
public class ConversationListActivity extends SimpleBlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        getHeadBar().setCenterTitle("我的聊天");
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rong_content, new ConversationListFragment())
                    .commit();
        }
    }
}
