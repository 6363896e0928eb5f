package cn.fennenia.wangqiubang.my.wallet.activity;

import com.renrora.incubator.creditcard.CreditCard;

public interface AddView {
    /**
     * True shows success and finishes the activity.
     */
    public void addCardResult(boolean success, CreditCard mCreditCard);
}
