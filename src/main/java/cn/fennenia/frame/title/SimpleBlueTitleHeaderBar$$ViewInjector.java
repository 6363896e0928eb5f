/*
 * Binds the four views of SimpleBlueTitleHeaderBar through ButterKnife: inject looks each id up in
 * source and assigns the cast view to the target's package-private field, and reset nulls all four
 * again.
 */
package cn.fennenia.frame.title;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class SimpleBlueTitleHeaderBar$$ViewInjector<T extends SimpleBlueTitleHeaderBar> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.btn_title_left, "field 'mBtnTitleLeft'");
    // castView casts to the field's declared type, so mBtnTitleLeft must be a ViewGroup in the
    // layout and the center and right ids must be TextViews.
    target.mBtnTitleLeft = finder.castView(view, R.id.btn_title_left, "field 'mBtnTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.btn_title_center, "field 'mBtnTitleCenter'");
    target.mBtnTitleCenter = finder.castView(view, R.id.btn_title_center, "field 'mBtnTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.btn_title_right, "field 'mBtnTitleRight'");
    target.mBtnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'mBtnTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.headbar, "field 'headbar'");
    target.headbar = finder.castView(view, R.id.headbar, "field 'headbar'");
  }

  /**
   * Nulls the bound fields so the header bar no longer refers to the inflated views.
   */
  @Override public void reset(T target) {
    target.mBtnTitleLeft = null;
    target.mBtnTitleCenter = null;
    target.mBtnTitleRight = null;
    target.headbar = null;
  }
}
