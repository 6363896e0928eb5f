/*
 * Binds the ten widget fields of a TrendsAdapter row holder to views found by resource ID under a
 * source object, and clears them again. inject looks up each ID through the finder as a required
 * view, casts it to the field's declared type and stores it, passing a field description for the
 * finder's messages. reset sets the same ten fields back to null.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class TrendsAdapter$ViewHolder$$ViewInjector<T extends TrendsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

	/**
	 * Each pair of steps reuses the local view: one required lookup for a resource ID, then a cast
	 * to the field's widget type before assigning it to the matching holder field.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
		target.mTxtTime = (TextView) finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
		view = (View) finder.findRequiredView(source, R.id.ll_media_parent, "field 'mLlMediaParent'");
		target.mLlMediaParent = (FrameLayout) finder.castView(view, R.id.ll_media_parent, "field 'mLlMediaParent'");
		view = (View) finder.findRequiredView(source, R.id.txt_collect, "field 'mTxtCollect'");
		target.mTxtCollect = (TextView) finder.castView(view, R.id.txt_collect, "field 'mTxtCollect'");
		view = (View) finder.findRequiredView(source, R.id.img_collect, "field 'mImgCollect'");
		target.mImgCollect = (ImageView) finder.castView(view, R.id.img_collect, "field 'mImgCollect'");
		view = (View) finder.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect'");
		target.mBtnCollect = (LinearLayout) finder.castView(view, R.id.btn_collect, "field 'mBtnCollect'");
		view = (View) finder.findRequiredView(source, R.id.txt_comment, "field 'mTxtComment'");
		target.mTxtComment = (TextView) finder.castView(view, R.id.txt_comment, "field 'mTxtComment'");
		view = (View) finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
		target.mBtnComment = (LinearLayout) finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
		view = (View) finder.findRequiredView(source, R.id.btn_item, "field 'mBtnitem'");
		// mBtnitem is declared as a plain View, so the found view is stored directly without the
		// castView step.
		target.mBtnitem = view;
		view = (View) finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
		target.txtContent = (TextView) finder.castView(view, R.id.txt_content, "field 'txtContent'");
		view = (View) finder.findRequiredView(source, R.id.txt_handle, "field 'txtHandle'");
		target.txtHandle = (TextView) finder.castView(view, R.id.txt_handle, "field 'txtHandle'");
	}

	/**
	 * Nulls exactly the fields that inject assigns, so the holder stops referring to the row's
	 * views.
	 */
	@Override
	public void reset(T target) {
		target.mTxtTime = null;
		target.mLlMediaParent = null;
		target.mTxtCollect = null;
		target.mImgCollect = null;
		target.mBtnCollect = null;
		target.mTxtComment = null;
		target.mBtnComment = null;
		target.mBtnitem = null;
		target.txtContent = null;
		target.txtHandle = null;
	}

}
