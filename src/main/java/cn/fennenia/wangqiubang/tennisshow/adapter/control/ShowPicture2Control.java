/*
 * Two-image picture control: inflates its layout, appends it to the supplied container and
 * registers two slots for BasePictureControl to fill.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;

public class ShowPicture2Control extends BasePictureControl {

    View view;
    public ShowPicture2Control(ViewGroup _viewGroup) {
        view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.adapter_show_item_picture_2, _viewGroup, false);
        _viewGroup.addView(view);
        ButterKnife.inject(this,view);


        // Registration order fixes slot order, so the first URL given to init lands in mImg1 and
        // the second in mImg2.
        addImageView(mImg1);
        addImageView(mImg2);
    }

    @InjectView(R.id.img_1)
    ImageView mImg1;
    @InjectView(R.id.img_2)
    ImageView mImg2;


    @Override
    public View getView() {
        return view;
    }


}
