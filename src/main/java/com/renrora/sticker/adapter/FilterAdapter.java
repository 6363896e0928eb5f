/*
 * Feeds the bottom filter bar with one row per filter effect, built entirely in code. Each row has
 * a square thumbnail above a title. All rows show the same background bitmap passed in at
 * construction. The row whose position equals selectFilter gets a blue background and white text.
 * Calling setSelectFilter moves that highlight and redraws the bar.
 */
package com.renrora.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrora.sticker.effect.FilterEffect;

import java.util.List;

/**
 * 底部滤镜工具栏: the photo thumbnail and title of each filter; the selected one is highlighted.
 */
public class FilterAdapter extends BaseAdapter {

    private Context context;
    private List<FilterEffect> filters;
    /**
     * One bitmap shared by every row's thumbnail; it is never changed after construction.
     */
    private Bitmap background;
    /**
     * Starts at 0, the unfiltered photo.
     */
    private int selectFilter = 0;

    /**
     * The list is kept as given, so getCount and getItem follow later changes to it.
     */
    public FilterAdapter(Context context, List<FilterEffect> filters, Bitmap background) {
        this.context = context;
        this.filters = filters;
        this.background = background;
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
        // Forces the bar to rebind its visible rows, so the old row loses its highlight and the
        // new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public FilterEffect getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is assumed to be a LinearLayout built below, with the thumbnail as child
        // 0 and the title as child 1; the casts further down rely on that order.
        LinearLayout item = (LinearLayout) convertView;
        if (item == null) {
            float density = context.getResources().getDisplayMetrics().density;
            // Converts dp to pixels; with density 2.0 the thumbnail is 128 px square and the
            // padding is 8 px.
            int size = (int) (64 * density);
            int padding = (int) (4 * density);
            item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(padding, padding, padding, padding);
            ImageView thumbnail = new ImageView(context);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            item.addView(title, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ImageView) item.getChildAt(0)).setImageBitmap(background);
        TextView title = (TextView) item.getChildAt(1);
        title.setText(getItem(position).getTitle());
        boolean selected = position == selectFilter;
        // Fully transparent when not selected, so a recycled row that was highlighted is cleared.
        item.setBackgroundColor(selected ? 0xFF3F9FE0 : 0x00000000);
        title.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
        return item;
    }
}
