/*
 * Binds the transaction detail screen's balance label and list view from the source onto the
 * target's fields, and the finder fails if either view is absent; reset sets both fields back to
 * null.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class TransactionDetailActivity$$ViewInjector<T extends cn.fennenia.wangqiubang.my.wallet.activity.TransactionDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_headview_transactiondetail_balance, "field 'tv_headview_transactiondetail_balance'");
        target.tv_headview_transactiondetail_balance = finder.castView(view, R.id.tv_headview_transactiondetail_balance, "field 'tv_headview_transactiondetail_balance'");
        view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
        target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
    }

    /**
     * Only the field references are cleared here; the views themselves are not touched.
     */
    @Override public void reset(T target) {
        target.tv_headview_transactiondetail_balance = null;
        target.mListview = null;
    }
}
