/*
 * Wraps the pickerview_time_custom_options layout, exposing its LinearLayout root and two
 * WheelView children. bind finds hour and then minute by id, reuses the root as timepicker, and
 * builds the binding; both inflate overloads end in bind, and any absent child makes bind throw
 * instead of returning.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.example.health.R;

public final class PickerviewTimeCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout timepicker;

  private PickerviewTimeCustomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull LinearLayout timepicker) {
    this.rootView = rootView;
    this.hour = hour;
    this.minute = minute;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewTimeCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewTimeCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.pickerview_time_custom_options, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewTimeCustomOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      // No lookup here, so timepicker cannot be missing; the cast fails with ClassCastException
      // for a root that is not a LinearLayout.
      LinearLayout timepicker = (LinearLayout) rootView;

      return new PickerviewTimeCustomOptionsBinding((LinearLayout) rootView, hour, minute,
          timepicker);
    }
    // Reached only by a break; id is the id of hour if hour is absent, otherwise the id of minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
