/*
 * Shows a paged list of order messages, loading pages through OrderApi into a
 * SimpleListViewControl that owns the list view and its adapter. onCreate sets the layout, adjusts
 * the title views, builds the control, hooks refresh to getData and makes the first request.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyOrderMessageAdapter;
import cn.fennenia.wangqiubang.my.model.MyOrderMessageModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

/**
 * 类描述：订场消息
 */
public class OrderMessageActivity extends SimpleBlueTitleActivity {

    /**
     * listview
     */
    @InjectView(R.id.content_ListView)
    SimpleXListView mListview;

    /**
     * 标题
     */
    @InjectView(R.id.btn_title_center)
    TextView btn_title_center;

    /**
     * 右上角文本
     */
    @InjectView(R.id.tv_title_right)
    TextView tv_title_right;

    /**
     * 新消息
     */

    @InjectView(R.id.rl_my_order_message_new_message)
    RelativeLayout rl_my_order_message_new_message;

    /**
     * 列表控制类
     */
    SimpleListViewControl<MyOrderMessageModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_message);

        getHeadBar().setCenterTitle(R.string.activity_my_order_message_title);
        getHeadBar().hideTitle();

        initTitle();

        MyOrderMessageAdapter mAdapter = new MyOrderMessageAdapter();
        // The list's parent in the layout must be a FrameLayout or this cast fails; the control
        // has to exist before getData runs, because getData reads it.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, mAdapter);

        // Refresh reuses getData, which reads the page and page size from the control at call
        // time.
        simpleListViewControl.setRefresh(() -> getData());

        getData();
    }

    /**
     * 获取订场消息
     */
    private void getData() {
        // The control is also passed as the response handler, so the response goes back to the
        // same object that supplied the paging values.
        OrderApi.message(getActivity(),
                simpleListViewControl.getPage() + "",
                simpleListViewControl.getPerPage() + "",
                simpleListViewControl).start();
    }


    private void initTitle() {
        btn_title_center.setText(getString(R.string.activity_my_order_message_title));
        tv_title_right.setBackgroundResource(R.drawable.activity_my_order_message);
        // The right title view gets a background but is hidden, so it takes no space until it is
        // made visible.
        tv_title_right.setVisibility(View.GONE);
    }

    /**
     * 返回
     */
    @OnClick(R.id.btn_title_back)
    void back() {
        finish();
    }

}
