/*
 * Holds one recommended post from the show feed as plain string fields, and can be filled in place
 * from a ShowInfoModel.RecommendsBean. Because it is Serializable, an instance can be written
 * whole into an Intent or Bundle.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to deserialize.
 */
public class RecommendModel implements Serializable {
    /**
     * Every count, flag and id here is a string, so comparisons and arithmetic need parsing by the
     * caller.
     */
    private String comment_num;
    private String like_num;
    private String created_time;
    private String address;
    private String reward_num;
    private String is_followed;
    private String type;
    private String pic_uri;
    /**
     * A string here, while FriendItemModel and PersonModel hold user_id as an int.
     */
    private String user_id;
    private String nickname;
    private String id;
    private String avatar_uri;
    private String share_num;
    /**
     * Like is_followed, a string; update copies both as given without turning them into booleans.
     */
    private String is_liked;

    /**
     * Copies thirteen of the fourteen fields one by one from the bean. share_num is not touched,
     * so it keeps whatever it held before, which is null on a fresh object. A null bean throws
     * NullPointerException at the first getter.
     */
    public void update(ShowInfoModel.RecommendsBean recommendsBean) {
        setComment_num(recommendsBean.getComment_num());
        setLike_num(recommendsBean.getLike_num());
        setCreated_time(recommendsBean.getCreated_time());
        setAddress(recommendsBean.getAddress());
        setReward_num(recommendsBean.getReward_num());
        setIs_followed(recommendsBean.getIs_followed());
        setType(recommendsBean.getType());
        setPic_uri(recommendsBean.getPic_uri());
        setUser_id(recommendsBean.getUser_id());
        setNickname(recommendsBean.getNickname());
        setId(recommendsBean.getId());
        setAvatar_uri(recommendsBean.getAvatar_uri());
        setIs_liked(recommendsBean.getIs_liked());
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

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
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

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }
}
