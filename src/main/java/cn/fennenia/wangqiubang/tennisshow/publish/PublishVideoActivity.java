/*
 * Shows the video-publishing screen with a centred title, and opens ShootVideoActivity when the
 * shoot button is tapped.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PublishVideoActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        getHeadBar().setCenterTitle("发布视频");
    }

    /**
     * Package-private so the injector's listener can call it; started without a request code, so
     * nothing comes back.
     */
    @OnClick(R.id.btn_shoot_video)
    void shootVideo(){
        startActivity(createIntent(ShootVideoActivity.class));
    }
}
