/*
 * Binds the avatar, name and tap-area views of one user row into a
 * CreateCroupUserAdapter.ViewHolder, and clears them again. inject looks up each id in the source
 * and fails if any is absent. reset nulls all three fields so the holder keeps no view references.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class CreateCroupUserAdapter$ViewHolder$$ViewInjector<T extends CreateCroupUserAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    // The tap area is stored as a plain View, so it needs no cast to a narrower type.
    view = finder.findRequiredView(source, R.id.btn_item, "field 'mBtnitem'");
    target.mBtnitem = view;
  }

  public void reset(T target) {
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.mBtnitem = null;
  }
}
