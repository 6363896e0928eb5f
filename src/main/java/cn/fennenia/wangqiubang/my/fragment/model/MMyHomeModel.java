/*
 * Defines the data-layer contract for the personal home page: merging server profile fields into a
 * user, and comparing latest booking and message times, each answering through its own callback
 * interface.
 */
package cn.fennenia.wangqiubang.my.fragment.model;

import com.renrora.incubator.user.User;

public interface MMyHomeModel {

    //同步个人信息接口
    void SyncUserData(User userInfo, cn.fennenia.wangqiubang.my.model.MyHomeModel myHomeModel, SyncUserDataCallBack syncUserDataCallBack);

    //判断是否有新消息
    void NewMessageJudge(cn.fennenia.wangqiubang.my.model.MyHomeModel myHomeModel, boolean needChange, NewMessageJudgeCallBack newMessageJudgeCallBack);

    //回调接口--判断个人信息是否同步
    interface SyncUserDataCallBack {
        void onResult(boolean isSyncUserData);
    }

    //回调接口--判断是否有新的订场以及新的消息
    interface NewMessageJudgeCallBack {
        void onResult(boolean isNewOrder, boolean isNewMessage);
    }

}
