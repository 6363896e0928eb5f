/*
 * The callback a card-revision screen implements to receive the revision outcome.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import com.renrora.incubator.creditcard.CreditCard;

public interface ReviseView {
    void reviseCardResult(boolean result, CreditCard creditCard);
}
