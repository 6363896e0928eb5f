/*
 * Binds the views of ShowDetailActivity's layout to that activity's fields and wires one click
 * handler. inject walks a fixed list of resource ids. For each id it finds the view in source
 * through the Finder, casts it to the field's declared type and stores it on the target. The
 * btn_more_people view also gets a listener that forwards to target.onMorePeople. reset nulls
 * every field that inject set, so a new view field in the activity needs a find/cast pair here and
 * a matching null in reset.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

/**
 * The bound on T lets this injector serve ShowDetailActivity and its subclasses. target is final
 * so the anonymous click listener below can capture it.
 */
public class ShowDetailActivity$$ViewInjector<T extends ShowDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Each findRequiredView call overwrites
        // it just before its own cast, so the pairs do not depend on one another's order.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field in that failure. castView uses the same text when the view is not of the
        // field's type.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_ntrp, "field 'txtNtrp'");
        target.txtNtrp = finder.castView(view, R.id.txt_ntrp, "field 'txtNtrp'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view = finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
        target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
        view = finder.findRequiredView(source, R.id.txt_follow, "field 'txtFollow'");
        target.txtFollow = finder.castView(view, R.id.txt_follow, "field 'txtFollow'");
        view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
        target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
        view = finder.findRequiredView(source, R.id.ll_media_parent, "field 'llMediaParent'");
        target.llMediaParent = finder.castView(view, R.id.ll_media_parent, "field 'llMediaParent'");
        // btnGiveGift and imgGift are declared as plain View in the activity, so the found view is
        // stored without a cast.
        view = finder.findRequiredView(source, R.id.btn_give_gift, "field 'btnGiveGift'");
        target.btnGiveGift = view;
        view = finder.findRequiredView(source, R.id.img_gift, "field 'imgGift'");
        target.imgGift = view;
        view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
        target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
        view = finder.findRequiredView(source, R.id.fl_label_parent, "field 'flLabelParent'");
        target.flLabelParent = finder.castView(view, R.id.fl_label_parent, "field 'flLabelParent'");
        view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect'");
        target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
        view = finder.findRequiredView(source, R.id.ll_show_detail_content, "field 'll_show_detail_content'");
        target.ll_show_detail_content = finder.castView(view, R.id.ll_show_detail_content, "field 'll_show_detail_content'");
        view = finder.findRequiredView(source, R.id.txt_collect, "field 'txtCollect'");
        target.txtCollect = finder.castView(view, R.id.txt_collect, "field 'txtCollect'");
        view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect'");
        target.btnCollect = finder.castView(view, R.id.btn_collect, "field 'btnCollect'");
        view = finder.findRequiredView(source, R.id.fl_like_people_parent, "field 'flLikePeopleParent'");
        target.flLikePeopleParent = finder.castView(view, R.id.fl_like_people_parent, "field 'flLikePeopleParent'");
        // The description names both the field and the method because this one view backs the
        // btnMorePeople field and the onMorePeople click handler.
        view = finder.findRequiredView(source, R.id.btn_more_people, "field 'btnMorePeople' and method 'onMorePeople'");
        target.btnMorePeople = finder.castView(view, R.id.btn_more_people, "field 'btnMorePeople'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap starts the liker list once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onMorePeople();
                }
            });
        view = finder.findRequiredView(source, R.id.ll_comment_parent, "field 'llCommentParent'");
        target.llCommentParent = finder.castView(view, R.id.ll_comment_parent, "field 'llCommentParent'");
        view = finder.findRequiredView(source, R.id.txt_show_more_comment, "field 'txtShowMoreComment'");
        target.txtShowMoreComment = finder.castView(view, R.id.txt_show_more_comment, "field 'txtShowMoreComment'");
        // The field is spelled flRecomments while the id is fl_recommend; it is the field name
        // that must match the activity.
        view = finder.findRequiredView(source, R.id.fl_recommend, "field 'flRecomments'");
        target.flRecomments = finder.castView(view, R.id.fl_recommend, "field 'flRecomments'");
        view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
        target.editComment = finder.castView(view, R.id.edit_comment, "field 'editComment'");
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view = finder.findRequiredView(source, R.id.img_collect_comment, "field 'imgCollectComment'");
        target.imgCollectComment = finder.castView(view, R.id.img_collect_comment, "field 'imgCollectComment'");
        view = finder.findRequiredView(source, R.id.flGiftParent, "field 'flGiftParent'");
        target.flGiftParent = finder.castView(view, R.id.flGiftParent, "field 'flGiftParent'");
        view = finder.findRequiredView(source, R.id.llGiftArea, "field 'llGiftArea'");
        target.llGiftArea = finder.castView(view, R.id.llGiftArea, "field 'llGiftArea'");
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    }

    /**
     * Only the view references are cleared. The listener set on btn_more_people stays attached to
     * that view and still refers to the target.
     */
    @Override public void reset(T target) {
        target.imgAvatar = null;
        target.txtName = null;
        target.txtNtrp = null;
        target.txtTime = null;
        target.imgFollow = null;
        target.txtFollow = null;
        target.btnFollow = null;
        target.txtContent = null;
        target.llMediaParent = null;
        target.btnGiveGift = null;
        target.imgGift = null;
        target.flParent = null;
        target.flLabelParent = null;
        target.imgCollect = null;
        target.ll_show_detail_content = null;
        target.txtCollect = null;
        target.btnCollect = null;
        target.flLikePeopleParent = null;
        target.btnMorePeople = null;
        target.llCommentParent = null;
        target.txtShowMoreComment = null;
        target.flRecomments = null;
        target.editComment = null;
        target.imgShare = null;
        target.imgCollectComment = null;
        target.flGiftParent = null;
        target.llGiftArea = null;
        target.btnSend = null;
    }
}
