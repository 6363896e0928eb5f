/*
 * Binds the share dialog's seven views to the target's fields and releases them again. inject
 * looks up each view by id in the source and stores it on the target, casting it to the field's
 * declared type. reset sets the same seven fields back to null.
 */
package cn.fennenia.frame.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class ShowShareDialog$$ViewInjector<T extends ShowShareDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ViewClose is stored without a cast because its field is a plain View. The other lookups go
    // through castView to reach LinearLayout or Button.
    view = finder.findRequiredView(source, R.id.ViewClose, "field 'ViewClose'");
    target.ViewClose = view;
    view = finder.findRequiredView(source, R.id.btnShareQQ, "field 'btnShareQQ'");
    target.btnShareQQ = finder.castView(view, R.id.btnShareQQ, "field 'btnShareQQ'");
    view = finder.findRequiredView(source, R.id.btnShareQZone, "field 'btnShareQZone'");
    target.btnShareQZone = finder.castView(view, R.id.btnShareQZone, "field 'btnShareQZone'");
    view = finder.findRequiredView(source, R.id.btnShareWechat, "field 'btnShareWechat'");
    target.btnShareWechat = finder.castView(view, R.id.btnShareWechat, "field 'btnShareWechat'");
    view = finder.findRequiredView(source, R.id.btnShareWechatFriend, "field 'btnShareWechatFriend'");
    target.btnShareWechatFriend = finder.castView(view, R.id.btnShareWechatFriend, "field 'btnShareWechatFriend'");
    view = finder.findRequiredView(source, R.id.btnShareSina, "field 'btnShareSina'");
    target.btnShareSina = finder.castView(view, R.id.btnShareSina, "field 'btnShareSina'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
  }

  /**
   * Nulls every field that inject set, so the target stops holding its views after unbinding.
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
