/*
 * Feeds the bottom sticker bar with one square image per sticker in the list. The rows are plain
 * ImageViews built in code. A recycled view is reused and only has its drawable replaced.
 */
package com.renrora.sticker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrora.sticker.model.Addon;

import java.util.List;

/**
 * 底部贴图工具栏: one thumbnail per sticker.
 */
public class StickerToolAdapter extends BaseAdapter {

    private Context context;
    private List<Addon> addons;

    public StickerToolAdapter(Context context, List<Addon> addons) {
        this.context = context;
        this.addons = addons;
    }

    @Override
    public int getCount() {
        return addons.size();
    }

    @Override
    public Addon getItem(int position) {
        return addons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be an ImageView made by this method.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            imageView = new ImageView(context);
            // A 64 dp square; with density 3.0 this is 192 px, and the 8 dp padding below is 24 px
            // on each side.
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (64 * density), (int) (64 * density)));
            int padding = (int) (8 * density);
            imageView.setPadding(padding, padding, padding, padding);
        }
        // Addon builds a new drawable on each call, so rebinding never shares one drawable between
        // two views.
        imageView.setImageDrawable(getItem(position).getDrawable());
        return imageView;
    }
}
