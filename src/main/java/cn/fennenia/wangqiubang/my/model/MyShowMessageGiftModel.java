/*
 * Holds one gift event (giver, message, gift picture and the show's pictures) as Strings, except
 * uri, which is an array.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * A gift given to one of my shows. uri holds the show's pictures; the first one is shown.
 */
public class MyShowMessageGiftModel {

    private String avatar_uri;
    private String nickname;
    private String message;
    private String reward_time;
    /**
     * The gift's own picture, separate from the show pictures held in uri.
     */
    private String gift_uri;
    /**
     * May be null or empty, and reading element 0 of an empty array throws
     * ArrayIndexOutOfBoundsException, so check length first.
     */
    private String[] uri;
    private String show_id;

    public String getAvatar_uri() {
        return avatar_uri;
    }

    public void setAvatar_uri(String avatar_uri) {
        this.avatar_uri = avatar_uri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReward_time() {
        return reward_time;
    }

    public void setReward_time(String reward_time) {
        this.reward_time = reward_time;
    }

    public String getGift_uri() {
        return gift_uri;
    }

    public void setGift_uri(String gift_uri) {
        this.gift_uri = gift_uri;
    }

    public String[] getUri() {
        return uri;
    }

    /**
     * Stores the array reference itself, so later writes to the caller's array show up here too.
     */
    public void setUri(String[] uri) {
        this.uri = uri;
    }

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

}
