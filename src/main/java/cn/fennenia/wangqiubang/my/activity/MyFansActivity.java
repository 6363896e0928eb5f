/*
 * Shows a paged list of the user's fans. onCreate builds a SimpleListViewControl from the injected
 * list view, its parent FrameLayout and a MyFansItemAdapter, then loads the first page. The same
 * control is passed to FriendApi.fans as the callback, so fetched items flow back into it, and
 * pull-to-refresh repeats the request.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyFansItemAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

/**
 * 我的-我的粉丝
 */
public class MyFansActivity extends SimpleBlueTitleActivity {

    SimpleListViewControl<FriendItemModel> simpleListViewControl;
    @InjectView(2131624192)
    SimpleXListView mListview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);

        getHeadBar().setCenterTitle("我的粉丝");
        getHeadBar().setLeftOnClickListner((view) -> {
            finish();
        });

        mListview.setDivider(new ColorDrawable(Color.parseColor("#d0d0d0")));
        mListview.setDividerHeight(1);
        MyFansItemAdapter adapter = new MyFansItemAdapter(getActivity());
        // The cast requires the list view's direct parent to be a FrameLayout, or this throws
        // ClassCastException.
        simpleListViewControl = new SimpleListViewControl<FriendItemModel>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
        // Each refresh reruns getData, which reads the control's current page and page size at
        // call time.
        simpleListViewControl.setRefresh(() -> {
            getData();
        });

        getData();
    }

    private void getData() {
        // Paging state lives only in simpleListViewControl; page and per-page numbers are sent as
        // strings.
        BaseApi api = FriendApi.fans(getActivity(), simpleListViewControl.getPage() + "", "" + simpleListViewControl.getPerPage(), simpleListViewControl);
        api.start();
    }

}
