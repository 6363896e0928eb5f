/*
 * Holds one gift's name, picture address and how many were given, all as Strings.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * A gift given to a post, with its count.
 */
public class ShowGiftItem {

    private String name;
    private String gift_uri;
    /**
     * The count is text, so parse it before summing or comparing.
     */
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGift_uri() {
        return gift_uri;
    }

    public void setGift_uri(String gift_uri) {
        this.gift_uri = gift_uri;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
