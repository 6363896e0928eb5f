/*
 * Attaches a click listener to btn_shoot_video that calls shootVideo on the target; no fields are
 * stored, so reset leaves nothing to clear.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.fennenia.wqb.R;

public class PublishVideoActivity$$ViewInjector<T extends PublishVideoActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks btn_shoot_video.
        view = finder.findRequiredView(source, R.id.btn_shoot_video, "method 'shootVideo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.shootVideo();
            }
        });
    }

    @Override public void reset(T target) {
    }
}
