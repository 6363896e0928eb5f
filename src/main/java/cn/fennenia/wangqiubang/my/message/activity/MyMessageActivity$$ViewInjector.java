/*
 * Binds MyMessageActivity's view pager. inject looks up the view with id viewpager in the given
 * source, casts it to ViewPager and assigns it to mViewpager, and reset sets that field back to
 * null.
 */
package cn.fennenia.wangqiubang.my.message.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renrora.sticker.R;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager,
                "field 'mViewpager'");
        target.mViewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    }

    @Override
    public void reset(T target) {
        target.mViewpager = null;
    }

}
