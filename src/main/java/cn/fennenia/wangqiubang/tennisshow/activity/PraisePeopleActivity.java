/*
 * Lists the users who liked one post, identified by the id extra. onCreate injects the views and
 * builds a list control around the list and its adapter. It then loads the first page through
 * getDate, which the control's refresh hook also calls.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.wangqiubang.tennisshow.adapter.PraisePeopleAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.LikeItemModel;
import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

public class PraisePeopleActivity extends SimpleBlueTitleActivity {
	@InjectView(R.id.listview)
	SimpleXListView listview;
	String showId;
	SimpleListViewControl<LikeItemModel> simpleListControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_praise_people);
		// Injection must follow setContentView so the list exists, and precede the read of
		// listview below.
		ButterKnife.inject(this);
		showId = getStringExtra("id");
		getHeadBar().setCenterTitle("赞的用户");
		PraisePeopleAdapter adapter = new PraisePeopleAdapter(this);
		simpleListControl=new SimpleListViewControl<LikeItemModel>((FrameLayout)listview.getParent(), listview, adapter);
		getDate();
		simpleListControl.setRefresh(()->getDate());
	}

	/**
	 * Page number and page size are read from the control at each call, and the control also
	 * receives the response.
	 */
	void getDate() {
		ShowApi api = ShowApi
				.likeList(this, showId, simpleListControl.getPage() + "",
						simpleListControl.getPerPage() + "", simpleListControl);
		api.start();
	}
}
