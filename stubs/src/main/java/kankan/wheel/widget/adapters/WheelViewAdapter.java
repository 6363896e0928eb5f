// Stand-in for the kankan wheel widget (not served by any registry): the adapter a WheelView draws from.
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * The view of row index; selected is true for the centre row.
     */
    View getItem(int index, View convertView, ViewGroup parent, boolean selected);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
