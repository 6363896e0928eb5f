/*
 * Shows the group list in one of two modes: the user's own groups when the local database holds
 * GroupItemModel rows, otherwise a group search list. Loading waits until the fragment first
 * becomes visible and the UserManager check calls back, and a forced GroupRefresh event reloads it
 * at any time. Each reload hides every child of the list's FrameLayout parent and builds a fresh
 * adapter and SimpleListViewControl. That control's refresh callback either redoes the mode choice
 * on page 0 or fetches the next page in the current mode.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.wangqiubang.tennisshow.adapter.GroupAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.GroupRefresh;
import cn.fennenia.wqb.R;

import com.renrora.BaseLazyFragment;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GroupFragment extends BaseLazyFragment {
    @InjectView(R.id.listview)
    SimpleXListView mListview;
    @InjectView(R.id.ll_group_tie)
    LinearLayout ll_group_tie;

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Guarded because this method can run again when the view is recreated, and EventBus
        // throws when a subscriber that is already registered is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return layoutInflater.inflate(R.layout.fragment_home_group, viewGroup, false);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load runs from the check callback rather than directly.
        UserManager.getInstance().check(() -> {
            refresh();
        });
    }

    private void getSearchData() {
        GroupAdapter adapter = new GroupAdapter(getActivity());
        // onFailure is overridden to show the message as a toast; a null message shows nothing.
        SimpleListViewControl<GroupItemModel> simpleListViewControl = new SimpleListViewControl<GroupItemModel>((FrameLayout) mListview.getParent(), mListview, adapter) {
            @Override
            public void onFailure(String message) {
                if (message != null)
                    showToast(message);
            }
        };
        // On page 0 the whole mode choice is redone through refresh, so the list can switch to own
        // groups once local rows exist; later pages keep fetching search results with this same
        // control.
        simpleListViewControl.setRefresh(() -> {
            if (simpleListViewControl.getPage() == 0)
                refresh();
            else
                doGetSearchData(simpleListViewControl);

        });
        doGetSearchData(simpleListViewControl);
    }

    void doGetSearchData(SimpleListViewControl<GroupItemModel> simpleListViewControl) {
        // Page and page size are sent as strings, and the control is passed to receive the result.
        RongIMApi api = RongIMApi.searchGroupList(getActivity(), "", simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "", simpleListViewControl);
        api.start();
    }

    /**
     * Same setup as getSearchData, but pages come from RongIMApi.getGroupList.
     */
    private void getMyGroup() {

        GroupAdapter adapter = new GroupAdapter(getActivity());
        SimpleListViewControl<GroupItemModel> simpleListViewControl = new SimpleListViewControl<GroupItemModel>((FrameLayout) mListview.getParent(), mListview, adapter) {
            @Override
            public void onFailure(String message) {
                if (message != null)
                    showToast(message);
            }
        };
        simpleListViewControl.setRefresh(() -> {
            if (simpleListViewControl.getPage() == 0)
                refresh();
            else
                doGetMygroup(simpleListViewControl);

        });
        doGetMygroup(simpleListViewControl);
    }

    void doGetMygroup(SimpleListViewControl<GroupItemModel> simpleListViewControl) {
        RongIMApi api = RongIMApi.getGroupList(getActivity(), simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "", simpleListViewControl);
        api.start();
    }

    void refresh() {
        // Only whether the stored GroupItemModel table has rows matters here; the rows themselves
        // are not used.
        LiteSql liteSql = new LiteSql(getActivity());
        List<GroupItemModel> list = liteSql.query(GroupItemModel.class);
        FrameLayout parent = ((FrameLayout) mListview.getParent());
        int count = parent.getChildCount();
        // Hides every child of the FrameLayout, the list included, before a new control takes over
        // the same parent, so nothing from the previous load stays visible.
        for (int i = 0; i < count; i++) {
            parent.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        // Load own groups when some are stored locally, otherwise fall back to the group search list
        if (list != null && list.size() > 0)
            getMyGroup();
        else
            getSearchData();
    }

    /**
     * Runs on the main thread for each posted GroupRefresh; only events whose isForce is true
     * reload, and the rest are ignored.
     */
    public void onEventMainThread(GroupRefresh groupRefresh) {
        if (groupRefresh.isForce()) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered when the fragment is destroyed, not when its view goes, which is why
        // registration in onCreateContentView is guarded.
        EventBus.getDefault().unregister(this);
    }
}
