/*
 * Holds the user's profile and session fields as strings and merges partial updates into them.
 * Most getters pass the stored value through nullToEmpty, so callers get an empty string for a
 * missing value or for the literal text "null". The avatar_id and user_id getters return the raw
 * field, which can be null. update copies from another User only the fields that come back
 * non-empty, so a partial response does not clear existing data, with intro as the one field
 * copied unconditionally.
 */
package com.renrora.incubator.user;

import android.text.TextUtils;

import com.renrora.model.BaseModel;

public class User extends BaseModel {

    private String nickname;
    private String avatar_url;
    private String gender;
    private String constellation;
    private String ntrp;
    private String height;
    private String weight;
    private String bmi;
    private String intro;
    private String id;
    private String mobile;
    private String email;
    private String token;
    private String user_id;
    private String avatar_id;

    /**
     * Example: if the source has a nickname set and gender null, getGender returns "" and is
     * skipped, so only nickname changes and gender keeps its current value.
     */
    public void update(User user) {
        if (!TextUtils.isEmpty(user.getNickname()))
            setNickname(user.getNickname());
        if (!TextUtils.isEmpty(user.getAvatar_url()))
            setAvatar_url(user.getAvatar_url());
        if (!TextUtils.isEmpty(user.getGender()))
            setGender(user.getGender());
        if (!TextUtils.isEmpty(user.getConstellation()))
            setConstellation(user.getConstellation());
        if (!TextUtils.isEmpty(user.getNtrp()))
            setNtrp(user.getNtrp());
        if (!TextUtils.isEmpty(user.getHeight()))
            setHeight(user.getHeight());
        if (!TextUtils.isEmpty(user.getWeight()))
            setWeight(user.getWeight());
        if (!TextUtils.isEmpty(user.getBmi()))
            setBmi(user.getBmi());
        // intro is copied without a check, so a missing intro in the source clears this one to an
        // empty string.
        setIntro(user.getIntro());
        if (!TextUtils.isEmpty(user.getId()))
            setId(user.getId());
        if (!TextUtils.isEmpty(user.getMobile()))
            setMobile(user.getMobile());
        if (!TextUtils.isEmpty(user.getEmail()))
            setEmail(user.getEmail());
        if (!TextUtils.isEmpty(user.getToken()))
            setToken(user.getToken());
        // getUser_id returns the raw field, and TextUtils.isEmpty treats null as empty, so a null
        // source value is skipped as well.
        if (!TextUtils.isEmpty(user.getUser_id()))
            setUser_id(user.getUser_id());
        if (!TextUtils.isEmpty(user.getAvatar_id()))
            setAvatar_id(user.getAvatar_id());

    }

    public String getNickname() {
        return nullToEmpty(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return nullToEmpty(avatar_url);
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getGender() {
        return nullToEmpty(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getConstellation() {
        return nullToEmpty(constellation);
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getNtrp() {
        return nullToEmpty(ntrp);
    }

    public void setNtrp(String ntrp) {
        this.ntrp = ntrp;
    }

    public String getHeight() {
        return nullToEmpty(height);
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return nullToEmpty(weight);
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return nullToEmpty(bmi);
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getIntro() {
        return nullToEmpty(intro);
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getId() {
        return nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return nullToEmpty(mobile);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return nullToEmpty(email);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return nullToEmpty(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The string "null" is treated like a real null: null or "null" returns "", and "abc" returns
     * "abc".
     */
    String nullToEmpty(String info) {
        if (info == null || "null".equals(info)) {
            return "";
        }
        return info;
    }

    public String getAvatar_id() {
        // Unlike most getters, this returns null when the field is unset, so callers need their
        // own null check.
        return avatar_id;
    }

    public void setAvatar_id(String avatar_id) {
        this.avatar_id = avatar_id;
    }

    public String getUser_id() {
        // This is also raw and can be null, which UserManager.isMyself guards against with a
        // catch.
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
