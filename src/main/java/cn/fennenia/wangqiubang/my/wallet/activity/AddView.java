package cn.fennenia.wangqiubang.my.wallet.activity;

import com.renrora.incubator.creditcard.CreditCard;

public interface AddView {
    /**
     * The activity treats b as success: true shows success and finishes.
     */
    public void addCardResult(boolean b, CreditCard mCreditCard);
}
