/*
 * Order list screen. It hides the standard head bar title, fills the layout's own title row, and
 * feeds a SimpleXListView through SimpleListViewControl. onCreate builds the control around the
 * list and its parent, registers getData as the refresh callback, then calls getData once. getData
 * asks OrderApi for the control's current page and page size and passes the control as the
 * response handler, so results flow back into the control. Tapping the left or right title view
 * opens the order calendar or messages, and back finishes the screen.
 */
package cn.fennenia.wangqiubang.my.order.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.OrderApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyOrderItemAdapter;
import cn.fennenia.wangqiubang.my.model.MyOrderItemModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

/**
 * 我的订单
 */
public class MyOrderActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.btn_title_center)
    TextView btn_title_center;


    @InjectView(R.id.tv_title_right)      //标题右边字体
    TextView tv_title_right;

    @InjectView(R.id.tv_title_left)      //标题左边字体
    TextView tv_title_left;

    @InjectView(R.id.listview)
    SimpleXListView mListview;

    SimpleListViewControl<MyOrderItemModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        getHeadBar().setCenterTitle(R.string.activity_my_order_title);

        getHeadBar().hideTitle();

        initHead();
        MyOrderItemAdapter adapter = new MyOrderItemAdapter(getActivity());
        // The list's parent is cast to FrameLayout, so the layout must place listview directly
        // inside a FrameLayout, or this throws ClassCastException.
        simpleListViewControl = new SimpleListViewControl<MyOrderItemModel>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        getData();

    }

    private void getData() {
        // Page and per-page counts are sent as strings; for example, page 1 with 10 per page
        // becomes "1" and "10".
        BaseApi api = OrderApi.list(getActivity(), simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "", simpleListViewControl);
        api.start();
    }

    /**
     * 初始化一些信息
     */
    private void initHead() {
        btn_title_center.setText(R.string.activity_my_order_title);

        //设置左边按钮图片
        tv_title_left.setBackgroundResource(R.drawable.activity_my_order_calendar);

        //设置右边按钮图片
        tv_title_right.setBackgroundResource(R.drawable.activity_my_order_message);

    }


    /**
     * 跳转到订单日历
     */
    @OnClick(2131625104)
    void calendar() {
        startActivity(createIntent(OrderCalendarActivity.class));
    }


    /**
     * 跳转到消息
     */
    @OnClick(2131625102)
    void message() {
        startActivity(createIntent(OrderMessageActivity.class));
    }

    /**
     * 返回
     */
    @OnClick(R.id.ll_title_back)
    void back() {
        finish();
    }
}
