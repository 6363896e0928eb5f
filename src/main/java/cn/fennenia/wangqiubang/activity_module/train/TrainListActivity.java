/*
 * Entry screen of the training flow: shows the list layout and starts either the publish screen or
 * the detail screen, depending on which button was clicked. The detail screen leads on to booking
 * and its result.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class TrainListActivity extends SimpleTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_list);
		this.getHeadBar().setCenterTitle("培训列表");
	}

	/**
	 * Both handlers are package-private so the generated injector can call them directly.
	 */
	@OnClick(R.id.btn_train_publish)
	void trainPublish() {
		this.startActivity(this.createIntent(TrainPublishActivity.class));
	}

	@OnClick(R.id.btn_train_detail)
	void trainDetail() {
		this.startActivity(this.createIntent(TrainDetailActivity.class));
	}
}
