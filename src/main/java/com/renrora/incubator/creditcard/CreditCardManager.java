package com.renrora.incubator.creditcard;

import com.litesuits.common.assist.Check;
import com.renrora.App;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;

/**
 *
 * 管道：CreditCard表
 *
 *
 */


public enum CreditCardManager {
    /**
     * Enum singleton: getmCreditCard reloads mCreditCard for the user currently logged in on each
     * call.
     */
    INSTANCE;


    private LiteSql liteSql;
    private CreditCard mCreditCard;
    public static CreditCardManager getInstance() {
        return INSTANCE;
    }


    CreditCardManager(){
        liteSql = new LiteSql(App.getContext());
    }


    public CreditCard getmCreditCard(){
        mCreditCard = null;
        // 记住当前用户最近常用的提现账号（多张时取最后一张）
        ArrayList<CreditCard> creditCards = liteSql.query(CreditCard.class,"userId",UserManager.getInstance().getUserID());
        if(!Check.isEmpty(creditCards)){
            for(CreditCard creditCard : creditCards){
                // If several cards are flagged, the last one in query order wins; if none are,
                // mCreditCard stays null.
                if(creditCard.isLastUse()){
                    mCreditCard = creditCard;
                }
            }
        }
        return mCreditCard;
    }


    /** 创建或添加*/
    public void add(CreditCard creditCard){
        liteSql.insert(creditCard);
    }


    /** 修改*/
    public void update(CreditCard creditCard){
        liteSql.update(creditCard);
    }



    /** 设置最近常用的提现账号   */
    public void updateLastUse(CreditCard creditCard) {
        //处理上一个最近常用的提现账号
        ArrayList<CreditCard> creditCards = liteSql.query(CreditCard.class,"userId",UserManager.getInstance().getUserID());
        ArrayList<CreditCard> result = new ArrayList<>();
        // The query is filtered by the current user, so only that user's flags are cleared. The caller must
        // already have set lastUse on the new card before the final update.
        if(!Check.isEmpty(creditCards)){
            for(CreditCard card : creditCards){
                if(card.isLastUse()){
                    card.setLastUse(false);
                    liteSql.update(card);
                }
            }
        }
        //处理新创建的账号并设置成最近使用
        liteSql.update(creditCard);
    }
}
