/*
 * Holds one gift's id, picture address and coin price as Strings.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * A gift in the gift list.
 */
public class GiftItem {

    private String id;
    private String gift_uri;
    /**
     * The price is text, so parse it before adding or comparing prices.
     */
    private String coin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGift_uri() {
        return gift_uri;
    }

    public void setGift_uri(String gift_uri) {
        this.gift_uri = gift_uri;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

}
