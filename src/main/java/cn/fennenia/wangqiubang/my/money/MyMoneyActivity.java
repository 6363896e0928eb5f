/*
 * Shows a paged list of MyMoneyModel items with pull to refresh, and opens ChargeMyMoneyActivity
 * from the title bar's right button. SimpleListViewControl holds the paging state and is passed as
 * the response handler, and getData reads its current page and page size for each request. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package cn.fennenia.wangqiubang.my.money;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.MoneyApi;
import cn.fennenia.frame.eventbean.RechargeTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyMoneyItemAdapter;
import cn.fennenia.wangqiubang.my.model.MyMoneyModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

/**
 * 类描述：我的邦邦币
 */
public class MyMoneyActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.xlistview)
    SimpleXListView mListview;

    SimpleListViewControl<MyMoneyModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        getHeadBar().setCenterTitle(R.string.activity_my_money_title);
        getHeadBar().setRightTitle("充值");
        getHeadBar().setRightOnClickListner(v -> startActivity(createIntent(ChargeMyMoneyActivity.class)));
        EventBus.getDefault().register(this);
        MyMoneyItemAdapter adapter = new MyMoneyItemAdapter();
        // The list's parent is cast to FrameLayout, so the layout must place the list directly
        // inside one.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.setRefresh(() -> {
            getData();
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted RechargeTransfer, such as the one
     * ChargeMyMoneyActivity posts after a payment. Resetting the control first makes the reload
     * start from its reset paging state.
     */
    public void onEventMainThread(RechargeTransfer rechargeTransfer) {
        simpleListViewControl.reset();
        getData();
    }

    /**
     * 获取我的邦邦币
     */
    private void getData() {
        BaseApi api = MoneyApi.list(getActivity(), simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "",
                simpleListViewControl);
        api.start();
    }
}
