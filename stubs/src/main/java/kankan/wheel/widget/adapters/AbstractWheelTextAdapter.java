// Stand-in for the kankan wheel widget (not served by any registry): only the members this app uses.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are text: the centre row in the text colour, the others in the unselected colour.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * Item resource meaning "a plain TextView made in code".
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * Text resource meaning "the item view itself is the TextView".
     */
    protected static final int NO_RESOURCE = 0;

    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    private static final int DEFAULT_TEXT_SIZE = 18;

    private int textColor = DEFAULT_TEXT_COLOR;
    private int unSelectTextColor = DEFAULT_TEXT_COLOR;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        inflater = LayoutInflater.from(context);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    /**
     * Hook to style the centre row's text.
     */
    public void SelectTextView(TextView textView) {
    }

    /**
     * Hook to style the other rows' text.
     */
    public void unSelectTextView(TextView textView) {
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent, boolean selected) {
        if (convertView == null) {
            convertView = newItemView(parent);
        }
        TextView textView = itemTextResourceId == NO_RESOURCE
                ? (TextView) convertView : (TextView) convertView.findViewById(itemTextResourceId);
        // An index outside 0 to getItemsCount() - 1 reaches getItemText here unchecked, unlike the
        // kankan adapter, which returns null for such an index.
        textView.setText(getItemText(index));
        if (selected) {
            textView.setTextColor(textColor);
            SelectTextView(textView);
        } else {
            textView.setTextColor(unSelectTextColor);
            unSelectTextView(textView);
        }
        return convertView;
    }

    private View newItemView(ViewGroup parent) {
        if (itemResourceId != TEXT_VIEW_ITEM_RESOURCE) {
            return inflater.inflate(itemResourceId, parent, false);
        }
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setLines(1);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /**
     * Makes the wheels showing this adapter reload their rows.
     */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }
}
