// Stand-in for the kankan wheel widget (not served by any registry): only the members this app uses.
package kankan.wheel.widget;

/**
 * Told each time the wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
