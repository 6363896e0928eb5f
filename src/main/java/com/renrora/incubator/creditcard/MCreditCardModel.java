/*
 * Declares the card model's load, add and revise operations; add and revise report the stored card
 * through single-method callbacks.
 */
package com.renrora.incubator.creditcard;

import java.util.ArrayList;

/**
 * 银行卡模块Model共有接口
 */
 interface MCreditCardModel {


    /** 获取最近常用的提现账号 */
    ArrayList<CreditCard> getRecentlyCreditCard();


    /** 添加一张最近常用的提现账号 */
    void addLastCreditCard(CreditCard creditCard, AddLastCreditCardCallBack addLastCreditCardCallBack);

    /**
     * 修改一张最近常用的提现账号
     */
    void reviseCreditCard(CreditCard creditCard, ReviseCreditCardCallBack reviseCreditCardCallBack);

    /** 创建时的回调 */
    interface AddLastCreditCardCallBack{
        /**
         * Receives the card read back after insertion.
         */
        void onResult(CreditCard newCreditCard);
    }

    /** 修改时的回调 */
    interface ReviseCreditCardCallBack{
        /**
         * Receives the card reloaded by id after the update.
         */
        void onResult(CreditCard newCreditCard);
    }

}
