/*
 * Inflates or wraps the item_pelvic_floor_muscles_history_list layout and exposes its root
 * LinearLayout and two TextViews. inflate creates the view tree with attachToRoot false,
 * optionally adds it to the parent, and passes it to bind. bind finds dateTv and then timeTv, and
 * throws with the resource name of the first one absent.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ItemPelvicFloorMusclesHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView timeTv;

  private ItemPelvicFloorMusclesHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelvicFloorMusclesHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelvicFloorMusclesHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root for bind; the parent is used only to build
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_pelvic_floor_muscles_history_list, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelvicFloorMusclesHistoryListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // Reached only when dateTv was found, so a failure here reports timeTv.
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemPelvicFloorMusclesHistoryListBinding((LinearLayout) rootView, dateTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
