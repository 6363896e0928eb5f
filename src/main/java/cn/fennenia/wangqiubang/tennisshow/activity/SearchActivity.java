/*
 * Shows the posts matching a search keyword passed in the search extra, with the keyword after a
 * hash sign as the title. onCreate finds the list by id and wraps it in a list control with its
 * adapter. It then loads the first page through search, which the refresh hook also calls.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.tennisshow.adapter.ShowAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class SearchActivity extends SimpleBlueTitleActivity {
	SimpleXListView mListview;
	SimpleListViewControl<ShowItemModel> simpleListViewControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tennisshow_search);
		keyString = getStringExtra("search");
		getHeadBar().setCenterTitle("#" + keyString);
		mListview = (SimpleXListView) findViewById(R.id.listview);
		ShowAdapter adapter = new ShowAdapter(getActivity());
		simpleListViewControl = new SimpleListViewControl<ShowItemModel>(
				(FrameLayout) mListview.getParent(), mListview, adapter);
		simpleListViewControl.setRefresh(() -> search());
		search();
	}

	/**
	 * Set to empty at construction; onCreate overwrites it before the first search runs.
	 */
	String keyString = "";

	final void search() {
		BaseApi api = ShowApi.list(getActivity(), "0",
				simpleListViewControl.getPage() + "",
				simpleListViewControl.getPerPage() + "", keyString,
				simpleListViewControl);
		api.start();
	}
}
