/* Stand-in for Android-PickerView's time-change callback (not served by the registry). */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
