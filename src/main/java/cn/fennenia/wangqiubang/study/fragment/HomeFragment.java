/*
 * Study home page: it inflates the layout and then lets ButterKnife attach click handlers. Each
 * handler opens either the video or the picture study activity.
 */
package cn.fennenia.wangqiubang.study.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennenia.wangqiubang.study.activity.PictureStudyActivity;
import cn.fennenia.wangqiubang.study.activity.VideoStudyActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseLazyFragment;

public class HomeFragment extends BaseLazyFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_study_home, container, false);
        // Must run after inflation, because the injector looks up btn_video and btn_picture inside
        // rootView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * 视频学习
     */
    @OnClick(R.id.btn_video)
    void video() {
        startActivity(createIntent(VideoStudyActivity.class));
    }

    /**
     * 图文学习
     */
    @OnClick(R.id.btn_picture)
    void picture() {
        startActivity(createIntent(PictureStudyActivity.class));
    }
}
