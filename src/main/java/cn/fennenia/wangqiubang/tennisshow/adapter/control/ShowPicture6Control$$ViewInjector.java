/*
 * Binds the six image views of the six-picture layout onto a ShowPicture6Control and clears them
 * again. inject looks up each id in the source with findRequiredView, so every view is mandatory
 * in the layout, and then casts it to the field's declared ImageView type. reset nulls the same
 * six fields.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class ShowPicture6Control$$ViewInjector<T extends ShowPicture6Control> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast pairs one layout id with one field, in order img_1 to img_6. The quoted
   * string only names the field for the finder's error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_1, "field 'mImg1'");
    target.mImg1 = finder.castView(view, R.id.img_1, "field 'mImg1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'mImg2'");
    target.mImg2 = finder.castView(view, R.id.img_2, "field 'mImg2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'mImg3'");
    target.mImg3 = finder.castView(view, R.id.img_3, "field 'mImg3'");
    view = finder.findRequiredView(source, R.id.img_4, "field 'mImg4'");
    target.mImg4 = finder.castView(view, R.id.img_4, "field 'mImg4'");
    view = finder.findRequiredView(source, R.id.img_5, "field 'mImg5'");
    target.mImg5 = finder.castView(view, R.id.img_5, "field 'mImg5'");
    view = finder.findRequiredView(source, R.id.img_6, "field 'mImg6'");
    target.mImg6 = finder.castView(view, R.id.img_6, "field 'mImg6'");
  }

  /**
   * Drops all six view references so the target stops holding the views after reset.
   */
  @Override public void reset(T target) {
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;
  }
}
