/*
 * Binds the training booking screen's finish button so a debounced click calls the activity's
 * trainApplyFinish. It injects no fields, so reset has nothing to clear.
 */
package cn.fennenia.wangqiubang.activity_module.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

public class TrainApplyActivity$$ViewInjector<T extends TrainApplyActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife throws if the layout has no view with this id. The quoted description names
        // the bound method in that error.
        view = finder.findRequiredView(source, R.id.btn_train_apply_finish, "method 'trainApplyFinish'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
            target.trainApplyFinish();
          }
        });
      
    }

    @Override public void reset(T target) { /* Do nothing */ }
}
