/*
 * Settings screen with about, quit and update actions bound to buttons. Quit asks for confirmation
 * in a dialog. On confirm it calls ActivityManager exit, removes the stored user, logs the RongIM
 * client out and opens the login screen. Update only sends a broadcast for UpdateManager's action
 * with a flag, so any update check happens in whatever receives it.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.update.UpdateManager;
import cn.fennenia.wqb.R;

import com.renrora.ActivityManager;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.QuitDialog;

import io.rong.imkit.RongIM;

public class MySettingActivity extends SimpleBlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        getHeadBar().setCenterTitle("设置");
    }

    @OnClick(R.id.btn_my_setting_about)
    void about(){
        startActivity(createIntent(MyAboutActivity.class));
    }
    @OnClick(R.id.btn_my_setting_quit)
    void quit(){
        // A new dialog is built on each click. Its listener captures it so that either choice can
        // dismiss it.
        QuitDialog quitDialog = new QuitDialog(getActivity(), R.style.order_unsubcribe_dialog);
        quitDialog.setOnClickListener(new QuitDialog.OnClickListener() {
            @Override
            public void confirm() {
                quitDialog.dismiss();
                ActivityManager.getInstance().exit();
                UserManager.getInstance().remove();
                RongIM.getInstance().getRongIMClient().logout();
                // The login screen is started only after the stored user is removed and the chat
                // client has logged out.
                startActivity(createIntent(LoginActivity.class));
            }

            @Override
            public void cancel() {
                // Cancel only closes the dialog and changes nothing else.
                quitDialog.dismiss();
            }
        });
        quitDialog.show();
    }
    @OnClick(R.id.btn_my_setting_update)
    void update(){
        Intent intent = new Intent();
        intent.setAction(UpdateManager.updaue_action);// 定义要发送的广播消息
        intent.putExtra("update_flag", true);// 放入检测更新的标记
        // This is an ordinary broadcast, so nothing happens unless a receiver for this action is
        // registered.
        sendBroadcast(intent);
    }
}
