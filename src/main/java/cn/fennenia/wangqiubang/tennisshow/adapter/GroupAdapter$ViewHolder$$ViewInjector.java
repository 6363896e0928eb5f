/*
 * Binds six views of a group row into a GroupAdapter.ViewHolder: the clickable container, avatar,
 * name, last-message text, time text and lock icon. inject looks up each id in the source and
 * fails if any is absent. It casts each view to its field's type. reset nulls all six so the
 * holder keeps no view references.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class GroupAdapter$ViewHolder$$ViewInjector<T extends GroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The whole row container is bound so GroupAdapter can hang its click handler on it.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.group_last_mess, "field 'mGroupLastMess'");
    target.mGroupLastMess = finder.castView(view, R.id.group_last_mess, "field 'mGroupLastMess'");
    view = finder.findRequiredView(source, R.id.group_last_time, "field 'mGroupLastTime'");
    target.mGroupLastTime = finder.castView(view, R.id.group_last_time, "field 'mGroupLastTime'");
    view = finder.findRequiredView(source, R.id.group_lock, "field 'mGroupLock'");
    target.mGroupLock = finder.castView(view, R.id.group_lock, "field 'mGroupLock'");
  }

  /**
   * Clears every field set in inject.
   */
  public void reset(T target) {
    target.mLlItem = null;
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.mGroupLastMess = null;
    target.mGroupLastTime = null;
    target.mGroupLock = null;
  }
}
