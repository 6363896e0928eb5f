/*
 * Binds CreateGroupActivity's name and notice fields, review checkbox, member grid and create
 * button by id, casting each view to its field's type. Taps on the create button are routed to the
 * activity's onClick. reset nulls every bound field.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.fennenia.wqb.R;

import com.renrora.view.AutoGridView;

public class CreateGroupActivity$$ViewInjector<T extends CreateGroupActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
        target.mEditName = (EditText) finder.castView(view, R.id.edit_name, "field 'mEditName'");
        view = finder.findRequiredView(source, R.id.ck_sh, "field 'mCkSh'");
        target.mCkSh = (CheckBox) finder.castView(view, R.id.ck_sh, "field 'mCkSh'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
        target.mEditContent = (EditText) finder.castView(view, R.id.edit_content, "field 'mEditContent'");
        view = finder.findRequiredView(source, R.id.gv_user, "field 'mGvUser'");
        target.mGvUser = (AutoGridView) finder.castView(view, R.id.gv_user, "field 'mGvUser'");
        // The description names both the field and the method, so the error for a missing view
        // also covers the click binding.
        view = finder.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onClick'");
        target.mBtnCreate = (Button) finder.castView(view, R.id.btn_create, "field 'mBtnCreate'");
        // Butter Knife's DebouncingOnClickListener drops taps that come too soon after one it has
        // just handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick();
            }
        });
    }

    @Override public void reset(T target) {
        target.mEditName = null;
        target.mCkSh = null;
        target.mEditContent = null;
        target.mGvUser = null;
        target.mBtnCreate = null;
    }
}
