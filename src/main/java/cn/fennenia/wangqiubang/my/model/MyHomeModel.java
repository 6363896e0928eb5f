/*
 * Plain holder for the my-page summary: twenty String fields, each with a getter and setter that
 * store and return the value unchanged. It extends BaseModel and adds no logic of its own, so a
 * field is null until it is set.
 */
package cn.fennenia.wangqiubang.my.model;

import com.renrora.model.BaseModel;

/**
 * The "my page" summary from user/myHome. Every value is a String. Also kept in LiteSql, keyed
 * by user_id, so the latest booking and message times can be compared with the stored copy.
 */
public class MyHomeModel extends BaseModel {

    private String user_id;
    private String nickname;
    private String ntrp;
    private String avatar_uri;
    private String gender;
    private String constellation;
    /**
     * weight, height and bmi are separate strings; bmi is not computed from the other two here, so
     * the three can disagree.
     */
    private String weight;
    private String height;
    private String bmi;
    private String intro;
    /**
     * latitude and longitude are text, and a caller must parse them before any distance math;
     * Double.parseDouble throws on an empty or null value.
     */
    private String latitude;
    private String longitude;
    /**
     * followed_num, fans_num and reward_num are counts held as text, which callers show or parse
     * themselves.
     */
    private String followed_num;
    private String fans_num;
    private String reward_num;
    /**
     * coin and money are kept as separate strings, so no rounding or conversion happens here.
     */
    private String coin;
    private String money;
    /**
     * sign_in is stored as sent; this class gives its values no meaning.
     */
    private String sign_in;
    /**
     * Both latest-time fields are plain strings, so a comparison with the stored copy is a text
     * comparison unless the caller parses them.
     */
    private String courtBookingLatestTime;
    private String messageLatestTime;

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

    public String getNtrp() {
        return ntrp;
    }

    public void setNtrp(String ntrp) {
        this.ntrp = ntrp;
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

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFollowed_num() {
        return followed_num;
    }

    public void setFollowed_num(String followed_num) {
        this.followed_num = followed_num;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSign_in() {
        return sign_in;
    }

    public void setSign_in(String sign_in) {
        this.sign_in = sign_in;
    }

    public String getCourtBookingLatestTime() {
        return courtBookingLatestTime;
    }

    public void setCourtBookingLatestTime(String courtBookingLatestTime) {
        this.courtBookingLatestTime = courtBookingLatestTime;
    }

    public String getMessageLatestTime() {
        return messageLatestTime;
    }

    public void setMessageLatestTime(String messageLatestTime) {
        this.messageLatestTime = messageLatestTime;
    }

}
