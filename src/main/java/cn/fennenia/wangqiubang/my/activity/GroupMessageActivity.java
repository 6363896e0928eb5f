/*
 * Shows a titled notice screen with a refreshable list filled by the RongIMApi.getNeedCheckUser
 * request. onCreate sets up the adapter, the list control and its empty text, then starts the
 * first load. getData builds and starts that same request both at creation and on each refresh
 * callback.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.wangqiubang.my.adapter.GroupMessageAdapter;
import cn.fennenia.wangqiubang.my.model.MyCheckUserModel;
import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

/**
 * Description:通知
 */
public class GroupMessageActivity extends SimpleTitleActivity {

    @InjectView(R.id.my_group_message_listview)
    SimpleXListView mListview;

    /**
     * Holds the list view, its adapter and the empty-state text, and is passed to each request
     * built in getData.
     */
    SimpleListViewControl<MyCheckUserModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_message);
        getHeadBar().setCenterTitle("通知");
        GroupMessageAdapter adapter=new GroupMessageAdapter(getActivity());
        // The list's parent is cast to FrameLayout, so the layout must place mListview directly
        // inside a FrameLayout or this cast fails.
        simpleListViewControl=new SimpleListViewControl((FrameLayout)mListview.getParent(), mListview, adapter);
        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        getData();
    }

    /**
     * Builds a new request on every call rather than reusing one, and starts it at once.
     */
    private void getData() {
        BaseApi api=RongIMApi.getNeedCheckUser(getActivity(),simpleListViewControl);
        api.start();
    }

}
