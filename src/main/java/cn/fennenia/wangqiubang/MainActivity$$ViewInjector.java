package cn.fennenia.wangqiubang;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renrora.sticker.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView throws if either view is missing, so the layout must contain both ids.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
		target.mViewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewpager'");
		view = (View) finder.findRequiredView(source, cn.fennenia.wqb.R.id.iv_main_mine_tip, "field 'iv_main_mine_tip'");
		target.iv_main_mine_tip = (ImageView) finder.castView(view, cn.fennenia.wqb.R.id.iv_main_mine_tip, "field 'iv_main_mine_tip'");
	}

	@Override public void reset(T target) {
		target.mViewpager = null;
		target.iv_main_mine_tip = null;
	}
}
