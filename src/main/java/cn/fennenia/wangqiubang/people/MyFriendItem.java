/*
 * Holds one group member's record as strings: avatar, points, nickname and other fields, each with
 * a setter and getter. Field names keep their underscores as they stand. In this code only
 * getNickname is read, by AssortPinyinList, to choose the member's index letter.
 */
package cn.fennenia.wangqiubang.people;

public class MyFriendItem {
    private String avatar_uri;
    private String chainage;
    private String initial;
    private String user_id;
    private String sum_points;
    /**
     * Must be non-empty when grouped by AssortPinyinList, since its first character decides the
     * member's section.
     */
    private String nickname;

    public String getAvatar_uri() {
        return avatar_uri;
    }

    public void setAvatar_uri(String avatar_uri) {
        this.avatar_uri = avatar_uri;
    }

    public void setChainage(String chainage) {
        this.chainage = chainage;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSum_points(String sum_points) {
        this.sum_points = sum_points;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getChainage() {
        return chainage;
    }

    public String getInitial() {
        return initial;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSum_points() {
        return sum_points;
    }

    public String getNickname() {
        return nickname;
    }
}
