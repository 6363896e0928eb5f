/*
 * Shows the add-activity screen by inflating its layout and setting the header title, with no
 * other behavior.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class AddActivityActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        getHeadBar().setCenterTitle("添加活动");
    }
}
