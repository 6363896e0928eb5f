/*
 * Fills the gift-row holder's seven view fields from an inflated row and clears them again.
 * `inject` looks each id up through the finder, which fails with a message naming the field when
 * the view is missing. It then casts the view to the field's declared type and stores it in the
 * holder. `reset` nulls the same seven fields, so the holder no longer keeps references to the
 * row's views. Any field read before `inject` has run, or after `reset`, is null.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;

import cn.fennenia.wqb.R;

public class MyGiftItemAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MyGiftItemAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` treats a missing id as an error rather than returning null; the
        // quoted field name is only used in that error message.
        view = finder.findRequiredView(source, R.id.rl_my_gift_item, "field 'rl_my_gift_item'");
        // `castView` infers its target type from the field being assigned, so an id that points to
        // a view of another class fails here instead of at first use.
        target.rl_my_gift_item = finder.castView(view, R.id.rl_my_gift_item, "field 'rl_my_gift_item'");
        view = finder.findRequiredView(source, R.id.iv_my_gift_avatar, "field 'iv_my_gift_avatar'");
        target.iv_my_gift_avatar = finder.castView(view, R.id.iv_my_gift_avatar, "field 'iv_my_gift_avatar'");
        view = finder.findRequiredView(source, R.id.tv_my_gift_name, "field 'tv_my_gift_name'");
        target.tv_my_gift_name = finder.castView(view, R.id.tv_my_gift_name, "field 'tv_my_gift_name'");
        view = finder.findRequiredView(source, R.id.tv_my_gift_detail, "field 'tv_my_gift_detail'");
        target.tv_my_gift_detail = finder.castView(view, R.id.tv_my_gift_detail, "field 'tv_my_gift_detail'");
        view = finder.findRequiredView(source, R.id.iv_my_gift_detail, "field 'iv_my_gift_detail'");
        target.iv_my_gift_detail = finder.castView(view, R.id.iv_my_gift_detail, "field 'iv_my_gift_detail'");
        view = finder.findRequiredView(source, R.id.tv_my_gift_time, "field 'tv_my_gift_time'");
        target.tv_my_gift_time = finder.castView(view, R.id.tv_my_gift_time, "field 'tv_my_gift_time'");
        view = finder.findRequiredView(source, R.id.iv_my_gift_pic, "field 'iv_my_gift_pic'");
        target.iv_my_gift_pic = finder.castView(view, R.id.iv_my_gift_pic, "field 'iv_my_gift_pic'");
    }

    /**
     * Nulls exactly the fields `inject` set; a field added to `inject` needs a matching line here.
     */
    @Override public void reset(T target) {
        target.rl_my_gift_item = null;
        target.iv_my_gift_avatar = null;
        target.tv_my_gift_name = null;
        target.tv_my_gift_detail = null;
        target.iv_my_gift_detail = null;
        target.tv_my_gift_time = null;
        target.iv_my_gift_pic = null;
    }
}
