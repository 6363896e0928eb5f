/*
 * Shows a paged list, titled as the user's trends, in the tennis show home layout. onCreate wraps
 * the injected list view, its FrameLayout parent and a TrendsAdapter in a list controller. It sets
 * the empty message, registers getData as the refresh action and loads the first page. getData
 * sends the controller's current page and page size to ShowApi.myList, with the controller passed
 * along.
 */
package cn.fennenia.wangqiubang.my.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.TrendsAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class MyTrendsActivity extends SimpleBlueTitleActivity {

    public static final String TAG = "MyTrends";

    @InjectView(R.id.xlistview)
    SimpleXListView mListview;
    SimpleListViewControl<ShowItemModel> simpleListViewControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tennisshow_home);
        getHeadBar().setCenterTitle("我的动态");

        TrendsAdapter adapter = new TrendsAdapter(getActivity());

        // The parent of the list view in fragment_tennisshow_home must be a FrameLayout, or this
        // cast throws ClassCastException.
        simpleListViewControl = new SimpleListViewControl(((FrameLayout) mListview.getParent()), mListview, adapter);
        simpleListViewControl.getSimpleViewControl().setEmptyText(getResources().getString(R.string.xlistview_empty_message));
        simpleListViewControl.setRefresh(() -> getData());
        getData();
    }

    final void getData(){
        // Page values are read from the controller on every call, so refreshes follow the
        // controller's current page.
        BaseApi api = ShowApi.myList(getActivity(), "" + simpleListViewControl.getPage(), "" + simpleListViewControl.getPerPage(), simpleListViewControl);
        api.start();
    }

}
