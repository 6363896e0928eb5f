/*
 * Keeps a copy of a group's fields taken from a GroupItemModel, and can refresh that copy in place
 * from a newer one.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

public class GroupCache extends GroupItemModel {
    public GroupCache(GroupItemModel groupItemModel) {
        update(groupItemModel);
    }

    /**
     * Copies eleven values one by one through the setters; a null argument throws
     * NullPointerException at the first getter.
     */
    public void update(GroupItemModel groupItemModel) {
        setId(groupItemModel.getId());
        setName(groupItemModel.getName());
        setUser_id(groupItemModel.getUser_id());
        setCreated_time(groupItemModel.getCreated_time());
        setIntro(groupItemModel.getIntro());
        setIs_master(groupItemModel.getIs_master());
        setIs_private(groupItemModel.getIs_private());
        setIs_user_group(groupItemModel.getIs_user_group());
        setNeed_check(groupItemModel.getNeed_check());
        setNo(groupItemModel.getNo());
        setUser_num(groupItemModel.getUser_num());
    }

}
