/*
 * Plays a network video by passing the "url" extra to whichever app handles a video view intent,
 * then finishes immediately, so this activity stays only long enough to launch it.
 */
package cn.fennenia.frame.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.BaseActivity;

/**播放网络视频*/
public class InternetVideoActivity extends BaseActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        playfunction();
    }
    void playfunction(){
        String url = getIntent().getStringExtra("url");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri1 =Uri.parse(url);
        intent.setDataAndType(uri1, "video/*");
        startActivity(intent);
        finish();
    }

}
