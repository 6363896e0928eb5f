/*
 * Base for picture grids that own a fixed, ordered set of image slots inside one container view.
 * Subclasses register their ImageViews with addImageView. reset hides the container and puts a
 * loading image in each slot, and init shows it and loads URLs into the slots by position.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter.control;

import android.view.View;
import android.widget.ImageView;

import cn.fennenia.wqb.R;

import com.renrora.incubator.image.ImageManager;

import java.util.ArrayList;

public abstract class BasePictureControl {
    ArrayList<ImageView> mImageViewArrayList = new ArrayList<>();

    protected void addImageView(ImageView _iv) {
        mImageViewArrayList.add(_iv);
    }

    public abstract View getView();

    /**
     * 重置图片样式
     */
    public void reset() {
        getView().setVisibility(View.INVISIBLE);
        for (ImageView iv : mImageViewArrayList) {
            iv.setImageResource(R.drawable.icon_loading);
        }
    }

    /**
     * 初始化显示数据
     */
    public void init(ArrayList<String> list) {
        getView().setVisibility(View.VISIBLE);

        if (list != null) {
            int size = list.size();
            // Extra URLs are ignored: 7 URLs on a 5-slot control load only the first 5. With 2
            // URLs on 3 slots, the third keeps its previous image, and a null list only makes the
            // view visible.
            if(size > mImageViewArrayList.size()) {
                size = mImageViewArrayList.size();
            }
            for (int i = 0; i < size; i++) {
                ImageManager.loadDefault(getView().getContext(), list.get(i), mImageViewArrayList.get(i),R.drawable.icon_error);
            }
        }
    }
}
