/*
 * Binds the five view fields of NearPersonAdapter.ViewHolder from a row layout. inject looks up
 * each id in source through the ButterKnife finder, casts the found view to the field's declared
 * type and stores it on the target. reset clears the same fields. inject must run before the
 * holder's fields are read, and each quoted string names the field in the error raised when its id
 * is missing or its view has another type.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

import com.renrora.view.FlowLayout;

public class NearPersonAdapter$ViewHolder$$ViewInjector<T extends NearPersonAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
        target.mImgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
        target.mTxtName = (TextView) finder.castView(view, R.id.txt_name, "field 'mTxtName'");
        view = (View) finder.findRequiredView(source, R.id.txt_ntrp, "field 'mTxtNtrp'");
        target.mTxtNtrp = (TextView) finder.castView(view, R.id.txt_ntrp, "field 'mTxtNtrp'");
        view = (View) finder.findRequiredView(source, R.id.fl_parent, "field 'mFlParent'");
        target.mFlParent = (FlowLayout) finder.castView(view, R.id.fl_parent, "field 'mFlParent'");
        view = (View) finder.findRequiredView(source, R.id.rb_ratingbar, "field 'mRbRatingbar'");
        target.mRbRatingbar = (RatingBar) finder.castView(view, R.id.rb_ratingbar, "field 'mRbRatingbar'");
    }

    /**
     * Sets every field that inject filled back to null, so the holder no longer references the
     * row's views.
     */
    public void reset(T target) {
        target.mImgAvatar = null;
        target.mTxtName = null;
        target.mTxtNtrp = null;
        target.mFlParent = null;
        target.mRbRatingbar = null;
    }
}
