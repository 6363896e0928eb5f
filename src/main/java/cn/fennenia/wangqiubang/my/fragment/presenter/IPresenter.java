/*
 * Lists the presenter actions the home page calls: profile sync and the check for new bookings and
 * messages.
 */
package cn.fennenia.wangqiubang.my.fragment.presenter;

import cn.fennenia.wangqiubang.my.model.MyHomeModel;

import com.renrora.incubator.user.User;

interface IPresenter {

    //同步个人信息接口
    void syncUserData(User userInfo, MyHomeModel myHomeModel);

    //判断是否有新消息
    void newMessageJudge(MyHomeModel myHomeModel, boolean needChange, Class activity);

}
