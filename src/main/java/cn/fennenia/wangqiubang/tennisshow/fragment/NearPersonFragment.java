/*
 * Shows a paged list of nearby people, using the same FriendAdapter and layout as the friend list
 * but loading through RongIMApi.nearPerson. After the base afterCreateView runs, it wraps the list
 * in a SimpleListViewControl, and both the first load and every refresh from that control call
 * getData. getData sends the control's page and page size as strings and passes the control to
 * receive the result.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.wangqiubang.tennisshow.adapter.FriendAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseFragment;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

public class NearPersonFragment extends BaseFragment {
    @InjectView(R.id.listview)
    SimpleXListView mListview;
    SimpleListViewControl<FriendItemModel> simpleListViewControl;

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_tennisshow_home, viewGroup, false);
    }


    @Override
    protected void afterCreateView() {
        super.afterCreateView();
        FriendAdapter adapter = new FriendAdapter(getActivity());
        // The list's parent must be a FrameLayout, or this cast throws ClassCastException.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        getData();
    }

    /**
     * Valid only after afterCreateView, since simpleListViewControl is assigned there.
     */
    void getData() {
        RongIMApi api = RongIMApi.nearPerson(getActivity(), simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "", simpleListViewControl);
        api.start();
    }
}
