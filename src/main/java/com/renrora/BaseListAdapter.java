/*
 * Rows live in one list owned by the adapter. The mutators change it without notifying, so callers
 * must call notifyDataSetChanged afterwards for the list view to redraw. Subclasses supply a
 * holder for each new row view and fill it per position.
 */
package com.renrora;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over an ArrayList of rows. getView creates a holder through onCreateViewHolder, keeps it
 * in the row's tag for reuse, and binds it through onBindViewHolder.
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ViewHolder> extends BaseAdapter implements IListAdapter<T> {

    private ArrayList<T> mList = new ArrayList<>();

    protected abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, int position);

    /**
     * Returns the live list, not a copy; changes made through it show after the next
     * notifyDataSetChanged.
     */
    public ArrayList<T> getList() {
        return mList;
    }

    @Override
    public void addList(List<T> list) {
        mList.addAll(list);
    }

    public void add(T item) {
        mList.add(item);
    }

    /**
     * Returns the removed row; a position out of range throws IndexOutOfBoundsException.
     */
    public T remove(int position) {
        return mList.remove(position);
    }

    @Override
    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when rows are removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        } else {
            // A recycled row already carries its holder in its tag, so no new holder or injection
            // is needed.
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public static class ViewHolder {
        public final View itemView;

        /**
         * Binds the subclass's @InjectView fields here, so its field initializers can use them.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.inject(this, itemView);
        }
    }
}
