/*
 * Shows the picture-filter screen by inflating its layout and setting the header title, with no
 * other logic.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PictureFilterActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_filter);
        getHeadBar().setCenterTitle("图片滤镜");
    }

}
