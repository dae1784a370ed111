/*
 * Gives typed access to the guide_pickerview_custom_options layout, a RelativeLayout holding three
 * WheelView pickers and a TextView. The inflate overloads inflate the layout and pass the result
 * to bind, which looks up each child by ID and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.example.health.R;

public final class GuidePickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView dayTip;

  @NonNull
  public final WheelView month;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout timepicker;

  @NonNull
  public final WheelView year;

  private GuidePickerviewCustomOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView day, @NonNull TextView dayTip, @NonNull WheelView month,
      @NonNull RelativeLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.dayTip = dayTip;
    this.month = month;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayTip;
      TextView dayTip = ViewBindings.findChildViewById(rootView, R.id.dayTip);
      if (dayTip == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        break missingId;
      }

      // Not looked up by ID, because findChildViewById searches only beneath rootView and would
      // never match an ID on the root itself; the root is cast directly, and no id is recorded
      // because this step cannot reach the missing-ID exit.
      RelativeLayout timepicker = (RelativeLayout) rootView;

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as timepicker, so getRoot()
      // and the timepicker field return the same RelativeLayout.
      return new GuidePickerviewCustomOptionsBinding((RelativeLayout) rootView, day, dayTip, month,
          timepicker, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
