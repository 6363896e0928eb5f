/*
 * Lifecycle and click entry points that a card presenter implements, called from screens with
 * CreditCard data.
 */
package com.renrora.incubator.creditcard;

/**
 * P层共有接口
 */
interface IPresenter {

    /**
     * 创建时P层需要做的事
     */
    void onCreate();

    /**
     * 恢复时P层需要做的事
     */
    void onResume();

    void performOnClickToAdd(CreditCard creditCard);

    void performOnClickToRevise(CreditCard creditCard);
}
