/*
 * Shows the video study screen: it inflates its layout and sets the head-bar title, with no
 * further behaviour.
 */
package cn.fennenia.wangqiubang.study.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 *  视频学习
 */
public class VideoStudyActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_study);
        getHeadBar().setCenterTitle("视频详情");
    }
}
