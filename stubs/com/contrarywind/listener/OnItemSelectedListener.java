/* Stand-in for Android-PickerView's wheel listener (not served by the registry): told the index a
 * user settles a WheelView on. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
