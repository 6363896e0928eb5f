/*
 * Holds one nearby user as plain string fields, each with its own getter and setter and no checks.
 * Every value, including coordinates, distance and the counts, stays text, so callers must parse
 * it before doing arithmetic or numeric comparison, and any field never set reads as null.
 */
package cn.fennenia.wangqiubang.my.model;

public class MyNearByUserModel {

    /**
     * Kept as text like every other field; nothing here checks its format.
     */
    private String ntrp;
    private String user_id;
    private String avatar_uri;
    private String nickname;
    /**
     * Latitude and longitude are strings; parse them before computing with them, and expect null
     * when unset.
     */
    private String latitude;
    private String longitude;
    /**
     * Stored exactly as given; no unit or number format is enforced here.
     */
    private String distance;
    /**
     * These counts are strings, so compared as text "10" comes before "9"; parse them to compare
     * as numbers.
     */
    private String reward_num;
    private String show_num;
    private String dated_num;
    private String fans_num;
    private String followed_num;
    /**
     * Separate from user_id; each has its own setter and nothing here keeps the two in step.
     */
    private String id;

    public String getNtrp() {
        return ntrp;
    }

    public void setNtrp(String ntrp) {
        this.ntrp = ntrp;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDated_num() {
        return dated_num;
    }

    public void setDated_num(String dated_num) {
        this.dated_num = dated_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
