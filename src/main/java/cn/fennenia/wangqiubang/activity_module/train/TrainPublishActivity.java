/*
 * Displays the layout for publishing a training under its own header title, with no actions of its
 * own; TrainListActivity opens it.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class TrainPublishActivity extends SimpleTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_publish);
		this.getHeadBar().setCenterTitle("发布培训");
	}
}
