/*
 * Binds ReviseCreditCardActivity's three edit fields by id and routes clicks on the back and next
 * buttons to back and submit through debounced listeners. reset clears only the three fields.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class ReviseCreditCardActivity$$ViewInjector<T extends ReviseCreditCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if an id is absent, so the inflated
    // layout must provide all five ids used here.
    view = finder.findRequiredView(source, R.id.edit_rivise_credit_card_chika, "field 'edit_rivise_credit_card_chika'");
    target.edit_rivise_credit_card_chika = finder.castView(view, R.id.edit_rivise_credit_card_chika, "field 'edit_rivise_credit_card_chika'");
    view = finder.findRequiredView(source, R.id.edit_rivise_credit_card_num, "field 'edit_rivise_credit_card_num'");
    target.edit_rivise_credit_card_num = finder.castView(view, R.id.edit_rivise_credit_card_num, "field 'edit_rivise_credit_card_num'");
    view = finder.findRequiredView(source, R.id.edit_rivise_credit_card_bankname, "field 'edit_rivise_credit_card_bankname'");
    target.edit_rivise_credit_card_bankname = finder.castView(view, R.id.edit_rivise_credit_card_bankname, "field 'edit_rivise_credit_card_bankname'");
    // The back button id comes from the com.renrora.library resources rather than the app's R, but
    // it must still be in this activity's view tree or the lookup fails.
    view = finder.findRequiredView(source, com.renrora.library.R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    // The next button is bound only for clicks and has no field to reset.
    view = finder.findRequiredView(source, R.id.tv_rivese_credit_card_next, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void reset(T target) {
    target.edit_rivise_credit_card_chika = null;
    target.edit_rivise_credit_card_num = null;
    target.edit_rivise_credit_card_bankname = null;
  }
}
