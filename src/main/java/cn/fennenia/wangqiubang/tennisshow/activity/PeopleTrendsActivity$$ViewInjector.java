/*
 * Binds the list view of a PeopleTrendsActivity: inject stores the view found under one id in
 * mListview, and reset clears it.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renrora.view.SimpleXListView;

public class PeopleTrendsActivity$$ViewInjector<T extends PeopleTrendsActivity> implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails rather than returning null when the view is absent, and the label
		// names the field in that failure.
		view = finder.findRequiredView(source, 2131624192, "field 'mListview'");
		target.mListview = finder.castView(view, 2131624192, "field 'mListview'");
	}

	@Override public void reset(T target) {
		target.mListview = null;
	}

}
