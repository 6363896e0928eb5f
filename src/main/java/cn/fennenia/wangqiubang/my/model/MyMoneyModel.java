/*
 * Plain holder for one coin record: three String fields whose getters and setters store values
 * unchanged, and type is not checked against its range here.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * A coin record; type is "0" to "6".
 */
public class MyMoneyModel {

    private String type;
    private String coin;
    private String recorded_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getRecorded_time() {
        return recorded_time;
    }

    public void setRecorded_time(String recorded_time) {
        this.recorded_time = recorded_time;
    }

}
