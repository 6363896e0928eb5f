/*
 * Shows the add-picture screen with a centred title, and opens PictureFilterActivity when its
 * filter button is tapped.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PublishSelectPictureActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_select_picture);
        getHeadBar().setCenterTitle("添加图片");
    }

    /**
     * Package-private so the injector's listener in the same package can call it.
     */
    @OnClick(R.id.btn_picture_filter)
    void pictureFilter() {
        startActivity(createIntent(PictureFilterActivity.class));
    }
}
