/*
 * Looks up img_1 and img_2 in the source, casts them into mImg1 and mImg2 of a
 * ShowPicture2Control, and clears both fields in reset.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Called by ButterKnife to inject all InjectView's in a Finder into a target.
 */
public class ShowPicture2Control$$ViewInjector<T extends ShowPicture2Control>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, with the field name in the message, before
        // any later field is set.
        view = (View) finder.findRequiredView(source, R.id.img_1, "field 'mImg1'");
        target.mImg1 = finder.castView(view, R.id.img_1, "field 'mImg1'");
        view = (View) finder.findRequiredView(source, R.id.img_2, "field 'mImg2'");
        target.mImg2 = finder.castView(view, R.id.img_2, "field 'mImg2'");
    }

    @Override
    public void reset(T target) {
        target.mImg1 = null;
        target.mImg2 = null;
    }
}
