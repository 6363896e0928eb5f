/*
 * Tracks friend selection in three shared static lists: operatorFriend records toggles in
 * tempSelect, sycnrFriend copies the committed flag from friend onto a model, and mergeTempSelect
 * applies tempSelect to friend. clear empties all three; nearyUser is touched only by clear in
 * this class.
 */
package cn.fennenia.frame.util;

import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;

import java.util.ArrayList;
import java.util.List;

public class FriendOperatorUtils {

    public static List<FriendItemModel> nearyUser = new ArrayList<>();
    public static List<FriendItemModel> friend = new ArrayList<>();
    /**
     * Pending selection changes, merged into friend by mergeTempSelect.
     */
    public static List<FriendItemModel> tempSelect = new ArrayList<>();
    public static void clear(){
        nearyUser.clear();
        friend.clear();
        tempSelect.clear();
    }

    /**
     * Matches by equals; an existing entry takes the new select flag, otherwise the model is
     * appended, so toggling one friend twice leaves a single entry holding the latest flag.
     */
    public static void operatorFriend(FriendItemModel friendItemModel) {
        int i = 0;
        for (; i < tempSelect.size(); i++) {
            if (tempSelect.get(i).equals(friendItemModel)) {
                tempSelect.get(i).setSelect(friendItemModel.isSelect());
                break;
            }
        }
        // i reaches the size only when the loop ended without break, meaning no match.
        if (i == tempSelect.size()) {
            tempSelect.add(friendItemModel);
        }

    }

    /**
     * Leaves friendItemModel unchanged if no equal entry is in friend.
     */
    public static void sycnrFriend(FriendItemModel friendItemModel) {
        for (int i = 0; i < friend.size(); i++) {
            if (friend.get(i).equals(friendItemModel)) {
                friendItemModel.setSelect(friend.get(i).isSelect());
                break;
            }
        }
    }

    /**
     * For each pending entry, a deselected match is removed, a selected match is kept as is, and
     * an unmatched entry is appended whatever its select flag.
     */
    public static void mergeTempSelect() {
        for (int i = 0; i < tempSelect.size(); i++) {
            int j = 0;
            //记录移除前的大小，用于判断是否未找到
            int length = friend.size();
            for (; j < friend.size(); j++) {
                if (tempSelect.get(i).equals(friend.get(j))) {
                    if (!tempSelect.get(i).isSelect()) {
                        friend.remove(j);
                    }
                    break;
                }

            }

            // Example: friend [A,B], tempSelect [B unselected, C selected]: B is removed at j 1
            // with length 2, so nothing is added; C is not found, j equals length 1, so friend
            // becomes [A,C].
            if (j == length) {
                friend.add(tempSelect.get(i));
            }
        }
    }
}
