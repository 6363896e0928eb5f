/*
 * Apply screen reached from PlayDetailActivity; it shows its layout under a fixed head-bar title,
 * and its finish button opens PlayApplyFinishActivity.
 */
package cn.fennenia.wangqiubang.activity_module.play;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class PlayApplyActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_apply);
        getHeadBar().setCenterTitle("报名支付");
    }



    /**
     * Package-private so the injector can call it.
     */
    @OnClick(R.id.btn_play_apply_finish)
    void  playApplyFinish() {
        startActivity(createIntent(PlayApplyFinishActivity.class));
    }
}
