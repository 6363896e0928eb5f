/*
 * Attaches a click listener to btn_picture_filter that calls pictureFilter on the target; no
 * fields are stored, so reset has nothing to clear.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.fennenia.wqb.R;

public class PublishSelectPictureActivity$$ViewInjector<T extends PublishSelectPictureActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks btn_picture_filter.
        view = finder.findRequiredView(source, R.id.btn_picture_filter, "method 'pictureFilter'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.pictureFilter();
            }
        });
    }

    @Override public void reset(T target) {
    }
}
