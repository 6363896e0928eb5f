/*
 * Callback for showing a card button's label and description text.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import com.renrora.incubator.creditcard.CreditCard;

public interface WithdrawView {
    void setRecentlyCreditCard(String btn,String data,CreditCard creditCard);
}
