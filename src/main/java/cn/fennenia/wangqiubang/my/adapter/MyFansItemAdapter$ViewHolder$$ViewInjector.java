/*
 * Binds the seven view fields of a follow-list row holder to the views with matching ids, and
 * clears them again. inject finds each id as a required view and casts it to the field's widget
 * type. reset nulls the same fields, so the holder drops its references to the row's views. Both
 * methods must be kept in step with the holder's annotated fields.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyFansItemAdapter$ViewHolder$$ViewInjector<T extends MyFansItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of the wrong type fails here, and the quoted string names the field in
   * that failure instead of leaving it null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ll_my_follow_cancel layout is bound as a LinearLayout. The adapter uses it as the
    // follow/unfollow button, so the id must point to a LinearLayout in the row.
    view = (View) finder.findRequiredView(source, R.id.iv_my_follow_avatar, "field 'iv_my_follow_avatar'");
    target.iv_my_follow_avatar = (ImageView) finder.castView(view, R.id.iv_my_follow_avatar, "field 'iv_my_follow_avatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_follow_name, "field 'tv_my_follow_name'");
    target.tv_my_follow_name = (TextView) finder.castView(view, R.id.tv_my_follow_name, "field 'tv_my_follow_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_follow_ntrp, "field 'tv_my_follow_ntrp'");
    target.tv_my_follow_ntrp = (TextView) finder.castView(view, R.id.tv_my_follow_ntrp, "field 'tv_my_follow_ntrp'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_follow_ballyears, "field 'tv_my_follow_ballyears'");
    target.tv_my_follow_ballyears = (TextView) finder.castView(view, R.id.tv_my_follow_ballyears, "field 'tv_my_follow_ballyears'");
    view = (View) finder.findRequiredView(source, R.id.ll_my_follow_cancel, "field 'll_my_follow_cancel'");
    target.ll_my_follow_cancel = (LinearLayout) finder.castView(view, R.id.ll_my_follow_cancel, "field 'll_my_follow_cancel'");
    view = (View) finder.findRequiredView(source, R.id.iv_my_follow_status, "field 'iv_my_follow_status'");
    target.iv_my_follow_status = (ImageView) finder.castView(view, R.id.iv_my_follow_status, "field 'iv_my_follow_status'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_follow_status, "field 'tv_my_follow_status'");
    target.tv_my_follow_status = (TextView) finder.castView(view, R.id.tv_my_follow_status, "field 'tv_my_follow_status'");
  }

  /**
   * Until inject runs again, reading any of these fields throws NullPointerException.
   */
  @Override public void reset(T target) {
    target.iv_my_follow_avatar = null;
    target.tv_my_follow_name = null;
    target.tv_my_follow_ntrp = null;
    target.tv_my_follow_ballyears = null;
    target.ll_my_follow_cancel = null;
    target.iv_my_follow_status = null;
    target.tv_my_follow_status = null;
  }
}
