/*
 * Connects a MyHomeView to the fragment-package MyHomeModel, forwarding each call to the model and
 * passing its callback result straight to the view. Because the model answers before returning,
 * the view method runs on the caller's thread within the presenter call. The new-item check also
 * hands the view back the original record, needChange flag and activity class.
 */
package cn.fennenia.wangqiubang.my.fragment.presenter;

import cn.fennenia.wangqiubang.my.fragment.model.MMyHomeModel;
import cn.fennenia.wangqiubang.my.fragment.model.MyHomeModel;
import cn.fennenia.wangqiubang.my.fragment.view.MyHomeView;

import com.renrora.incubator.user.User;

public class MyHomePresenter implements IPresenter {

    MyHomeView myHomeView;
    /**
     * Data layer from the fragment package. Method parameters named myHomeModel are the record
     * class instead, hence the this. prefix when calling the model.
     */
    MyHomeModel myHomeModel;

    public MyHomePresenter(MyHomeView view) {
        this.myHomeView = view;
        myHomeModel = new MyHomeModel();
    }

    @Override
    public void syncUserData(User userInfo, cn.fennenia.wangqiubang.my.model.MyHomeModel myHomeModel) {
        this.myHomeModel.SyncUserData(userInfo, myHomeModel, new MMyHomeModel.SyncUserDataCallBack() {
            @Override
            public void onResult(boolean isSyncUserData) {
                myHomeView.syncUserData(isSyncUserData);
            }
        });
    }

    @Override
    public void newMessageJudge(final cn.fennenia.wangqiubang.my.model.MyHomeModel myHomeModel,
                                final boolean needChange, final Class activity) {
        this.myHomeModel.NewMessageJudge(myHomeModel, needChange, new MMyHomeModel.NewMessageJudgeCallBack() {
            @Override
            public void onResult(boolean isNewOrder, boolean isNewMessage) {
                myHomeView.setTipsVisibility(isNewOrder, isNewMessage, myHomeModel, needChange, activity);
            }
        });
    }

}
