/*
 * Binds the views of PeopleDetailActivity's layout to its fields and clears them again, using
 * ButterKnife's Injector contract. inject looks up each view by id in the source, casts it to the
 * field's type and assigns it. It also routes clicks on the chat row to the activity's onClick.
 * reset undoes the field assignments of inject, one for one.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

/**
 * The type bound T lets the same injector serve PeopleDetailActivity or any subclass, since it
 * only touches fields and the onClick method declared there.
 */
public class PeopleDetailActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.tennisshow.activity.PeopleDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Each pair of lines finds a view and then casts it. findRequiredView fails with an error naming
   * the field if the id is absent from source. castView fails the same way if the view is not the
   * field's declared type. Because of this, a layout missing any of these ids stops injection at
   * that point, and no later field is assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_people_detail_blurry, "field 'iv_people_detail_blurry'");
    target.iv_people_detail_blurry = finder.castView(view, R.id.iv_people_detail_blurry, "field 'iv_people_detail_blurry'");
    // This id comes from the library module's R class rather than the app's, matching the btn_back
    // id used in the activity's annotation.
    view = finder.findRequiredView(source, com.renrora.library.R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, com.renrora.library.R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
    target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
    view = finder.findRequiredView(source, R.id.txt_follow, "field 'txtFollow'");
    target.txtFollow = finder.castView(view, R.id.txt_follow, "field 'txtFollow'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_ntrp_and_ballage, "field 'txtNtrpAndBallage'");
    target.txtNtrpAndBallage = finder.castView(view, R.id.txt_ntrp_and_ballage, "field 'txtNtrpAndBallage'");
    view = finder.findRequiredView(source, R.id.txt_point, "field 'txtPoint'");
    target.txtPoint = finder.castView(view, R.id.txt_point, "field 'txtPoint'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_follow_number, "field 'txtFollowNumber'");
    target.txtFollowNumber = finder.castView(view, R.id.txt_follow_number, "field 'txtFollowNumber'");
    view = finder.findRequiredView(source, R.id.btn_follow_number, "field 'btnFollowNumber'");
    target.btnFollowNumber = finder.castView(view, R.id.btn_follow_number, "field 'btnFollowNumber'");
    view = finder.findRequiredView(source, R.id.txt_fans_number, "field 'txtFansNumber'");
    target.txtFansNumber = finder.castView(view, R.id.txt_fans_number, "field 'txtFansNumber'");
    view = finder.findRequiredView(source, R.id.btn_fans_number, "field 'btnFansNumber'");
    target.btnFansNumber = finder.castView(view, R.id.btn_fans_number, "field 'btnFansNumber'");
    view = finder.findRequiredView(source, R.id.txt_gift_number, "field 'txtGiftNumber'");
    target.txtGiftNumber = finder.castView(view, R.id.txt_gift_number, "field 'txtGiftNumber'");
    view = finder.findRequiredView(source, R.id.btn_gift_number, "field 'btnGiftNumber'");
    target.btnGiftNumber = finder.castView(view, R.id.btn_gift_number, "field 'btnGiftNumber'");
    view = finder.findRequiredView(source, R.id.txt_activity_number, "field 'txtActivityNumber'");
    target.txtActivityNumber = finder.castView(view, R.id.txt_activity_number, "field 'txtActivityNumber'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txt_info, "field 'txtInfo'");
    // The description mentions both the field and the method because this one view is bound twice:
    // it is assigned to llChat and also given a click handler.
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = finder.castView(view, R.id.ll_chat, "field 'llChat'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap on the chat row opens one chat. Each accepted click is passed
    // on to target.onClick with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // slChild and flParent are assigned here, but onCreate also looks them up again by id for
    // SimpleViewControl. Both lookups resolve the same views.
    view = finder.findRequiredView(source, R.id.slChild, "field 'slChild'");
    target.slChild = finder.castView(view, R.id.slChild, "field 'slChild'");
    view = finder.findRequiredView(source, R.id.flParent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.flParent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.ll_img_parent, "field 'llImgParent'");
    target.llImgParent = finder.castView(view, R.id.ll_img_parent, "field 'llImgParent'");
    view = finder.findRequiredView(source, R.id.ll_people_detail_activity, "field 'll_people_detail_activity'");
    target.ll_people_detail_activity = finder.castView(view, R.id.ll_people_detail_activity, "field 'll_people_detail_activity'");
  }

  /**
   * Sets every field that inject assigned back to null, so the target no longer holds references
   * to the view tree. The click listener set on the chat row is not removed here.
   */
  @Override public void reset(T target) {
    target.iv_people_detail_blurry = null;
    target.btnBack = null;
    target.imgFollow = null;
    target.txtFollow = null;
    target.btnFollow = null;
    target.imgAvatar = null;
    target.txtName = null;
    target.txtNtrpAndBallage = null;
    target.txtPoint = null;
    target.txtContent = null;
    target.txtFollowNumber = null;
    target.btnFollowNumber = null;
    target.txtFansNumber = null;
    target.btnFansNumber = null;
    target.txtGiftNumber = null;
    target.btnGiftNumber = null;
    target.txtActivityNumber = null;
    target.txtInfo = null;
    target.llChat = null;
    target.slChild = null;
    target.flParent = null;
    target.llImgParent = null;
    target.ll_people_detail_activity = null;
  }
}
