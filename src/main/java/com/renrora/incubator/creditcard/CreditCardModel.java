/*
 * Reads and writes CreditCard rows through its own LiteSql instance. Add and revise results come
 * back synchronously through the MCreditCardModel callbacks, and the card list is limited to the
 * user id UserManager reports at call time.
 */
package com.renrora.incubator.creditcard;

import com.renrora.App;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;

public class CreditCardModel implements MCreditCardModel {

    private LiteSql liteSql;

    public CreditCardModel(){
        liteSql = new LiteSql(App.getContext());
    }
    /**
     * 获取最近常用的提现账号
     */
    @Override
    public ArrayList<CreditCard> getRecentlyCreditCard() {
        return liteSql.query(CreditCard.class,"userId",UserManager.getInstance().getUserID());
    }

    /**
     * 添加银行卡
     * @param creditCard
     */
    @Override
    public void addLastCreditCard(CreditCard creditCard, AddLastCreditCardCallBack addLastCreditCardCallBack) {
        liteSql.insert(creditCard);
        // The table is queried without a user filter, and the last row in the returned list is
        // treated as the card just inserted; the presenter then compares it with the input through
        // DomainEquals.
        ArrayList<CreditCard> creditCards = liteSql.query(CreditCard.class);
        CreditCard newCreditCard = creditCards.get(creditCards.size()-1);
        addLastCreditCardCallBack.onResult(newCreditCard);
    }

    /**
     * 修改银行卡
     * @param creditCard
     * @param reviseCreditCardCallBack
     */
    @Override
    public void reviseCreditCard(CreditCard creditCard, ReviseCreditCardCallBack reviseCreditCardCallBack) {
        long id = creditCard.getmId();
        liteSql.update(creditCard);
        // Reloading by the id read before the update gives the callback the stored row rather than
        // the caller's object.
        creditCard = liteSql.query(CreditCard.class,id);
        reviseCreditCardCallBack.onResult(creditCard);
    }
}
