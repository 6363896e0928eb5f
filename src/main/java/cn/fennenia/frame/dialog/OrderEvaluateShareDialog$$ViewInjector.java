/*
 * Binds the share dialog's layout views to its fields and clears them again. inject looks up each
 * id in the given source, keeps the close view as a plain View, casts the five share entries to
 * LinearLayout and the finish control to Button. reset nulls the same seven fields so the target
 * stops holding the views.
 */
package cn.fennenia.frame.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class OrderEvaluateShareDialog$$ViewInjector<T extends cn.fennenia.frame.dialog.OrderEvaluateShareDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every field is
    // set once inject returns; ViewClose is the only one never cast.
    view = (View) finder.findRequiredView(source, R.id.ViewClose, "field 'ViewClose'");
    target.ViewClose = view;
    view = (View) finder.findRequiredView(source, R.id.btnShareQQ, "field 'btnShareQQ'");
    target.btnShareQQ = (LinearLayout) finder.castView(view, R.id.btnShareQQ, "field 'btnShareQQ'");
    view = (View) finder.findRequiredView(source, R.id.btnShareQZone, "field 'btnShareQZone'");
    target.btnShareQZone = (LinearLayout) finder.castView(view, R.id.btnShareQZone, "field 'btnShareQZone'");
    view = (View) finder.findRequiredView(source, R.id.btnShareWechat, "field 'btnShareWechat'");
    target.btnShareWechat = (LinearLayout) finder.castView(view, R.id.btnShareWechat, "field 'btnShareWechat'");
    view = (View) finder.findRequiredView(source, R.id.btnShareWechatFriend, "field 'btnShareWechatFriend'");
    target.btnShareWechatFriend = (LinearLayout) finder.castView(view, R.id.btnShareWechatFriend, "field 'btnShareWechatFriend'");
    view = (View) finder.findRequiredView(source, R.id.btnShareSina, "field 'btnShareSina'");
    target.btnShareSina = (LinearLayout) finder.castView(view, R.id.btnShareSina, "field 'btnShareSina'");
    view = (View) finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish'");
    target.btnFinish = (Button) finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
  }

  /**
   * Must clear exactly the fields inject assigns, so a field added in one method needs the other
   * too.
   */
  @Override public void reset(T target) {
    target.ViewClose = null;
    target.btnShareQQ = null;
    target.btnShareQZone = null;
    target.btnShareWechat = null;
    target.btnShareWechatFriend = null;
    target.btnShareSina = null;
    target.btnFinish = null;
  }
}
