/*
 * Holds one feed post flat: the author's nickname and avatar sit beside the post fields instead of
 * in a nested user object as in ShowInfoModel. Counts and flags are Strings that stay null until
 * set, and pic_uri is an ArrayList returned by reference, so edits through the getter change this
 * object.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import java.util.ArrayList;

/**
 * A post in a feed. type "1" is a video post; flags are "0"/"1".
 */
public class ShowItemModel {

    private String id;
    private String user_id;
    private String nickname;
    private String avatar_uri;
    private String content;
    private String created_time;
    private String comment_num;
    /**
     * Text, so showing a new like means parse, add one and store the string back; for example "12"
     * becomes "13".
     */
    private String like_num;
    /**
     * Named is_liked here; test it with "1".equals(is_liked), which also treats null as not liked.
     */
    private String is_liked;
    private String is_followed;
    private String is_report;
    /**
     * Test with "1".equals(type) so a null type counts as not video.
     */
    private String type;
    /**
     * Nothing here keeps video_uri and pic_uri consistent with type.
     */
    private String video_uri;
    /**
     * May be null or empty, so check size before reading element 0.
     */
    private ArrayList<String> pic_uri;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    public String getIs_report() {
        return is_report;
    }

    public void setIs_report(String is_report) {
        this.is_report = is_report;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_uri() {
        return video_uri;
    }

    public void setVideo_uri(String video_uri) {
        this.video_uri = video_uri;
    }

    public ArrayList<String> getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(ArrayList<String> pic_uri) {
        this.pic_uri = pic_uri;
    }

}
