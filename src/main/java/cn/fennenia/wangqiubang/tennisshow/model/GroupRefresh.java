package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * Asks the group lists to reload. force is set when a group was left.
 */
public class GroupRefresh {

    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

}
