/*
 * Share screen: it loads its layout, sets a title, then fills the injected share view with title,
 * summary and link text taken from string resources.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;

import butterknife.InjectView;

import cn.fennenia.wqb.R;
import cn.fennenia.wqb.sina.SinaShareActivity;

import com.renrora.view.MyShareView;

public class MyShareActivity extends SinaShareActivity {
    @InjectView(R.id.activity_my_share_myshareview)
    MyShareView activity_my_share_myshareview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        getHeadBar().setCenterTitle(R.string.activity_my_share_title);
        // The activity goes to MyShareView through a static method, so it is set on the class, not
        // on this one view instance.
        MyShareView.setActivity(this);
        activity_my_share_myshareview.setTitle(getResources().getString(R.string.share_title));
        activity_my_share_myshareview.setSummary(getResources().getString(R.string.share_summary));
        activity_my_share_myshareview.setShare_url(getResources().getString(R.string.share_url));
    }

}
