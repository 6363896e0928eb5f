package cn.fennenia.wangqiubang.tennisshow.publish;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * Video shooting screen. There is no camera to record with, so it only says so; Back returns to
 * PublishVideoActivity.
 */
public class ShootVideoActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("没有可用的相机");
        setContentView(message);
        getHeadBar().setCenterTitle("拍摄视频");
    }
}
