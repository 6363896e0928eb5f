/*
 * Plain holder for one pending join request: five String fields with matching getters and setters
 * that store and return values unchanged, with no checks, so any field is null until set.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * A request to join a group; name is the group's name.
 */
public class MyCheckUserModel {

    private String user_id;
    private String group_id;
    private String nickname;
    private String name;
    /**
     * apply_time stays as text, since nothing here parses it.
     */
    private String apply_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

}
