/*
 * Shows the message notice screen as two pages, personal messages and system messages, in a
 * ViewPager driven by MenuManager with a tab button for each page. The order of the tab list fixes
 * the page indexes. The selection callback uses those indexes to show the blue underline under the
 * active tab and hide the other.
 */
package cn.fennenia.wangqiubang.my.message.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import cn.fennenia.frame.base.MenuManager;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.message.fragment.MyMessageFragment;
import cn.fennenia.wangqiubang.my.message.fragment.MySystemMessageFragment;

import com.renrora.ViewFragmentPari;
import com.renrora.sticker.R;

import java.util.ArrayList;

/**
 * 我的信息页面
 */
public class MyMessageActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Underlines beneath the two tab buttons, toggled in the selection callback.
     */
    View blue_bottom_mine;
    View blue_bottom_system;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(cn.fennenia.wqb.R.layout.activity_my_message);
        getHeadBar().setCenterTitle("信息通知");

        blue_bottom_mine = findViewById(cn.fennenia.wqb.R.id.blue_bottom_mine);
        blue_bottom_system = findViewById(cn.fennenia.wqb.R.id.blue_bottom_system);

        ArrayList<ViewFragmentPari> tabPages = new ArrayList<ViewFragmentPari>();
        tabPages.add(new ViewFragmentPari(findViewById(cn.fennenia.wqb.R.id.btn_message), new MyMessageFragment()));
        tabPages.add(new ViewFragmentPari(findViewById(cn.fennenia.wqb.R.id.btn_system_message), new MySystemMessageFragment()));

        MenuManager mManager = new MenuManager(mViewpager, getSupportFragmentManager(), tabPages);
        mManager.setSelection(0);
        mManager.setCall(new MenuManager.Call() {
            @Override
            public void callback(int index, ViewFragmentPari v) {
                // Any index other than 0 or 1 leaves both underlines as they are.
                if (index == 0) {
                    blue_bottom_mine.setVisibility(View.VISIBLE);
                    blue_bottom_system.setVisibility(View.GONE);
                }
                if (index == 1) {
                    blue_bottom_mine.setVisibility(View.GONE);
                    blue_bottom_system.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
