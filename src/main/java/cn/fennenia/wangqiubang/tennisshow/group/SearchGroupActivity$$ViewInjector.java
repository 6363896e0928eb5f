/*
 * Binds SearchGroupActivity's three view fields for ButterKnife. inject looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. reset sets
 * the same fields back to null.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

import com.renrora.view.SimpleXListView;

public class SearchGroupActivity$$ViewInjector<T extends SearchGroupActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        // The description names both the field and the onClick method, so an error for a missing
        // button covers both bindings.
        view = finder.findRequiredView(source, R.id.btn_title_right, "field 'mBtnTitleRight' and method 'onClick'");
        target.mBtnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'mBtnTitleRight'");
        // Search-button clicks go through ButterKnife's debouncing listener, which drops rapid
        // repeated clicks, and then call target.onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    }

    @Override
    public void reset(T target) {
        target.mEditSearch = null;
        target.mBtnTitleRight = null;
        target.mListview = null;
    }
}
