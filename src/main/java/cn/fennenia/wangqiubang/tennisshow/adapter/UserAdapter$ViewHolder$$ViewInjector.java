/*
 * Binds the five views of a user row onto the matching UserAdapter.ViewHolder fields: avatar,
 * name, follow icon, follow label and follow button. reset clears them again. inject looks up each
 * id in the source and casts the found view to the field's type, and reset sets the same five
 * fields back to null.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

/**
 * Called by ButterKnife to inject all InjectView's in a Finder into a target.
 */
public class UserAdapter$ViewHolder$$ViewInjector<T extends UserAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and names the field in the message, so a
        // row layout lacking any one of these ids fails at binding time instead of later on first
        // use.
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = (View) finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
        target.imgFollow = finder.castView(view, R.id.img_follow, "field 'imgFollow'");
        view = (View) finder.findRequiredView(source, R.id.txt_follow, "field 'txtFollow'");
        target.txtFollow = finder.castView(view, R.id.txt_follow, "field 'txtFollow'");
        view = (View) finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
        target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    }

    @Override
    public void reset(T target) {
        // Drops the holder's references to the row's views; nothing here touches the views
        // themselves.
        target.imgAvatar = null;
        target.txtName = null;
        target.imgFollow = null;
        target.txtFollow = null;
        target.btnFollow = null;
    }
}
