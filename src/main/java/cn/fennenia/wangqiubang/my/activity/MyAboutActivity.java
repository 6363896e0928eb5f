/*
 * Shows the about screen under a blue title bar and fills the version line with the version name
 * returned by ZwyOSInfo.getVersionName.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

import com.renrora.ZwyOSInfo;

/**
 * 关于网球帮
 */
public class MyAboutActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.tv_my_setting_about_version)
    TextView tv_my_setting_about_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_about);
        getHeadBar().setCenterTitle("关于网球帮");
        // The prefix is joined to the version name by plain string concatenation, so a null name
        // would show as the text "null".
        tv_my_setting_about_version.setText("版本： "+ ZwyOSInfo.getVersionName());
    }
}
