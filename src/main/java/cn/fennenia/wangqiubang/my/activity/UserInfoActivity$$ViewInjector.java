/*
 * Binds the views of UserInfoActivity's layout to the activity's fields and wires click handlers
 * that forward to the activity's methods. inject looks up each id in `source` through the Finder,
 * casts it and stores it on the target. For clickable rows it also installs a
 * DebouncingOnClickListener that calls the matching method. reset later nulls the stored view
 * fields but leaves the listeners attached to the views. Because inject reads views from `source`,
 * it has to run after the activity's content view has been set.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * The lookups run in a fixed sequence, and any missing id stops injection at that point, leaving
   * the later fields unset. The quoted description strings appear only in the failure message, to
   * name the field or method that needed the id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. castView then checks
    // the type, so a layout change that swaps a FrameLayout for another view class fails here
    // rather than later in the activity.
    view = finder.findRequiredView(source, R.id.fl_my_user_info_content, "field 'fl_my_user_info_content'");
    target.fl_my_user_info_content = (FrameLayout) finder.castView(view, R.id.fl_my_user_info_content, "field 'fl_my_user_info_content'");
    view = finder.findRequiredView(source, R.id.iv_my_user_info_avatar_blurry, "field 'iv_my_user_info_avatar_blurry'");
    target.iv_my_user_info_avatar_blurry = (ImageView) finder.castView(view, R.id.iv_my_user_info_avatar_blurry, "field 'iv_my_user_info_avatar_blurry'");
    view = finder.findRequiredView(source, R.id.sv_user_info, "field 'sv_user_info'");
    target.sv_user_info = (ScrollView) finder.castView(view, R.id.sv_user_info, "field 'sv_user_info'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    // The same view serves as a field and as a click target, which is why the lookup description
    // names both btnAvatar and selectAvatar.
    view = finder.findRequiredView(source, R.id.btn_avatar, "field 'btnAvatar' and method 'selectAvatar'");
    target.btnAvatar = (FrameLayout) finder.castView(view, R.id.btn_avatar, "field 'btnAvatar'");
    // The debouncing listener drops a second tap that arrives in the same burst. This keeps a
    // quick double tap from opening the image dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.selectAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = (TextView) finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    // This follows the same pattern as the avatar row: the row container is stored and its click
    // forwards to target.nickname(), which opens the nickname editor for a result.
    view = finder.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'nickname'");
    target.btnNickname = (FrameLayout) finder.castView(view, R.id.btn_nickname, "field 'btnNickname'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.nickname();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_btn_genter, "field 'txtBtnGenter'");
    target.txtBtnGenter = (TextView) finder.castView(view, R.id.txt_btn_genter, "field 'txtBtnGenter'");
    view = finder.findRequiredView(source, R.id.btn_genter, "field 'btnGenter' and method 'gender'");
    target.btnGenter = (FrameLayout) finder.castView(view, R.id.btn_genter, "field 'btnGenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.gender();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_btn_ntrp, "field 'txtBtnNtrp'");
    target.txtBtnNtrp = (TextView) finder.castView(view, R.id.txt_btn_ntrp, "field 'txtBtnNtrp'");
    view = finder.findRequiredView(source, R.id.btn_ntrp, "field 'btnNtrp' and method 'ntrp'");
    target.btnNtrp = (FrameLayout) finder.castView(view, R.id.btn_ntrp, "field 'btnNtrp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.ntrp();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_btn_height, "field 'txtBtnHeight'");
    target.txtBtnHeight = (TextView) finder.castView(view, R.id.txt_btn_height, "field 'txtBtnHeight'");
    view = finder.findRequiredView(source, R.id.btn_height, "field 'btnHeight' and method 'height'");
    target.btnHeight = (FrameLayout) finder.castView(view, R.id.btn_height, "field 'btnHeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.height();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_btn_heavy, "field 'txtBtnHeavy'");
    target.txtBtnHeavy = (TextView) finder.castView(view, R.id.txt_btn_heavy, "field 'txtBtnHeavy'");
    view = finder.findRequiredView(source, R.id.btn_heavy, "field 'btnHeavy' and method 'heavy'");
    target.btnHeavy = (FrameLayout) finder.castView(view, R.id.btn_heavy, "field 'btnHeavy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.heavy();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_btn_bmi, "field 'txtBtnBmi'");
    target.txtBtnBmi = (TextView) finder.castView(view, R.id.txt_btn_bmi, "field 'txtBtnBmi'");
    // btnBmi is bound only as a field and gets no click handler. The BMI row is display-only, and
    // its text is recomputed from height and weight.
    view = finder.findRequiredView(source, R.id.btn_bmi, "field 'btnBmi'");
    target.btnBmi = (FrameLayout) finder.castView(view, R.id.btn_bmi, "field 'btnBmi'");
    view = finder.findRequiredView(source, R.id.txt_btn_constellation, "field 'txtBtnConstellation'");
    target.txtBtnConstellation = (TextView) finder.castView(view, R.id.txt_btn_constellation, "field 'txtBtnConstellation'");
    view = finder.findRequiredView(source, R.id.btn_constellation, "field 'btnConstellation' and method 'constellation'");
    target.btnConstellation = (FrameLayout) finder.castView(view, R.id.btn_constellation, "field 'btnConstellation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.constellation();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = (EditText) finder.castView(view, R.id.edit_message, "field 'editMessage'");
    // btnUserQuit gets no listener here. UserInfoActivity.onCreate attaches its own plain click
    // listener, which logs out.
    view = finder.findRequiredView(source, R.id.btn_user_quit, "field 'btnUserQuit'");
    target.btnUserQuit = (Button) finder.castView(view, R.id.btn_user_quit, "field 'btnUserQuit'");
    // The submit button is bound only for its click and not stored on the target, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.submit();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity stops holding references to views
   * after unbinding. Click listeners on those views are not removed here.
   */
  @Override public void reset(T target) {
    target.fl_my_user_info_content = null;
    target.iv_my_user_info_avatar_blurry = null;
    target.sv_user_info = null;
    target.imgAvatar = null;
    target.btnAvatar = null;
    target.txtNickname = null;
    target.btnNickname = null;
    target.txtBtnGenter = null;
    target.btnGenter = null;
    target.txtBtnNtrp = null;
    target.btnNtrp = null;
    target.txtBtnHeight = null;
    target.btnHeight = null;
    target.txtBtnHeavy = null;
    target.btnHeavy = null;
    target.txtBtnBmi = null;
    target.btnBmi = null;
    target.txtBtnConstellation = null;
    target.btnConstellation = null;
    target.editMessage = null;
    target.btnUserQuit = null;
  }
}
