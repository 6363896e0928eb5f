/*
 * When ButterKnife injects the activity, binds the training detail screen's apply button so a
 * debounced click calls trainApply. It binds no fields, so reset does nothing.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class TrainDetailActivity$$ViewInjector<T extends TrainDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookup fails with an error naming trainApply if the layout lacks this button.
        view = finder.findRequiredView(source, R.id.btn_train_apply, "method 'trainApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.trainApply();
            }
        });

    }

    @Override
    public void reset(T target) { /* Do nothing */ }
}
