/*
 * Searches groups by keyword and shows the matches in a paged list. A click on the search button
 * checks the typed text, stores it in content, resets the list control and requests a page.
 * Pull-to-refresh calls the same getData, so it reuses the last submitted keyword rather than the
 * text currently typed. Results and failures come back through the SimpleListViewControl, which is
 * passed as the request handler.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.wangqiubang.tennisshow.adapter.SearchGroupAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseActivity;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

/**
 * 群搜索
 */
public class SearchGroupActivity extends BaseActivity {


    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_title_right)
    TextView mBtnTitleRight;
    @InjectView(R.id.listview)
    SimpleXListView mListview;

    private SimpleListViewControl<GroupItemModel> simpleListViewControl;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);

        SearchGroupAdapter adapter = new SearchGroupAdapter(this);
        // The list's parent is cast to FrameLayout, so the layout must wrap the list directly in
        // one; any other parent throws ClassCastException here.
        simpleListViewControl = new SimpleListViewControl<GroupItemModel>((FrameLayout) mListview.getParent(), mListview, adapter) {
            @Override
            public void onFailure(String errMsg) {
                // Failures with a null message show no toast.
                if (errMsg != null) {
                    SearchGroupActivity.this.showToast(errMsg);
                }
            }
        };
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    @OnClick({R.id.btn_title_right})
    public void onClick() {
        content = mEditSearch.getText().toString().trim();
        // Whitespace-only input trims to an empty string and is rejected here, so a new search
        // never starts with a blank keyword.
        if (content.length() <= 0) {
            showToast("请输入搜索的内容！");
            return;
        }
        simpleListViewControl.reset();
        getData();
    }


    /**
     * Page and page size come from the list control and are sent as decimal strings; for example,
     * page 2 with 20 per page sends "2" and "20".
     */
    void getData() {
        RongIMApi rongIMApi = RongIMApi.searchGroupList(getActivity(), content, "" + simpleListViewControl.getPage(),
                "" + simpleListViewControl.getPerPage(), simpleListViewControl);
        rongIMApi.start();
    }
}
