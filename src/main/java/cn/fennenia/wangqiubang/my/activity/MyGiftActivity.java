/*
 * Shows a paged list titled as received gifts. onCreate wraps the injected list view, its parent
 * frame and a MyGiftItemAdapter in a list controller. It sets the empty message, registers GetData
 * as the refresh action and loads the first page. Each GetData call reads the controller's current
 * page and page size and starts a MessageApi.giftMine request, passing the controller itself as
 * the last argument.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.MessageApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyGiftItemAdapter;
import cn.fennenia.wangqiubang.my.model.MyShowMessageGiftModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class MyGiftActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.xlistview)
    SimpleXListView listView;

    SimpleListViewControl<MyShowMessageGiftModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        getHeadBar().setCenterTitle("我收到的礼物");

        MyGiftItemAdapter adapter = new MyGiftItemAdapter(getActivity());
        // The cast requires the list view's parent in activity_my_gift to be a FrameLayout. With
        // any other parent this line throws ClassCastException.
        simpleListViewControl = new SimpleListViewControl(((FrameLayout) listView.getParent()), listView, adapter);
        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
        // The refresh action calls the same GetData, so a refresh requests whatever page the
        // controller holds at that moment.
        simpleListViewControl.setRefresh(()->GetData());
        GetData();
    }

    private void GetData() {
        // Page and page size are sent as strings and read at call time, not cached.
        BaseApi api = MessageApi.giftMine(getActivity(),"" + simpleListViewControl.getPage(), "" + simpleListViewControl.getPerPage(), simpleListViewControl);
        api.start();
    }

}
