package cn.fennenia.wangqiubang.my.model;

/**
 * A user I might follow. Its user_id is sent with the follow request; the item itself is posted on
 * EventBus after a follow.
 */
public class MyInterestedItem {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
