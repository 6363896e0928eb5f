/*
 * Binds the avatar, name and follow-button views of PraisePeopleAdapter.ViewHolder. inject finds
 * each id in source through the ButterKnife finder, casts it to the field's declared type
 * (btn_follow to a LinearLayout) and assigns it. reset sets the same five fields back to null. A
 * missing id, or a view of another type, makes the finder fail with the quoted field name in its
 * message.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennenia.wqb.R;

public class PraisePeopleAdapter$ViewHolder$$ViewInjector<T extends PraisePeopleAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = (ImageView) finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = (View) finder.findRequiredView(source, R.id.img_follow, "field 'imgFollow'");
        target.imgFollow = (ImageView) finder.castView(view, R.id.img_follow, "field 'imgFollow'");
        view = (View) finder.findRequiredView(source, R.id.txt_follow, "field 'txtFollow'");
        target.txtFollow = (TextView) finder.castView(view, R.id.txt_follow, "field 'txtFollow'");
        view = (View) finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
        target.btnFollow = (LinearLayout) finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    }

    public void reset(T target) {
        target.imgAvatar = null;
        target.txtName = null;
        target.imgFollow = null;
        target.txtFollow = null;
        target.btnFollow = null;
    }
}
