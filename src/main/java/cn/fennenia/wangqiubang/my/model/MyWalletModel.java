/*
 * Holds a wallet's balance as a string plus the list of its transaction records. Getters return
 * the stored objects themselves, so the list is null until setRecords is called.
 */
package cn.fennenia.wangqiubang.my.model;

import java.util.ArrayList;

/**
 * 我的钱包
 */

public class MyWalletModel {

    private String balance_money;
    /**
     * getRecords returns this same list, so changes a caller makes to it change this model too.
     */
    private ArrayList<MyTransactionDetailModel> records;

    public String getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(String balance_money) {
        this.balance_money = balance_money;
    }

    public ArrayList<MyTransactionDetailModel> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<MyTransactionDetailModel> records) {
        this.records = records;
    }
}
