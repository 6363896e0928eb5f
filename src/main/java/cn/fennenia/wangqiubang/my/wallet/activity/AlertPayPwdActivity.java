/*
 * Sends a change of pay password: confirm reads the original, new and repeated new password,
 * attaches an AlertPayPwdCheck holding all three to the request, and starts
 * WalletApi.change_pay_pwd. The outcome reaches the user only through a toast control, whose
 * success message is set before the request begins.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.requestcheck.AlertPayPwdCheck;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

public class AlertPayPwdActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.edit_alert_pay_pwd_origin)
    EditText edit_alert_pay_pwd_origin;//原密码

    @InjectView(R.id.edit_alert_pay_pwd_new)
    EditText edit_alert_pay_pwd_new;//新密码

    @InjectView(R.id.edit_alert_pay_pwd_new_confirm)
    EditText edit_alert_pay_pwd_new_confirm;

    SimpleToastViewContorl simpleToastViewContorl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_pay_pwd);
        getHeadBar().setCenterTitle("修改支付密码");
        simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
    }

    @OnClick(R.id.tv_alert_pay_pwd_confirm)
    void confirm() {
        final String origin_pwd = StringUtil.getText(edit_alert_pay_pwd_origin);
        final String new_pwd = StringUtil.getText(edit_alert_pay_pwd_new);
        final String new_pwd_confirm = StringUtil.getText(edit_alert_pay_pwd_new_confirm);
        AlertPayPwdCheck alertPayPwdCheck = new AlertPayPwdCheck(origin_pwd, new_pwd, new_pwd_confirm);
        // A new toast control is made on every confirm, so each request carries its own success
        // message; this local hides the field of the same name set up in onCreate.
        SimpleToastViewContorl simpleToastViewContorl = new SimpleToastViewContorl(getActivity());
        simpleToastViewContorl.setSucessMessage("修改成功");
        SimpleHttpResponHandler respone = new SimpleHttpResponHandler();
        respone.setViewContorl(simpleToastViewContorl);
        BaseApi api = WalletApi.change_pay_pwd(getActivity(), origin_pwd, new_pwd, respone);
        // The check is attached before start; the repeated password reaches only the check, never
        // the request.
        api.setCheckable(alertPayPwdCheck);
        api.start();
    }
}
