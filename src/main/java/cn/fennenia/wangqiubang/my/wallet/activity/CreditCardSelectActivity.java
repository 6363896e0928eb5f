/*
 * Shows the user's saved cards and returns the one tapped. onCreate wraps the list in a
 * SimpleListViewControl, and getData hands that control to WalletApi.cardList as the response
 * target; after each successful load the item listener is replaced, and a tap posts the chosen
 * card on EventBus and finishes.
 */
package cn.fennenia.wangqiubang.my.wallet.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.WalletApi;
import cn.fennenia.frame.eventbean.AddCreditCardTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MySelectCreditCardAdapter;
import cn.fennenia.wangqiubang.my.model.MyCreditcardItemModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

//选择银行卡
public class CreditCardSelectActivity extends SimpleBlueTitleActivity {
    @InjectView(R.id.list)
    SimpleXListView mListview;

    SimpleListViewControl<MyCreditcardItemModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_creditcard);
        getHeadBar().setCenterTitle("选择银行卡");
        MySelectCreditCardAdapter adapter = new MySelectCreditCardAdapter();
        // The list's parent is cast to FrameLayout, so the layout must place the list directly
        // inside one.
        simpleListViewControl = new SimpleListViewControl<MyCreditcardItemModel>((FrameLayout) mListview.getParent(), mListview, adapter) {

            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyCreditcardItemModel> list) {
                super.onSucess(headers, list);
                // list positions are offset by one because of the list header
                mListview.setOnItemClickListener((parent, view, position, id) -> {
                    // Tapping the first card gives position 1 and reads index 0; the listener is
                    // set only once data has arrived, so taps before that do nothing.
                    MyCreditcardItemModel model = list.get(position - 1);
                    // Unlike the add screen, which puts null in the last place, this event carries
                    // the card's id.
                    EventBus.getDefault().post(new AddCreditCardTransfer(model.getCard_num(), model.getName(), model.getBankBranch_name(), model.getId()));
                    finish();
                });
            }
        };
        getData();

    }


    private void getData() {
        BaseApi api = WalletApi.cardList(getActivity(), simpleListViewControl);
        api.start();
    }
}
