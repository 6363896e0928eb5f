/*
 * Shows the people the user follows, then loads a list from UserApi.nearBy into the same adapter.
 * getData passes the list control to FriendApi.my_followed. The control's success overrides clear
 * the adapter and call getInterestedData, whose own handler fills the adapter with the nearby
 * users. hasFollow is shared between the two handlers: the followed handler clears it, and the
 * nearby handler turns the empty view on only when it is false. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, and each FollowTransfer event refreshes the
 * list.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.frame.api.UserApi;
import cn.fennenia.frame.eventbean.FollowTransfer;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.MyFollowItemAdapter;
import cn.fennenia.wangqiubang.my.model.MyFollowedItemModel;
import cn.fennenia.wangqiubang.my.model.MyNearByUserModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleHttpResponHandler;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-我的关注
 */
public class MyFollowActivity extends SimpleBlueTitleActivity {
    SimpleListViewControl<MyFollowedItemModel> simpleListViewControl;
    MyFollowItemAdapter adapter;
    @InjectView(2131624192)
    SimpleXListView no_scroll_listview;
    /**
     * Starts true and is cleared by the followed-list string handler when its result_info is null.
     */
    boolean hasFollow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);

        getHeadBar().setCenterTitle("我的关注");
        getHeadBar().setLeftOnClickListner((view) -> {
            finish();
        });

        EventBus.getDefault().register(this);

        no_scroll_listview.setDivider(new ColorDrawable(Color.parseColor("#d0d0d0")));
        no_scroll_listview.setDividerHeight(1);
        adapter = new MyFollowItemAdapter(getActivity());
        // The anonymous subclass keeps the base list handling and chains the nearby request after
        // each successful followed-list load.
        simpleListViewControl = new SimpleListViewControl<MyFollowedItemModel>((FrameLayout) no_scroll_listview.getParent(), no_scroll_listview, adapter) {

            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyFollowedItemModel> list) {
                super.onSucess(headers, list);
                // Clears the adapter after the base handling runs, so the screen then shows only
                // what getInterestedData loads.
                MyFollowActivity.this.adapter.setList(null);
                MyFollowActivity.this.adapter.notifyDataSetInvalidated();
                getInterestedData();
            }

            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                try {
                    JSONObject object = new JSONObject(info);
                    JSONArray result_info = object.getJSONArray("result_info");
                    if (result_info == null) {
                        hasFollow = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onlySucess() {
                super.onlySucess();
                getInterestedData();
            }
        };

        // The control's view handling starts switched off; the nearby handler switches it on and
        // sets the empty text only when neither request returned result_info.
        simpleListViewControl.getSimpleViewControl().setContorl(false);
        simpleListViewControl.setRefresh(() -> {
            getData();
        });
        getData();
    }

    //获取兴趣数据
    void getInterestedData() {
        SimpleHttpResponHandler<ArrayList<MyNearByUserModel>> responseHandler = new SimpleHttpResponHandler<ArrayList<MyNearByUserModel>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<MyNearByUserModel> myNearByUserModels) {
                super.onSucess(headers, myNearByUserModels);

                // Replaces the adapter contents with the nearby users and invalidates the list so
                // it redraws from scratch.
                adapter.setList(myNearByUserModels);
                adapter.notifyDataSetInvalidated();
            }

            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                try {
                    JSONObject object = new JSONObject(info);
                    JSONArray result_info = object.getJSONArray("result_info");
                    // Both lists must be missing before the empty message is enabled and the
                    // control refreshed.
                    if (result_info == null && !hasFollow) {
                        simpleListViewControl.getSimpleViewControl().setContorl(true);
                        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
                        simpleListViewControl.refresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // This request uses its own handler rather than the list control, so its results skip the
        // control's paging.
        BaseApi api = UserApi.nearBy(getActivity(), "10", responseHandler);
        api.start();
    }

    private void getData() {
        BaseApi api = FriendApi.my_followed(getActivity(), simpleListViewControl.getPage() + "", "" + simpleListViewControl.getPerPage(), simpleListViewControl);
        api.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //关注状态变化时刷新列表
    public void onEventMainThread(FollowTransfer followTransfer) {
        // EventBus calls this on the main thread whenever a FollowTransfer is posted, so the
        // followed list stays in step with follow changes made elsewhere.
        simpleListViewControl.refresh();
    }

}
