/*
 * Shows a customer-service chat screen by inflating its layout and titling the head bar that
 * SimpleTitleActivity supplies; nothing else happens here.
 */
package cn.fennenia.wangqiubang.order.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 *  客服
 */
public class CustomerServieActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servie);
        getHeadBar().setCenterTitle("客服聊天");
    }
}
