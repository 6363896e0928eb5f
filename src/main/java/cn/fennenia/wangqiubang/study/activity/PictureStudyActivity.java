/*
 * Shows the picture-and-text study screen: it inflates its layout and sets the head-bar title.
 */
package cn.fennenia.wangqiubang.study.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 *  图文学习
 */
public class PictureStudyActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_study);
        getHeadBar().setCenterTitle("图文详情");
    }
}
