/*
 * Fills the five view fields of a follow-suggestion row holder from an inflated row and clears
 * them again. `inject` fetches each view by id through the finder, which reports the named field
 * when the view is absent. It then casts the view to the field's type and assigns it to the
 * holder. `reset` sets the same five fields back to null.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;

import cn.fennenia.wqb.R;

public class MyInterestedInFollowItemAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MyInterestedInFollowItemAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup: a layout without this id fails here with the quoted field name rather
        // than leaving the field null.
        view = finder.findRequiredView(source, R.id.iv_my_follow_interested_avatar, "field 'iv_my_follow_interested_avatar'");
        target.iv_my_follow_interested_avatar = finder.castView(view, R.id.iv_my_follow_interested_avatar, "field 'iv_my_follow_interested_avatar'");
        view = finder.findRequiredView(source, R.id.tv_my_follow_interested_name, "field 'tv_my_follow_interested_name'");
        target.tv_my_follow_interested_name = finder.castView(view, R.id.tv_my_follow_interested_name, "field 'tv_my_follow_interested_name'");
        view = finder.findRequiredView(source, R.id.tv_my_follow_interested_ntrp, "field 'tv_my_follow_interested_ntrp'");
        target.tv_my_follow_interested_ntrp = finder.castView(view, R.id.tv_my_follow_interested_ntrp, "field 'tv_my_follow_interested_ntrp'");
        view = finder.findRequiredView(source, R.id.tv_my_follow_interested_distance, "field 'tv_my_follow_interested_distance'");
        target.tv_my_follow_interested_distance = finder.castView(view, R.id.tv_my_follow_interested_distance, "field 'tv_my_follow_interested_distance'");
        view = finder.findRequiredView(source, R.id.ll_my_follow_interested_add, "field 'll_my_follow_interested_add'");
        target.ll_my_follow_interested_add = finder.castView(view, R.id.ll_my_follow_interested_add, "field 'll_my_follow_interested_add'");
    }

    /**
     * Mirrors `inject` field for field; keeping the two lists in step is what lets `reset` release
     * every view reference.
     */
    @Override public void reset(T target) {
        target.iv_my_follow_interested_avatar = null;
        target.tv_my_follow_interested_name = null;
        target.tv_my_follow_interested_ntrp = null;
        target.tv_my_follow_interested_distance = null;
        target.ll_my_follow_interested_add = null;
    }
}
