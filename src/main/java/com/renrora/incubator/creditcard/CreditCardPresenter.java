/*
 * Connects the card screens to CreditCardModel. onCreate and onResume load the current user's
 * cards and post a label to WithdrawView on the UI thread. Add and revise clicks run the model
 * synchronously and tell AddView or ReviseView whether the stored card matches the submitted one.
 * The activity passed in is used only for runOnUiThread.
 */
package com.renrora.incubator.creditcard;

import android.app.Activity;

import cn.fennenia.wangqiubang.my.wallet.activity.AddView;
import cn.fennenia.wangqiubang.my.wallet.activity.ReviseView;
import cn.fennenia.wangqiubang.my.wallet.activity.WithdrawView;

import com.renrora.incubator.utils.DomainEquals;

import java.util.ArrayList;

/**
 * 银行卡模块的presenter
 */
public class CreditCardPresenter implements IPresenter {

    private CreditCardModel creditCardModel;
    private WithdrawView withdrawView;
    private AddView addView;
    private ReviseView reviseView;
    private Activity mActivity;


    /**
     * Each view is used by some methods only: withdrawView by onCreate and onResume, addView by
     * performOnClickToAdd, and reviseView by performOnClickToRevise.
     */
    public CreditCardPresenter(WithdrawView withdrawView, AddView addView, ReviseView reviseView, Activity activity){
        this.mActivity = activity;
        this.withdrawView = withdrawView;
        this.addView = addView;
        this.reviseView = reviseView;
        creditCardModel = new CreditCardModel();
    }

    /**
     * 初始化时需要查看是否有可供选择的银行卡
     */
    @Override
    public void onCreate() {
        ArrayList<CreditCard> creditCardList = creditCardModel.getRecentlyCreditCard();
        // With no cards, the view gets the add label, a blank text and a null card.
        if(creditCardList.size() == 0){
            mActivity.runOnUiThread(() -> withdrawView.setRecentlyCreditCard("添加"," ",null));
        }
        else {
            for(CreditCard creditCard : creditCardList){
                if(creditCard.isLastUse()){
                    mActivity.runOnUiThread(() -> {
                        // The label keeps the last four characters of cardId, so cardId needs at
                        // least four; for example, 6222001234 gives substring(6, 10) = 1234 and a
                        // label of the bank name plus （1234）.
                        String cardId = creditCard.getCardId().substring(creditCard.getCardId().length()-4,creditCard.getCardId().length());
                        String showcreditCard = creditCard.getBankName() + "（" + cardId + "）";
                        withdrawView.setRecentlyCreditCard("修改",showcreditCard,creditCard);
                    });
                    // Returning here shows only the first flagged card and skips the fallback to
                    // the first card below.
                    return;
                }
            }
            // With no flagged card, the first card is shown. The label is built on the current thread
            // and the view update is posted through runOnUiThread.
            String cardId = creditCardList.get(0).getCardId().substring(creditCardList.get(0).getCardId().length()-4,creditCardList.get(0).getCardId().length());
            String showcreditCard = creditCardList.get(0).getBankName() + "（" + cardId + "）";
            mActivity.runOnUiThread(() -> withdrawView.setRecentlyCreditCard("修改",showcreditCard,creditCardList.get(0)));
        }
    }

    @Override
    public void onResume() {
        // Same steps as onCreate, so the label is rebuilt from the database each time the screen
        // resumes, for example after an add or revise.
        ArrayList<CreditCard> creditCardList = creditCardModel.getRecentlyCreditCard();
        if(creditCardList.size() == 0){
            mActivity.runOnUiThread(() -> withdrawView.setRecentlyCreditCard("添加"," ",null));
        }
        else {
            for(CreditCard creditCard : creditCardList){
                if(creditCard.isLastUse()){
                    mActivity.runOnUiThread(() -> {
                        String cardId = creditCard.getCardId().substring(creditCard.getCardId().length()-4,creditCard.getCardId().length());
                        String showcreditCard = creditCard.getBankName() + "（" + cardId + "）";
                        withdrawView.setRecentlyCreditCard("修改",showcreditCard,creditCard);
                    });
                    return;
                }
            }
            String cardId = creditCardList.get(0).getCardId().substring(creditCardList.get(0).getCardId().length()-4,creditCardList.get(0).getCardId().length());
            String showcreditCard = creditCardList.get(0).getBankName() + "（" + cardId + "）";
            mActivity.runOnUiThread(() -> withdrawView.setRecentlyCreditCard("修改",showcreditCard,creditCardList.get(0)));
        }
    }

    /**
     * 添加银行卡
     * @param creditCard
     */
    @Override
    public void performOnClickToAdd(CreditCard creditCard) {
        // The callback runs synchronously inside addLastCreditCard. addCardResult receives whether
        // the row read back equals the submitted card, plus the submitted card itself.
        creditCardModel.addLastCreditCard(creditCard,(newCreditCard) -> addView.addCardResult(DomainEquals.domainEquals(newCreditCard,creditCard),creditCard));
    }

    /**
     * 修改银行卡
     * @param creditCard
     */
    @Override
    public void performOnClickToRevise(CreditCard creditCard) {
        // Same pattern for revision: the row reloaded by id is compared with the submitted card.
        creditCardModel.reviseCreditCard(creditCard,(newCreditCard) -> reviseView.reviseCardResult(DomainEquals.domainEquals(newCreditCard,creditCard),creditCard) );
    }
}
