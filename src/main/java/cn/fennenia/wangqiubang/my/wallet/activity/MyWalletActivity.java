/*
 * Shows the user's wallet. onCreate reads the "coin" extra, sets the title, subscribes to EventBus
 * and requests the balance and records from WalletApi.money. The success callback fills the
 * balance text and list and stores the transaction detail and withdraw intents, which carry the
 * fetched balance. Each RechargeTransfer event repeats the request.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.eventbean.RechargeTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyWalletAdapter;
import cn.fennenia.wangqiubang.my.model.MyTransactionDetailModel;
import cn.fennenia.wangqiubang.my.model.MyWalletModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.tv_my_wallet_balance_money)
    TextView tv_my_wallet_balance_money;

    @InjectView(R.id.lv_my_wallet)
    ListView mListview;

    Intent withdrawIntent = null;
    Intent transactionDetailIntent = null;

    /**
     * Holds the "coin" extra read in onCreate, which is passed on to the withdraw screen by both
     * the fetched and the fallback intents.
     */
    String coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        coin = getStringExtra("coin");
        initTitle();
        // 订阅事件
        EventBus.getDefault().register(this);
        getData();
    }

    private void setTestData() {
        MyWalletModel myWalletModel = new MyWalletModel();
        ArrayList<MyTransactionDetailModel> list = new ArrayList<>();
        MyTransactionDetailModel model = new MyTransactionDetailModel();
        model.setBook_time("2016-01-01 10:10:10");
        model.setMoney("-20");
        model.setTrade_name("送礼物");
        list.add(model);
        list.add(model);
        list.add(model);
        myWalletModel.setRecords(list);
        MyWalletAdapter adapter = new MyWalletAdapter(getActivity(), myWalletModel.getRecords());
        mListview.setAdapter(adapter);
    }

    // 继承EventBus的时候，不能修改只能使用固定的方法名
    public void onEventMainThread(RechargeTransfer rechargeTransfer) {
        // Requests the wallet data again on the main thread whenever a RechargeTransfer is posted,
        // so the balance text and stored intents pick up the new amount.
        getData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate; without it the bus keeps
        // holding the destroyed activity and still delivers RechargeTransfer events to it.
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        SimpleToastViewContorl<MyWalletModel> toastViewControl = new SimpleToastViewContorl<MyWalletModel>(getActivity(), false);
        SimpleHttpResponHandler<MyWalletModel> responHandle = new SimpleHttpResponHandler<MyWalletModel>() {

            @Override
            public void onSucess(Map<String, String> headers, MyWalletModel myWalletModel) {
                super.onSucess(headers, myWalletModel);
                // 1.设置钱包金额
                // 2.设置流水列表项

                transactionDetailIntent = new Intent(MyWalletActivity.this.getActivity(), TransactionDetailActivity.class);
                // Both intents are rebuilt on every successful response, replacing any fallback
                // that an earlier click created, so they carry the latest balance string.
                transactionDetailIntent.putExtra("money", myWalletModel.getBalance_money());
                withdrawIntent = new Intent(MyWalletActivity.this.getActivity(), WithdrawActivity.class);
                withdrawIntent.putExtra("money", myWalletModel.getBalance_money());
                withdrawIntent.putExtra("coin", coin);

                // The balance is shown as returned with a ¥ prefix, and .00 is appended only when
                // it has no decimal point: "35" shows as ¥35.00, while "35.5" stays ¥35.5.
                tv_my_wallet_balance_money.setText("¥" + myWalletModel.getBalance_money());
                if (!myWalletModel.getBalance_money().contains(".")) {
                    tv_my_wallet_balance_money.setText("¥" + myWalletModel.getBalance_money() + ".00");
                }
                MyWalletAdapter adapter = null;
                // The adapter is replaced only when the records are non-empty, so an empty list
                // leaves whatever the ListView showed before in place.
                if (!Check.isEmpty(myWalletModel.getRecords())) {
                    adapter = new MyWalletAdapter(MyWalletActivity.this.getActivity(), myWalletModel.getRecords());
                }
                if (adapter != null) {
                    mListview.setAdapter(adapter);
                }
            }
        };
        responHandle.setViewContorl(toastViewControl);
        BaseApi api = WalletApi.money(getActivity(), responHandle);
        api.start();
    }

    /**
     * 初始化Title
     */
    void initTitle() {
        getHeadBar().setCenterTitle(R.string.activity_my_wallet_title);
    }

    @OnClick(R.id.ll_my_wallet_transactiondetail)
    void transactionDetail() {
        // 交易详情
        if (transactionDetailIntent == null) {
            // A tap before the first successful response finds no intent yet, so a fallback with
            // money "0" is built and kept until the next successful response overwrites it.
            transactionDetailIntent = new Intent(getActivity(), TransactionDetailActivity.class);
            transactionDetailIntent.putExtra("money", "0");
        }
        startActivity(transactionDetailIntent);
    }

    @OnClick(R.id.rl_my_wallet_recharge)
    void recharge() {
        // 充值
        startActivity(createIntent(RechargeActivity.class));
    }

    @OnClick(R.id.rl_my_wallet_withdraw)
    void withdraw() {
        // 提现
        if (withdrawIntent == null) {
            // Same fallback as for transaction detail: money is "0" until a response arrives, but
            // coin is still the extra read in onCreate.
            withdrawIntent = new Intent(getActivity(), WithdrawActivity.class);
            withdrawIntent.putExtra("money", "0");
            withdrawIntent.putExtra("coin", coin);
        }
        startActivity(withdrawIntent);
    }

    @OnClick(R.id.rl_my_wallet_paymentmanagent)
    void paymentManagement() {
        // 支付管理
        startActivity(createIntent(PaymentManagentActivity.class));
    }
}
