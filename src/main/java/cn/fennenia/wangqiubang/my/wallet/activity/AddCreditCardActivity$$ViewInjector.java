/*
 * Connects the add-card screen's views to AddCreditCardActivity: inject looks up each id in the
 * source, casts the view into the field of the same name on the target, and makes the next button
 * call submit; reset clears the three fields again. The field names match those the activity
 * declares, so renaming either side means renaming both.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class AddCreditCardActivity$$ViewInjector<T extends AddCreditCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_add_credit_card_chika, "field 'edit_add_credit_card_chika'");
    target.edit_add_credit_card_chika = finder.castView(view, R.id.edit_add_credit_card_chika, "field 'edit_add_credit_card_chika'");
    view = finder.findRequiredView(source, R.id.edit_add_credit_card_num, "field 'edit_add_credit_card_num'");
    target.edit_add_credit_card_num = finder.castView(view, R.id.edit_add_credit_card_num, "field 'edit_add_credit_card_num'");
    view = finder.findRequiredView(source, R.id.edit_add_credit_card_bankname, "field 'edit_add_credit_card_bankname'");
    target.edit_add_credit_card_bankname = finder.castView(view, R.id.edit_add_credit_card_bankname, "field 'edit_add_credit_card_bankname'");
    view = finder.findRequiredView(source, R.id.tv_add_credit_card_next, "method 'submit'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on next starts one submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
  }

  @Override public void reset(T target) {
    target.edit_add_credit_card_chika = null;
    target.edit_add_credit_card_num = null;
    target.edit_add_credit_card_bankname = null;
  }
}
