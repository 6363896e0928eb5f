/*
 * Password-recovery screen where the user enters an account, a new password and a verification
 * code, and the title bar's right action submits them. forgetPassword checks the three values
 * locally and only then sends them through UserApi.forgetPassword. A successful response closes
 * the screen and shows a success toast. PasscodeManager receives the account field and the
 * send-code button and is started once in onCreate. The three clear icons empty their matching
 * fields through onClick.
 */
package cn.fennenia.wangqiubang.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.requestcheck.RegisterCheck;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.guide.PasscodeManager;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends SimpleTitleActivity {


    @InjectView(R.id.edit_user)
    EditText mEditUser;
    @InjectView(R.id.edit_password)
    EditText mEditPassword;
    @InjectView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @InjectView(R.id.btn_send_verification_code)
    Button mBtnSendVerificationCode;
    PasscodeManager passcodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);
        getHeadBar().setCenterTitle(R.string.activity_forget_password_title);
        getHeadBar().setRightTitle(R.string.activity_forget_password_right_title);
        // Submission is wired to the header's right title rather than to an injected button, so
        // this listener is the only route into forgetPassword.
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });

        // Created after setContentView because it is handed the bound account field and send
        // button, which must already refer to views.
        passcodeManager = new PasscodeManager(mEditUser, mBtnSendVerificationCode,this);
        passcodeManager.start();
    }


    @OnClick({R.id.img_user_clear, R.id.img_password_clear, R.id.img_verification_code_clear})
    public void onClick(View view) {
        // Only the three clear-icon ids are bound to this method, so the default branch is reached
        // only if another caller passes a different view.
        switch (view.getId()) {
            case R.id.img_user_clear:
                mEditUser.setText("");
                break;
            case R.id.img_password_clear:
                mEditPassword.setText("");
                break;
            case R.id.img_verification_code_clear:
                mEditVerificationCode.setText("");
                break;
            default:
                break;
        }
    }

    //密码找回
    void forgetPassword() {

        String username = StringUtil.getText(mEditUser);
        String password = StringUtil.getText(mEditPassword);
        String passcode = StringUtil.getText(mEditVerificationCode);
        RegisterCheck registerCheck = new RegisterCheck(username, password, passcode);

        // Checks run in order and stop at the first failure, each with its own toast. The account
        // must pass either the phone test or the email test. The password must be 6 to 12
        // characters inclusive, so 5 fails and 12 passes. The code must be non-empty.
        if (!StringUtil.isPhone(username) && !StringUtil.isEmail(username)) {
            showToast("请输入正确的账号");
        } else if (password.length() < 6 || password.length() > 12) {
            showToast("请输入6到12位的密码");
        } else if (TextUtils.isEmpty(passcode)) {
            showToast("请输入验证码");
        } else {
            SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                @Override
                public void onlySucess() {
                    // finish runs before the success toast, so the screen closes as the message
                    // appears.
                    super.onlySucess();
                    finish();
                    showToast(R.string.activity_forget_password_sucess);
                }
            };

            SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<Object>(getActivity());
            simpleHttpResponHandler.setViewContorl(viewContorl);
            UserApi api = UserApi.forgetPassword(getActivity(), username, password, passcode, simpleHttpResponHandler);
            // registerCheck is built from the same three values that were just validated, and it
            // is attached to the request before start.
            api.setCheckable(registerCheck);
            api.start();
        }
    }
}
