/*
 * Acts as the launch screen: onCreate starts CommonUpdateService and, if UserManager reports a
 * logged-in user, opens MainActivity and finishes itself. Otherwise it stays, and its four buttons
 * open registration, login, MainActivity as a guest, or the user agreement.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.update.CommonUpdateService;
import cn.fennenia.wqb.R;

import com.renrora.BaseActivity;
import com.renrora.incubator.user.UserManager;

/**
 * 启动页
 *
 */
public class SplashActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Intent intent = new Intent();
        intent.setClass(this, CommonUpdateService.class);
        // The service starts before the login check, so it runs on every launch whether or not
        // this screen stays.
        startService(intent);
        if (UserManager.getInstance().isLogin())
        {
            startActivity(createIntent(MainActivity.class));
            // Finishing removes this screen, so Back from MainActivity does not return here; the
            // guest path does not finish, so Back does return.
            this.finish();
        }
    }

    @OnClick(R.id.btn_register)
    void register()
    {
        startActivity(createIntent(RegisterActivity.class));
    }

    @OnClick(R.id.btn_login)
    void login()
    {
        startActivity(createIntent(LoginActivity.class));
    }

    @OnClick(R.id.btn_guest)
    void guest()
    {
        startActivity(createIntent(MainActivity.class));
    }

    @OnClick(R.id.btn_user_agreement)
    void userAgreement()
    {
        startActivity(createIntent(UserAgreementActivity.class));
    }
}
