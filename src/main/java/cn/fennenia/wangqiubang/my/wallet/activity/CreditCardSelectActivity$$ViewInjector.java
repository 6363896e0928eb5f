/*
 * Binds the view with id list into the activity's mListview and clears it on reset; no click
 * handling is wired here, since the activity sets its item listener itself.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class CreditCardSelectActivity$$ViewInjector<T extends CreditCardSelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.list, "field 'mListview'");
  }

  @Override public void reset(T target) {
    target.mListview = null;
  }
}
