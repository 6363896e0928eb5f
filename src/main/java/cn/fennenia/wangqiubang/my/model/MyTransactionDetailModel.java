/*
 * Holds one wallet transaction record, its trade name, booking time and money amount, each as an
 * unchecked string that stays null until its setter is called.
 */
package cn.fennenia.wangqiubang.my.model;

public class MyTransactionDetailModel {

    private String trade_name;
    /**
     * Kept as text with no parsing, so any time format given is stored as is.
     */
    private String book_time;
    private String money;  // 金额


    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public String getBook_time() {
        return book_time;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
