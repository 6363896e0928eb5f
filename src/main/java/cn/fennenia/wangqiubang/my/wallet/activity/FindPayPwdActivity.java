/*
 * Resets a forgotten pay password with a passcode tied to a phone number. onCreate starts a
 * PasscodeManager over the phone field and send button. confirm then reads all four inputs,
 * attaches a FindPayPwdCheck holding them to the request, and starts WalletApi.find_pay_pwd. The
 * result reaches the user through a toast control that carries a success message.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.requestcheck.FindPayPwdCheck;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.guide.PasscodeManager;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

public class FindPayPwdActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.edit_find_pay_pwd_phone)
    EditText edit_find_pay_pwd_phone;  //接收验证码的手机号

    @InjectView(R.id.edit_find_pay_pwd_passcode)
    EditText edit_find_pay_pwd_passcode;  //验证码

    @InjectView(R.id.edit_find_pay_pwd_new)
    EditText edit_find_pay_pwd_new;

    @InjectView(R.id.edit_find_pay_pwd_new_confirm)
    EditText edit_find_pay_pwd_new_confirm;

    @InjectView(R.id.btn_find_pay_pwd_send_passcode)
    Button btn_find_pay_pwd_send_passcode;

    SimpleToastViewContorl simpleToastViewContorl;

    PasscodeManager passcodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pay_pwd);
        getHeadBar().setCenterTitle("找回支付密码");
        // The manager is built after setContentView from the phone field and the send button, and
        // start is called right away in onCreate rather than on a click.
        passcodeManager = new PasscodeManager(edit_find_pay_pwd_phone, btn_find_pay_pwd_send_passcode, this);
        passcodeManager.start();
        simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
    }
    @OnClick(R.id.tv_find_pay_pwd_confirm)
    void confirm(){
        final String phone = StringUtil.getText(edit_find_pay_pwd_phone);
        final String passcode = StringUtil.getText(edit_find_pay_pwd_passcode);
        final String pwd = StringUtil.getText(edit_find_pay_pwd_new);
        final String pwd_confirm = StringUtil.getText(edit_find_pay_pwd_new_confirm);
        FindPayPwdCheck findPayPwdCheck = new FindPayPwdCheck(phone,passcode,pwd,pwd_confirm);
        SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
        simpleToastViewContorl.setSucessMessage("修改成功");
        SimpleHttpResponHandler respone = new SimpleHttpResponHandler();
        respone.setViewContorl(simpleToastViewContorl);
        // The request takes the new password before the passcode, the reverse of the order they
        // are read in; the repeated password goes only to the check, which is attached before
        // start.
        BaseApi api = WalletApi.find_pay_pwd(getActivity(), phone, pwd, passcode, respone);
        api.setCheckable(findPayPwdCheck);
        api.start();
    }
}
