/*
 * Inflates the six-picture item layout into the given parent and binds its six image views. It
 * then registers them in order with the base picture control, so image slots one to six map to
 * mImg1 through mImg6.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;

public class ShowPicture6Control extends BasePictureControl {
    View view;
    @InjectView(R.id.img_1)
    ImageView mImg1;
    @InjectView(R.id.img_2)
    ImageView mImg2;
    @InjectView(R.id.img_3)
    ImageView mImg3;
    @InjectView(R.id.img_4)
    ImageView mImg4;
    @InjectView(R.id.img_5)
    ImageView mImg5;
    @InjectView(R.id.img_6)
    ImageView mImg6;


    public ShowPicture6Control(ViewGroup viewGroup) {
        // Inflated with attachToRoot false and added on the next line, so the parent's layout
        // params apply and the view is attached once.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_show_item_picture_6, viewGroup, false);
        viewGroup.addView(view);
        // Binding must come before the addImageView calls, because the six fields are null until
        // inject runs.
        ButterKnife.inject(this, view);
        addImageView(mImg1);
        addImageView(mImg2);
        addImageView(mImg3);
        addImageView(mImg4);
        addImageView(mImg5);
        addImageView(mImg6);
    }

    @Override
    public View getView() {
        return view;
    }

}
