/*
 * Lists a group's members in an expandable list and lets an alphabet side bar jump between
 * initial-letter sections. onCreate reads the group id from the intent's "id" extra and builds one
 * response handler that both the first request and later refreshes share. On success the handler
 * calls init, which builds the adapter, expands every section and attaches the side-bar listener.
 * SimpleViewControl wraps the content views and triggers the refresh callback.
 */
package cn.fennenia.wangqiubang.people;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.view.AssortView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleHttpResponHandler;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.Map;

/**
 * 群成员
 */

public class PeopleListActivity extends SimpleTitleActivity {

    private MyFriendAdapter adapter;
    private ExpandableListView eListView;
    private AssortView assortView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_list);
        getHeadBar().setCenterTitle("群成员");
        eListView = (ExpandableListView) findViewById(R.id.elist);
        assortView = (AssortView) findViewById(R.id.assort);
        // Final so the refresh callback below can reuse the same group id.
        final String id = getIntent().getStringExtra("id");
        final SimpleHttpResponHandler<ArrayList<MyFriendItem>> simpleHttpResponHandler = new SimpleHttpResponHandler<ArrayList<MyFriendItem>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyFriendItem> myFriendItems) {
                super.onSucess(headers, myFriendItems);
                // Builds the list only after data arrives, so adapter stays null until the first
                // successful response.
                init(myFriendItems);
            }
        };
        FrameLayout flParent = (FrameLayout) findViewById(R.id.flParent);
        SimpleViewControl<ArrayList<MyFriendItem>> simpleViewControl = new SimpleViewControl<ArrayList<MyFriendItem>>(flParent, findViewById(R.id.rlContent));
        // Links the handler to the view control so that request state reaches the wrapped views.
        simpleHttpResponHandler.setViewContorl(simpleViewControl);
        simpleViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                // A refresh sends a new request with the same id and handler, so a successful
                // retry goes through init again.
                RongIMApi api = RongIMApi.getGroupUserList(PeopleListActivity.this, id, simpleHttpResponHandler);
                api.start();
            }
        });
        RongIMApi api = RongIMApi.getGroupUserList(this, id, simpleHttpResponHandler);
        api.start();
    }

    void init(ArrayList<MyFriendItem> mData) {
        adapter = new MyFriendAdapter(PeopleListActivity.this, mData);
        eListView.setAdapter(adapter);
        // Expands every section so all members show without tapping group headers.
        for (int i = 0, length = adapter.getGroupCount(); i < length; i++) {
            eListView.expandGroup(i);
        }
        assortView.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String s) {
                // Looks the touched letter up in the adapter's grouping and uses the result as the
                // group position. A letter with no members gives -1, which is ignored.
                int index = adapter.getAssort().getHashList()
                        .indexOfKey(s);
                if (index != -1) {
                    eListView.setSelectedGroup(index);
                }
            }

            @Override
            public void onTouchAssortUP() {

            }
        });
    }
}
