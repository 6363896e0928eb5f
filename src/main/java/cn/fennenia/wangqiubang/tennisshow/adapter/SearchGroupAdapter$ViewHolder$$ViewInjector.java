/*
 * Binds the six view fields of SearchGroupAdapter.ViewHolder: the clickable row container, the
 * avatar, the name, last-message and time texts, and the lock icon. inject finds each id in source
 * through the ButterKnife finder, casts the view to the field's declared type and stores it on the
 * target. reset nulls those six fields again, so the holder stops referencing the row's views.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class SearchGroupAdapter$ViewHolder$$ViewInjector<T extends SearchGroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // If a required view is absent or has another type, the finder fails, and the quoted field
        // name identifies which binding broke.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
        target.mLlItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'mLlItem'");
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
        target.mImgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
        target.mTxtName = (TextView) finder.castView(view, R.id.txt_name, "field 'mTxtName'");
        view = (View) finder.findRequiredView(source, R.id.group_last_mess, "field 'mGroupLastMess'");
        target.mGroupLastMess = (TextView) finder.castView(view, R.id.group_last_mess, "field 'mGroupLastMess'");
        view = (View) finder.findRequiredView(source, R.id.group_last_time, "field 'mGroupLastTime'");
        target.mGroupLastTime = (TextView) finder.castView(view, R.id.group_last_time, "field 'mGroupLastTime'");
        view = (View) finder.findRequiredView(source, R.id.group_lock, "field 'mGroupLock'");
        target.mGroupLock = (ImageView) finder.castView(view, R.id.group_lock, "field 'mGroupLock'");
    }

    public void reset(T target) {
        target.mLlItem = null;
        target.mImgAvatar = null;
        target.mTxtName = null;
        target.mGroupLastMess = null;
        target.mGroupLastTime = null;
        target.mGroupLock = null;
    }
}
