/*
 * Five-image picture control whose constructor inflates the five-picture layout, appends it to the
 * container and registers five image slots with BasePictureControl.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.wqb.R;

public class ShowPicture5Control extends BasePictureControl {

    View view;
    public ShowPicture5Control(ViewGroup _viewGroup) {
        view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.adapter_show_item_picture_5, _viewGroup, false);
        _viewGroup.addView(view);
        // Injecting first is required because addImageView stores whatever the fields hold at that
        // moment. With eight URLs, init then loads the first five into mImg1 to mImg5 in this
        // order.
        ButterKnife.inject(this,view);

        addImageView(mImg1);
        addImageView(mImg2);
        addImageView(mImg3);
        addImageView(mImg4);
        addImageView(mImg5);
    }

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



    @Override
    public View getView() {
        return view;
    }


}
