/*
 * Shows system messages as a paged list that can be refreshed. onCreateContentView inflates the
 * layout and binds the list, then afterCreateView wraps it in a SimpleListViewControl and loads
 * the first page. getData builds a MessageApi.system request from the control's page and page
 * size, passes the control along, and starts it, for both first load and refresh.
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
import cn.fennenia.wangqiubang.my.adapter.MySystemMessageAdapter;
import cn.fennenia.wangqiubang.my.model.MySystemMessageModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseFragment;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class MySystemMessageFragment extends BaseFragment {

    @InjectView(R.id.listView)
    SimpleXListView mListview;
    /**
     * Set in afterCreateView and read by every getData call, so it must exist before any request.
     */
    SimpleListViewControl<MySystemMessageModel> simpleListViewControl;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_system_message, container, false);
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    protected void afterCreateView() {
        super.afterCreateView();
        // Unlike the show-message adapter, this one is built without an Activity.
        MySystemMessageAdapter adapter = new MySystemMessageAdapter();
        // Needs the list's parent to be a FrameLayout; any other parent type throws a
        // ClassCastException.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
        simpleListViewControl.setRefresh(() -> getData());
        getData();
    }

    private void getData() {
        // Page values become strings, so page 2 with 20 per page is sent as "2" and "20".
        BaseApi api = MessageApi.system(getActivity(), simpleListViewControl.getPage() + "", simpleListViewControl.getPerPage() + "", simpleListViewControl);
        api.start();
    }
}
