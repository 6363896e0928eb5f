/*
 * Three-image picture control that builds its layout inside the container passed in and exposes
 * three slots to BasePictureControl.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;

public class ShowPicture3Control extends BasePictureControl {

    View view;
    public ShowPicture3Control(ViewGroup _viewGroup) {
        view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.adapter_show_item_picture_3, _viewGroup, false);
        _viewGroup.addView(view);
        // Fields must be injected before they are registered. The three slots are then added in
        // order, so two URLs passed to init fill only mImg1 and mImg2.
        ButterKnife.inject(this,view);

        addImageView(mImg1);
        addImageView(mImg2);
        addImageView(mImg3);
    }

    @InjectView(R.id.img_1)
    ImageView mImg1;
    @InjectView(R.id.img_2)
    ImageView mImg2;
    @InjectView(R.id.img_3)
    ImageView mImg3;


    @Override
    public View getView() {
        return view;
    }


}
