/*
 * Binds the required ll_img_parent view to AddImageFragment.llImgParent on inject and sets it back
 * to null on reset; findRequiredView fails when the inflated layout lacks that id.
 */
package cn.fennenia.frame.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class AddImageFragment$$ViewInjector<T extends AddImageFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_img_parent, "field 'llImgParent'");
        target.llImgParent = finder.castView(view, R.id.ll_img_parent, "field 'llImgParent'");
    }

    public void reset(T target) {
        target.llImgParent = null;
    }
}
