/*
 * Shows the training detail layout with a header title. Its apply button opens TrainApplyActivity,
 * the next step after the training list.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class TrainDetailActivity extends SimpleTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_detail);
		this.getHeadBar().setCenterTitle("培训详情");
	}
	
	/**
	 * Package-private so the same-package injector can invoke it on a click.
	 */
	@OnClick(R.id.btn_train_apply)
	void trainApply() {
		this.startActivity(this.createIntent(TrainApplyActivity.class));
	}
}
