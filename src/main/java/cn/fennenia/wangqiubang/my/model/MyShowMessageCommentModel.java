/*
 * Holds one comment's sender and text as plain Strings; nothing is parsed or checked, and each
 * getter returns null until its setter is called.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * A comment on one of my shows.
 */
public class MyShowMessageCommentModel {

    private String avatar_uri;
    private String nickname;
    /**
     * Kept as a String like the sender's other fields.
     */
    private String ntrp;
    private String message;
    /**
     * The only time field, held as text in whatever format it was set with.
     */
    private String reward_time;
    /**
     * Ties the comment to the show it was left on.
     */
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

    public String getNtrp() {
        return ntrp;
    }

    public void setNtrp(String ntrp) {
        this.ntrp = ntrp;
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

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

}
