/*
 * Holds one user row for a friend list as plain fields, almost all strings, with getters and
 * setters and no conversion between them. A screen-only select flag sits alongside the server
 * fields. Equality and hashing use only user_id, gender, nickname and tag, so two rows for the
 * same user with different counts or avatars still compare equal.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import com.renrora.model.BaseModel;

public class FriendItemModel extends BaseModel {
    private String avatar_id;
    private String avatar_uri;
    private String bmi	;
    private String id	;
    private String intro;
    private String is_follow;//是否被我关注
    private String constellation;
    private String nickname	;
    private String ntrp;
    private String pay_password;
    private String weight;
    private String gender;
    private String height	;
    private String show_num	;
    private String followed_num;
    private String uri;
    private String tag;
    /**
     * Starts false on every new instance and is left out of equals and hashCode, so ticking or
     * unticking a row never changes whether contains or indexOf finds it in a list.
     */
    private boolean select = false;
    /**
     * Numeric, unlike the string id field; an unset value reads 0, and two rows both left at 0
     * still match on this field.
     */
    private int user_id;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getConstellation(){
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getNtrp() {
        return ntrp;
    }

    public void setNtrp(String ntrp) {
        this.ntrp = ntrp;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(String avatar_id) {
        this.avatar_id = avatar_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getFollowed_num() {
        return followed_num;
    }

    public void setFollowed_num(String followed_num) {
        this.followed_num = followed_num;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSelect() {
        return select;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // FriendItemModel even when the four compared fields match.
        if (o == null || getClass() != o.getClass()) return false;

        FriendItemModel that = (FriendItemModel) o;

        if (user_id != that.user_id) return false;
        // Each string field counts as equal when both sides are null or both hold equal strings;
        // one null and one non-null makes the rows differ.
        if (gender != null ? !gender.equals(that.gender) : that.gender != null) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) return false;
        return !(tag != null ? !tag.equals(that.tag) : that.tag != null);

    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals with the usual multiply-by-31 scheme, nulls
        // counting as 0; for user_id 5 and all three strings null the result is
        // ((5*31+0)*31+0)*31+0 = 148955. Changing user_id, gender, nickname or tag while the
        // object sits in a hash set or is used as a map key changes this value.
        int result = user_id;
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
