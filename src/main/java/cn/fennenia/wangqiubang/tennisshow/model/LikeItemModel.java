/*
 * Holds one liking user as Strings; LikersBean in ShowInfoModel extends this class, so any field
 * change here changes that type too.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * A user who liked a post; uri is the avatar.
 */
public class LikeItemModel {

    private String user_id;
    private String nickname;
    private String uri;
    /**
     * Text rather than a boolean, so test it with equals on the expected value.
     */
    private String is_followed;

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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

}
