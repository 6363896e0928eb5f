/*
 * Sets mImg1 of a ShowPicture1Control from the img_1 view in the source and nulls it in reset. If
 * img_1 is missing, findRequiredView fails with an error naming mImg1.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Called by ButterKnife to inject all InjectView's in a Finder into a target.
 */
public class ShowPicture1Control$$ViewInjector<T extends ShowPicture1Control>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_1, "field 'mImg1'");
        target.mImg1 = finder.castView(view, R.id.img_1, "field 'mImg1'");
    }

    @Override
    public void reset(T target) {
        target.mImg1 = null;
    }
}
