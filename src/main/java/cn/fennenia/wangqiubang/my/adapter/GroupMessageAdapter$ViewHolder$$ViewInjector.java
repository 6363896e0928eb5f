/*
 * Binds the seven view fields of a group-message row holder to the views with matching ids, and
 * clears them again. inject looks up each id as a required view and casts it to the field's
 * declared widget type. The Finder decides how the source object is searched for that id. reset
 * nulls exactly the fields that inject set, so the two methods must list the same fields. A field
 * added to only one of them would either stay unset or keep its view after reset.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Generic in T, so this same injector serves the holder and any subclass of it.
 */
public class GroupMessageAdapter$ViewHolder$$ViewInjector<T extends GroupMessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails rather than returning null when an id is missing from the source. The
   * quoted description names the field in that failure. castView reports a view of the wrong
   * widget type with the same text.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast right after it
    // before being overwritten.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_group_message_group_name, "field 'tv_group_message_group_name'");
    target.tv_group_message_group_name = (TextView) finder.castView(view, R.id.tv_group_message_group_name, "field 'tv_group_message_group_name'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_message_user, "field 'll_group_message_user'");
    target.ll_group_message_user = (LinearLayout) finder.castView(view, R.id.ll_group_message_user, "field 'll_group_message_user'");
    view = (View) finder.findRequiredView(source, R.id.iv_group_message_avatar, "field 'iv_group_message_avatar'");
    target.iv_group_message_avatar = (ImageView) finder.castView(view, R.id.iv_group_message_avatar, "field 'iv_group_message_avatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_message_user_name, "field 'tv_group_message_user_name'");
    target.tv_group_message_user_name = (TextView) finder.castView(view, R.id.tv_group_message_user_name, "field 'tv_group_message_user_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_message_time, "field 'tv_group_message_time'");
    target.tv_group_message_time = (TextView) finder.castView(view, R.id.tv_group_message_time, "field 'tv_group_message_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_message_agree, "field 'tv_group_message_agree'");
    target.tv_group_message_agree = (TextView) finder.castView(view, R.id.tv_group_message_agree, "field 'tv_group_message_agree'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_message_disagree, "field 'tv_group_message_disagree'");
    target.tv_group_message_disagree = (TextView) finder.castView(view, R.id.tv_group_message_disagree, "field 'tv_group_message_disagree'");
  }

  /**
   * After this, any access through these fields throws NullPointerException until inject runs
   * again.
   */
  @Override public void reset(T target) {
    target.tv_group_message_group_name = null;
    target.ll_group_message_user = null;
    target.iv_group_message_avatar = null;
    target.tv_group_message_user_name = null;
    target.tv_group_message_time = null;
    target.tv_group_message_agree = null;
    target.tv_group_message_disagree = null;
  }
}
