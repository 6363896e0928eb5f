/*
 * Shows report reasons as a single-choice list. defaultPosition holds the chosen index: the row at
 * that index gets the selected icon and every other row the unselected one. Tapping a row moves
 * defaultPosition to it and rebinds all rows. getSelectText returns the reason string at the
 * current index.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

/**
 * 举报原因 单选列表adapter。
 */
public class ReportAdapter extends BaseListAdapter<String, ReportAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first reason counts as selected until the user taps another row.
     */
    int defaultPosition = 0;

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_place, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflateView);
        viewHolder.name = (TextView) inflateView.findViewById(2131624450);
        viewHolder.imgSelect = (ImageView) inflateView.findViewById(R.id.imgSelect);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (defaultPosition == i) {
            viewHolder.imgSelect.setBackgroundResource(R.drawable.ic_report_select);
        } else {
            viewHolder.imgSelect.setBackgroundResource(R.drawable.ic_report_no_select);
        }
        viewHolder.name.setText(getItem(i));
        viewHolder.itemView.setOnClickListener(view -> {
            defaultPosition = i;
            // Rebinding every row removes the selected icon from the previously chosen row and
            // shows it on the new one.
            notifyDataSetChanged();
        });
    }

    public String getSelectText() {
        return getItem(defaultPosition);
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        View itemView;
        TextView name;
        ImageView imgSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
