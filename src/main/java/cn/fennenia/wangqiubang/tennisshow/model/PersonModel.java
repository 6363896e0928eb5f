/*
 * Holds one user's profile for a person view, with getters and setters only. Body measures,
 * gender, ntrp, avatar id and user id are ints, while counters, coordinates and follow state are
 * strings. Unset fields therefore read as 0 or null respectively.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import com.renrora.model.BaseModel;

public class PersonModel extends BaseModel {

    /**
     * Kept as text rather than a boolean; nothing here parses it.
     */
    private String is_followed;
    /**
     * An int, matching FriendItemModel, while RecommendModel keeps user_id as a String.
     */
    private int user_id;
    /**
     * Latitude and longitude both stay strings and are neither parsed nor range-checked here.
     */
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * An int here but a String in FriendItemModel, so copying between the two models needs an
     * explicit conversion.
     */
    private int gender;
    private int height;
    /**
     * This counter, like fans_num, reward_num, show_num and dated_num, is a string, so arithmetic
     * on it needs parsing first.
     */
    private String followed_num;
    private int avatar_id;
    private String intro;
    private String fans_num;
    private String avatar_uri;
    private String reward_num;
    private String nickname;
    private int weight;
    /**
     * A whole number here, unlike the String bmi in FriendItemModel.
     */
    private int bmi;
    private String show_num;
    /**
     * Also a whole number; an unset value reads 0, the same as a real 0.
     */
    private int ntrp;
    private String constellation;
    private String dated_num;


    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getNtrp() {
        return ntrp;
    }

    public void setNtrp(int ntrp) {
        this.ntrp = ntrp;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getBmi() {
        return bmi;
    }

    public void setBmi(int bmi) {
        this.bmi = bmi;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getAvatar_uri() {
        return avatar_uri;
    }

    public void setAvatar_uri(String avatar_uri) {
        this.avatar_uri = avatar_uri;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(int avatar_id) {
        this.avatar_id = avatar_id;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFollowed_num() {
        return followed_num;
    }

    public void setFollowed_num(String followed_num) {
        this.followed_num = followed_num;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDated_num() {
        return dated_num;
    }

    public void setDated_num(String dated_num) {
        this.dated_num = dated_num;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

}
