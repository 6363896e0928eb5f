/*
 * Resolves img_1 to img_5 in the source, stores them in mImg1 to mImg5 of a ShowPicture5Control,
 * and clears the five fields in reset.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Called by ButterKnife to inject all InjectView's in a Finder into a target.
 */
public class ShowPicture5Control$$ViewInjector<T extends ShowPicture5Control>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in id order. If any id is missing, findRequiredView throws with that field's
        // name and the later fields are left as they were. castView turns each found View into the
        // ImageView type of its field.
        view = (View) finder.findRequiredView(source, R.id.img_1, "field 'mImg1'");
        target.mImg1 = finder.castView(view, R.id.img_1, "field 'mImg1'");
        view = (View) finder.findRequiredView(source, R.id.img_2, "field 'mImg2'");
        target.mImg2 = finder.castView(view, R.id.img_2, "field 'mImg2'");
        view = (View) finder.findRequiredView(source, R.id.img_3, "field 'mImg3'");
        target.mImg3 = finder.castView(view, R.id.img_3, "field 'mImg3'");
        view = (View) finder.findRequiredView(source, R.id.img_4, "field 'mImg4'");
        target.mImg4 = finder.castView(view, R.id.img_4, "field 'mImg4'");
        view = (View) finder.findRequiredView(source, R.id.img_5, "field 'mImg5'");
        target.mImg5 = finder.castView(view, R.id.img_5, "field 'mImg5'");
    }

    @Override
    public void reset(T target) {
        // After reset the control's fields are null, but the ImageViews already registered with
        // BasePictureControl stay in its slot list.
        target.mImg1 = null;
        target.mImg2 = null;
        target.mImg3 = null;
        target.mImg4 = null;
        target.mImg5 = null;
    }
}
