// Stand-in for the kankan wheel widget (not served by any registry): only the members this app uses.
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Rows are the items' text.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
