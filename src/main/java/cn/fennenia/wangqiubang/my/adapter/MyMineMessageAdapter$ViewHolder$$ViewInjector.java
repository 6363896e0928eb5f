package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;

import cn.fennenia.wqb.R;

public class MyMineMessageAdapter$ViewHolder$$ViewInjector<T extends cn.fennenia.wangqiubang.my.adapter.MyMineMessageAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    /**
     * findRequiredView throws if any of these ids is missing from adapter_my_mine_message, and
     * castView throws if the view's class does not fit the field. Every layout variant must keep
     * all six ids.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_my_mine_message_item, "field 'rl_my_mine_message_item'");
        target.rl_my_mine_message_item = finder.castView(view, R.id.rl_my_mine_message_item, "field 'rl_my_mine_message_item'");
        view = finder.findRequiredView(source, R.id.iv_my_mine_message_avatar, "field 'iv_my_mine_message_avatar'");
        target.iv_my_mine_message_avatar = finder.castView(view, R.id.iv_my_mine_message_avatar, "field 'iv_my_mine_message_avatar'");
        view = finder.findRequiredView(source, R.id.iv_my_mine_message_detail, "field 'iv_my_mine_message_detail'");
        target.iv_my_mine_message_detail = finder.castView(view, R.id.iv_my_mine_message_detail, "field 'iv_my_mine_message_detail'");
        view = finder.findRequiredView(source, R.id.tv_my_mine_message_name_and_ntrp, "field 'tv_my_mine_message_name_and_ntrp'");
        target.tv_my_mine_message_name_and_ntrp = finder.castView(view, R.id.tv_my_mine_message_name_and_ntrp, "field 'tv_my_mine_message_name_and_ntrp'");
        view = finder.findRequiredView(source, R.id.tv_my_mine_message_action, "field 'tv_my_mine_message_action'");
        target.tv_my_mine_message_action = finder.castView(view, R.id.tv_my_mine_message_action, "field 'tv_my_mine_message_action'");
        view = finder.findRequiredView(source, R.id.tv_my_mine_message_time, "field 'tv_my_mine_message_time'");
        target.tv_my_mine_message_time = finder.castView(view, R.id.tv_my_mine_message_time, "field 'tv_my_mine_message_time'");
    }

    /**
     * Nulls every field set in inject. Adding a field there means clearing it here as well.
     */
    @Override public void reset(T target) {
        target.rl_my_mine_message_item = null;
        target.iv_my_mine_message_avatar = null;
        target.iv_my_mine_message_detail = null;
        target.tv_my_mine_message_name_and_ntrp = null;
        target.tv_my_mine_message_action = null;
        target.tv_my_mine_message_time = null;
    }
}
