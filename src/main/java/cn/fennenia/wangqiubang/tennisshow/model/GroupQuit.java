package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * Tells an open chat that the group with this id was left.
 */
public class GroupQuit {

    private String id;

    public GroupQuit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
