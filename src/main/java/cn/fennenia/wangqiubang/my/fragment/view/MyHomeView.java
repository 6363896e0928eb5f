/*
 * Receives presenter results for the home page, with the new-item check echoing back its record,
 * flag and activity class.
 */
package cn.fennenia.wangqiubang.my.fragment.view;

import cn.fennenia.wangqiubang.my.model.MyHomeModel;

public interface MyHomeView {

    //设置红点的显示
    void setTipsVisibility(boolean isNewOrder, boolean isNewMessage,
                           MyHomeModel myHomeModel, boolean needChange, Class activity);

    //判断是否同步数据
    void syncUserData(boolean isSyncUserData);

}
