/*
 * Shows a static reward screen: it sets the layout and the header title, and loads no data.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.os.Bundle;

import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;

public class RewardActivity extends SimpleTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward);
		getHeadBar().setCenterTitle("打赏");
	}
}
