/*
 * Wires every view field of ShowAdapter.ViewHolder to its view in the inflated row. For each
 * field, the finder looks the view up by resource id in source, and castView converts it to the
 * field's declared type. findRequiredView treats each view as mandatory, so a layout missing any
 * of these ids fails at injection with a message naming that field. inject must run before any
 * holder field is read. reset clears the same fields so the holder no longer references the row's
 * views.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class ShowAdapter$ViewHolder$$ViewInjector<T extends ShowAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view only long enough to cast it and assign it to its
    // field.
    View view;
    // The quoted field description is what the finder reports when the id is absent or the view
    // has the wrong type, so it must match the field it fills.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'mImgFollow'");
    target.mImgFollow = finder.castView(view, R.id.img_follow, "field 'mImgFollow'");
    view = finder.findRequiredView(source, R.id.txt_follow, "field 'mTxtFollow'");
    target.mTxtFollow = finder.castView(view, R.id.txt_follow, "field 'mTxtFollow'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow'");
    target.mBtnFollow = finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
    view = finder.findRequiredView(source, R.id.ll_media_parent, "field 'mLlMediaParent'");
    target.mLlMediaParent = finder.castView(view, R.id.ll_media_parent, "field 'mLlMediaParent'");
    view = finder.findRequiredView(source, R.id.txt_collect, "field 'mTxtCollect'");
    target.mTxtCollect = finder.castView(view, R.id.txt_collect, "field 'mTxtCollect'");
    view = finder.findRequiredView(source, R.id.img_collect, "field 'mImgCollect'");
    target.mImgCollect = finder.castView(view, R.id.img_collect, "field 'mImgCollect'");
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect'");
    target.mBtnCollect = finder.castView(view, R.id.btn_collect, "field 'mBtnCollect'");
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'mTxtComment'");
    target.mTxtComment = finder.castView(view, R.id.txt_comment, "field 'mTxtComment'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
    target.mBtnComment = finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
    view = finder.findRequiredView(source, R.id.txt_share, "field 'mTxtShare'");
    target.mTxtShare = finder.castView(view, R.id.txt_share, "field 'mTxtShare'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    // mBtnitem is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.btn_item, "field 'mBtnitem'");
    target.mBtnitem = view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_handle, "field 'txtHandle'");
    target.txtHandle = finder.castView(view, R.id.txt_handle, "field 'txtHandle'");
    view = finder.findRequiredView(source, R.id.rl_show_content, "field 'rl_show_content'");
    target.rl_show_content = finder.castView(view, R.id.rl_show_content, "field 'rl_show_content'");
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order; a field added to inject needs
   * a matching line here.
   */
  @Override public void reset(T target) {
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.mTxtTime = null;
    target.mImgFollow = null;
    target.mTxtFollow = null;
    target.mBtnFollow = null;
    target.mLlMediaParent = null;
    target.mTxtCollect = null;
    target.mImgCollect = null;
    target.mBtnCollect = null;
    target.mTxtComment = null;
    target.mBtnComment = null;
    target.mTxtShare = null;
    target.mBtnShare = null;
    target.mBtnitem = null;
    target.txtContent = null;
    target.txtHandle = null;
    target.rl_show_content = null;
  }
}
