/*
 * Shows a paged list of one user's posts, titled with that user's name when one is passed.
 * onCreate reads the extras, wires a list control to the list and its adapter, then loads the
 * first page. Both the first load and the control's refresh hook go through getData, which
 * requests the control's current page for the stored user id.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.my.adapter.TrendsAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class PeopleTrendsActivity extends SimpleBlueTitleActivity {
	@InjectView(R.id.listview)
	SimpleXListView mListview;
	SimpleListViewControl<ShowItemModel> simpleListViewControl;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tennisshow_home);
		userId = getStringExtra("id");
		String name = getStringExtra("name");
		// An absent or empty name falls back to the fixed title instead of showing a bare suffix.
		if(Check.isEmpty(name)){
			getHeadBar().setCenterTitle("动态");
		}else{
			getHeadBar().setCenterTitle(getStringExtra("name")+"的动态");
		}
		TrendsAdapter adapter = new TrendsAdapter(getActivity());
		// The list's parent is cast to FrameLayout, so the layout must place the list directly
		// inside one, or this cast throws.
		simpleListViewControl = new SimpleListViewControl<ShowItemModel>(
				(FrameLayout) mListview.getParent(), mListview, adapter);
		simpleListViewControl.setRefresh(() -> getData());
		getData();
	}

	final void getData() {
		BaseApi api = ShowApi.peopleList(getActivity(), userId,
				simpleListViewControl.getPage() + "",
				simpleListViewControl.getPerPage() + "", simpleListViewControl);
		api.start();
	}
}
