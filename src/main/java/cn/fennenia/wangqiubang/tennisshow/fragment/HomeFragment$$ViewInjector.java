/*
 * Binds the search button, the add image and the add text of a HomeFragment and wires each to a
 * click handler: search to searchGroup, the image to publishShow, the text to createGroup. Each
 * listener is a DebouncingOnClickListener, so a repeat click delivered right after the first is
 * dropped and a double tap does not open two screens.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'searchGroup'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    // The listener goes on the view found above, which is the same view the field now holds.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.searchGroup();
        }
      });
    view = finder.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'publishShow'");
    target.mImgAdd = finder.castView(view, R.id.img_add, "field 'mImgAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.publishShow();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'createGroup'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createGroup();
        }
      });
  }

  /**
   * Nulls the three fields only; the click listeners stay set on the views.
   */
  @Override public void reset(T target) {
    target.mBtnSearch = null;
    target.mImgAdd = null;
    target.tvAdd = null;
  }
}
