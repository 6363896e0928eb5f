/*
 * Single-image variant of BasePictureControl whose inflated layout is attached to the given
 * container as soon as the control is built.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;

public class ShowPicture1Control extends BasePictureControl {

    View view;
    public ShowPicture1Control(ViewGroup _viewGroup) {
        view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.adapter_show_item_picture_1, _viewGroup, false);
        _viewGroup.addView(view);
        // Injection has to come before addImageView, otherwise a null mImg1 would be registered as
        // the only slot.
        ButterKnife.inject(this,view);

        addImageView(mImg1);
    }

    @InjectView(R.id.img_1)
    ImageView mImg1;


    @Override
    public View getView() {
        return view;
    }


}
