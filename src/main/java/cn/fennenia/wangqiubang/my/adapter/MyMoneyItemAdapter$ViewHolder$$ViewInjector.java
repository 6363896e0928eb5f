/*
 * Binds the three text views of a MyMoneyItemAdapter.ViewHolder to views found in a source by
 * resource id. inject fills the holder's fields and reset clears them again.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class MyMoneyItemAdapter$ViewHolder$$ViewInjector<T extends MyMoneyItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // For each id, findRequiredView looks the view up in source and castView turns it into a
        // TextView. If the view is missing or has the wrong type, ButterKnife reports the quoted
        // field name in its error.
        view = (View) finder.findRequiredView(source, R.id.tv_my_money_created_time, "field 'tv_my_money_created_time'");
        target.tv_my_money_created_time = (TextView) finder.castView(view, R.id.tv_my_money_created_time, "field 'tv_my_money_created_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_money_source_title, "field 'tv_my_money_source_title'");
        target.tv_my_money_source_title = (TextView) finder.castView(view, R.id.tv_my_money_source_title, "field 'tv_my_money_source_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_money_coin, "field 'tv_my_money_coin'");
        target.tv_my_money_coin = (TextView) finder.castView(view, R.id.tv_my_money_coin, "field 'tv_my_money_coin'");
    }

    /**
     * Nulls the same three fields that inject set, so the holder no longer refers to those views.
     */
    public void reset(T target) {
        target.tv_my_money_created_time = null;
        target.tv_my_money_source_title = null;
        target.tv_my_money_coin = null;
    }
}
