/*
 * Shows the user's own show messages, comments and replies, as a paged list that can be refreshed.
 * The content view is inflated and its list bound by ButterKnife, then afterCreateView puts a
 * SimpleListViewControl around the list and loads the first page. getData builds a
 * MessageApi.showMine request from the control's current page and page size, passes the control in
 * with it, and starts it, so first load and refresh take the same path.
 */
package cn.fennenia.wangqiubang.my.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.MessageApi;
import cn.fennenia.wangqiubang.my.adapter.MyMineMessageAdapter;
import cn.fennenia.wangqiubang.my.model.MyShowMessageCommentModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseFragment;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

/**
 * 我的秀秀。评论及回复什么的
 */

public class MyMessageFragment extends BaseFragment {

    @InjectView(R.id.listView)
    SimpleXListView mListview;
    /**
     * Created in afterCreateView; getData reads the page state from it, so no request may run
     * before it exists.
     */
    SimpleListViewControl<MyShowMessageCommentModel> simpleListViewControl;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_mine_message, container, false);
        // afterCreateView reads mListview, so the binding has to happen here first.
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    protected void afterCreateView() {
        super.afterCreateView();
        MyMineMessageAdapter adapter = new MyMineMessageAdapter(getActivity());
        // The cast needs the list's parent in the layout to be a FrameLayout, or a
        // ClassCastException is thrown.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
        // Refresh calls getData again, which reads the page number from the control at that moment
        // rather than reusing an earlier value.
        simpleListViewControl.setRefresh(() -> getData());
        getData();
    }

    private void getData() {
        // Page and page size are passed as strings, so page 1 with 10 per page goes out as "1" and
        // "10".
        BaseApi api = MessageApi.showMine(getActivity(), simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "", simpleListViewControl);
        api.start();
    }
}
