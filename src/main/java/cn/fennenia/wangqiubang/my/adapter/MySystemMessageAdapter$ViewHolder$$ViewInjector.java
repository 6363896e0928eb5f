/*
 * Connects the four views of a system-message row to its holder: a time-segment TextView, an
 * avatar ImageView, a message TextView and a time TextView. inject finds each id in the source and
 * casts it to its declared type, in that order, and reset nulls all four fields.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MySystemMessageAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MySystemMessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every view here is required, so the row layout must contain all four ids; if one is missing
    // or has the wrong type, inject stops at it with an error naming the field.
    view = (View) finder.findRequiredView(source, R.id.tv_my_system_message_timesepment, "field 'tv_my_system_message_timesepment'");
    target.tv_my_system_message_timesepment = (TextView) finder.castView(view, R.id.tv_my_system_message_timesepment, "field 'tv_my_system_message_timesepment'");
    view = (View) finder.findRequiredView(source, R.id.iv_my_system_message_avatar, "field 'iv_my_system_message_avatar'");
    target.iv_my_system_message_avatar = (ImageView) finder.castView(view, R.id.iv_my_system_message_avatar, "field 'iv_my_system_message_avatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_system_message_text, "field 'tv_my_system_message_text'");
    target.tv_my_system_message_text = (TextView) finder.castView(view, R.id.tv_my_system_message_text, "field 'tv_my_system_message_text'");
    view = (View) finder.findRequiredView(source, R.id.tv_my_system_message_time, "field 'tv_my_system_message_time'");
    target.tv_my_system_message_time = (TextView) finder.castView(view, R.id.tv_my_system_message_time, "field 'tv_my_system_message_time'");
  }

  /**
   * After reset the holder has no views, so it must not be bound again until inject runs.
   */
  @Override public void reset(T target) {
    target.tv_my_system_message_timesepment = null;
    target.iv_my_system_message_avatar = null;
    target.tv_my_system_message_text = null;
    target.tv_my_system_message_time = null;
  }
}
