/*
 * Shows a list of label strings. Tapping one opens SearchActivity, with the label text sent in the
 * "search" extra.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fennenia.wangqiubang.tennisshow.activity.SearchActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;

public class LableAdapter extends BaseListAdapter<String, LableAdapter.ViewHolder> {


    Activity activity;

    public LableAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_label, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The label TextView is looked up by hand at creation, so binding only sets text and the
        // click handler.
        viewHolder.name = (TextView) view.findViewById(R.id.name);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        String name = getItem(position);
        holder.name.setText(name);
        // The lambda captures this item's string, so a tap searches the label that was bound last
        // to this row.
        holder.itemView.setOnClickListener((v) -> {
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("search", name);
            activity.startActivity(intent);
        });
    }

    class ViewHolder extends BaseListAdapter.ViewHolder {
        View itemView;
        TextView name;

        /**
         * Keeps the row view in its own field, which the click handler in onBindViewHolder uses.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
