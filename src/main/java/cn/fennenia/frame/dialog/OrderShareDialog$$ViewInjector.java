/*
 * Binds the share dialog's views to its fields and clears them again: inject looks up each of
 * seven views by resource id in the given source and assigns it to the matching field of the
 * target, and reset sets each of those same seven fields back to null. Both methods cover the same
 * field set, so a field added to one belongs in the other as well.
 */
package cn.fennenia.frame.dialog;

import android.view.View;

import butterknife.ButterKnife;

public class OrderShareDialog$$ViewInjector<T extends OrderShareDialog> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source; ViewClose stays a plain View, so unlike the others it needs no cast.
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.ViewClose, "field 'ViewClose'");
        target.ViewClose = view;
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.btnShareQQ, "field 'btnShareQQ'");
        target.btnShareQQ = finder.castView(view, cn.fennenia.wqb.R.id.btnShareQQ, "field 'btnShareQQ'");
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.btnShareQZone, "field 'btnShareQZone'");
        target.btnShareQZone = finder.castView(view, cn.fennenia.wqb.R.id.btnShareQZone, "field 'btnShareQZone'");
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.btnShareWechat, "field 'btnShareWechat'");
        target.btnShareWechat = finder.castView(view, cn.fennenia.wqb.R.id.btnShareWechat, "field 'btnShareWechat'");
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.btnShareWechatFriend, "field 'btnShareWechatFriend'");
        target.btnShareWechatFriend = finder.castView(view, cn.fennenia.wqb.R.id.btnShareWechatFriend, "field 'btnShareWechatFriend'");
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.btnShareSina, "field 'btnShareSina'");
        target.btnShareSina = finder.castView(view, cn.fennenia.wqb.R.id.btnShareSina, "field 'btnShareSina'");
        view = finder.findRequiredView(source, cn.fennenia.wqb.R.id.btnFinish, "field 'btnFinish'");
        target.btnFinish = finder.castView(view, cn.fennenia.wqb.R.id.btnFinish, "field 'btnFinish'");
    }

    /**
     * Drops every view reference the target holds, undoing inject field by field.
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
