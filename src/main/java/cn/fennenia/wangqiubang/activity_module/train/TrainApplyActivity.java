/*
 * Shows the training booking layout under a titled header bar. Its finish button opens the booking
 * result screen through TrainApplyFinishActivity.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.os.Bundle;

import butterknife.OnClick;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * 训练营 预定界面
 *
 */
public class TrainApplyActivity extends SimpleTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_apply);
		this.getHeadBar().setCenterTitle("培训预定");
	}

	/**
	 * Left package-private so the generated injector in the same package can call it as
	 * target.trainApplyFinish().
	 */
	@OnClick(R.id.btn_train_apply_finish)
	void trainApplyFinish() {
		this.startActivity(this.createIntent(TrainApplyFinishActivity.class));
	}
}
