/*
 * Binds TextEditActivity's single injected field. inject finds the required edit_content view in
 * the source, casts it and assigns it to mEditContent. reset sets that field back to null.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class TextEditActivity$$ViewInjector<T extends TextEditActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
        target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    }

    @Override
    public void reset(T target) {
        target.mEditContent = null;
    }
}
