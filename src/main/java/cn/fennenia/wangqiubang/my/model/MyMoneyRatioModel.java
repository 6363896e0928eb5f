/*
 * Holds one ratio value as text behind a plain getter and setter.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * Coins per yuan.
 */
public class MyMoneyRatioModel {

    /**
     * Stays null until set, and any arithmetic needs it parsed first.
     */
    private String ratio;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

}
