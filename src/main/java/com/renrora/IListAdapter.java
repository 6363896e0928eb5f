package com.renrora;

import android.widget.ListAdapter;

import java.util.List;

/**
 * A list adapter whose rows can be cleared and appended to.
 */
public interface IListAdapter<T> extends ListAdapter {

    void clear();

    void addList(List<T> list);

    void notifyDataSetChanged();
}
