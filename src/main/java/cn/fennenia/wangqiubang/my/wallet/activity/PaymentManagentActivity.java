/*
 * Shows a titled screen whose two rows start AlertPayPwdActivity and FindPayPwdActivity through
 * createIntent; the row clicks reach alert and find through this class's view injector.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wqb.R;

/**
 * 支付管理
 */
public class  PaymentManagentActivity extends SimpleBlueTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_managent);

        getHeadBar().setCenterTitle(R.string.activity_payment_managent_title);
    }


    @OnClick(R.id.rl_payment_alert_pay_pwd)
    void alert() {
        startActivity(createIntent(AlertPayPwdActivity.class));
    }

    @OnClick(R.id.rl_payment_find_pay_pwd)
    void find() {
        startActivity(createIntent(FindPayPwdActivity.class));
    }
}
