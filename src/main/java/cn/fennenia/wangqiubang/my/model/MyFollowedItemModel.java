/*
 * Plain holder for one followed user's profile row: five String fields, each with a getter and
 * setter that store and return the value unchanged, null until set.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * A user I follow.
 */
public class MyFollowedItemModel {

    private String user_id;
    private String nickname;
    private String avatar_uri;
    private String gender;
    /**
     * ntrp is kept as text; nothing here converts it to a number.
     */
    private String ntrp;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_uri() {
        return avatar_uri;
    }

    public void setAvatar_uri(String avatar_uri) {
        this.avatar_uri = avatar_uri;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNtrp() {
        return ntrp;
    }

    public void setNtrp(String ntrp) {
        this.ntrp = ntrp;
    }

}
