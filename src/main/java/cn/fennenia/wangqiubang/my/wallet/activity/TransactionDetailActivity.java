/*
 * Shows the wallet balance passed in by the launching screen, above a paged list of wallet
 * transactions loaded from the server. onCreate binds the layout, shows the balance, wraps the
 * list in a SimpleListViewControl and fetches the first page. Pull-to-refresh reuses the same
 * fetch, and the control supplies the page numbers and receives the response.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyTransactionDetailAdapter;
import cn.fennenia.wangqiubang.my.model.MyTransactionDetailModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class TransactionDetailActivity extends SimpleBlueTitleActivity {
    @InjectView(R.id.lv_transactiondetail_list)
    SimpleXListView mListview;
    @InjectView(R.id.tv_headview_transactiondetail_balance)
    TextView tv_headview_transactiondetail_balance;

    SimpleListViewControl<MyTransactionDetailModel> simpleListViewControl;
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are read right after setContentView, so they must already be bound by
        // the time it returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        getHeadBar().setCenterTitle(R.string.activity_transaction_detail_title);
        money=getStringExtra("money");
       // A missing or empty extra shows 0.00 rather than a blank label.
       if(TextUtils.isEmpty(money)){
           tv_headview_transactiondetail_balance.setText("0.00");
       }else{
           tv_headview_transactiondetail_balance.setText(money);
       }
        MyTransactionDetailAdapter adapter = new MyTransactionDetailAdapter();
        // The list's parent is cast to FrameLayout, so the layout must place the list directly
        // inside a FrameLayout.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.getSimpleViewControl().setContorl(false);
        simpleListViewControl.setRefresh(()->{getData();});
        getData();
    }

    /**
     * 设置listview Headview
     */
    private void addHeadView(){
        View headerView=getLayoutInflater().inflate(R.layout.headview_transactiondetail,null);
        TextView tv_money=(TextView)headerView.findViewById(R.id.tv_headview_transactiondetail_balance);
        tv_money.setText(money);
        mListview.addHeaderView(headerView);
    }

    private void getData() {
        // Page and per-page counts are sent as strings, and the control itself is passed as the
        // response handler, so it receives the loaded rows.
        BaseApi baseApi = WalletApi.list(getActivity(), "" + simpleListViewControl.getPage(), "" + simpleListViewControl.getPerPage(), simpleListViewControl);
        baseApi.start();
    }

}
