/*
 * Binds six views of a friend row into a FriendAdapter.ViewHolder: avatar, name, NTRP text, tag
 * flow layout, rating image and select toggle. inject looks up each id in the source and casts the
 * view to its field's type. reset nulls all six.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.FlowLayout;

public class FriendAdapter$ViewHolder$$ViewInjector<T extends FriendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_ntrp, "field 'mTxtNtrp'");
    target.mTxtNtrp = finder.castView(view, R.id.txt_ntrp, "field 'mTxtNtrp'");
    // The cast here yields the FlowLayout that FriendAdapter fills with tag labels.
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'mFlParent'");
    target.mFlParent = finder.castView(view, R.id.fl_parent, "field 'mFlParent'");
    view = finder.findRequiredView(source, R.id.rb_ratingbar, "field 'mRbRatingbar'");
    target.mRbRatingbar = finder.castView(view, R.id.rb_ratingbar, "field 'mRbRatingbar'");
    view = finder.findRequiredView(source, R.id.img_operator, "field 'mImgOperator'");
    target.mImgOperator = finder.castView(view, R.id.img_operator, "field 'mImgOperator'");
  }

  /**
   * Nulls every field set in inject, so the holder keeps no view references after reset.
   */
  public void reset(T target) {
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.mTxtNtrp = null;
    target.mFlParent = null;
    target.mRbRatingbar = null;
    target.mImgOperator = null;
  }
}
