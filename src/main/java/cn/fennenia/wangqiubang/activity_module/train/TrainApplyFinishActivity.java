/*
 * Displays the training booking result layout under its own header title and has no click
 * handling; TrainApplyActivity starts it.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class TrainApplyFinishActivity extends SimpleTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_apply_finish);
		this.getHeadBar().setCenterTitle("培训预定结果");
	}
}
