/*
 * Binds the views of R.layout.bottom_sheet_pelvic_floor_muscles_test_result to typed fields: two
 * buttons and three TextViews under a FrameLayout root. inflate builds the layout and passes it to
 * bind, and bind can also wrap a view inflated elsewhere. bind requires all five IDs to be present
 * and throws, naming the first missing one, instead of returning a partial binding.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class BottomSheetPelvicFloorMusclesTestResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button againBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * Although named like a button, this view is typed as TextView, so a Button in the layout would
   * still bind. Callers get only the TextView API through this field.
   */
  @NonNull
  public final TextView viewHistoryBtn;

  private BottomSheetPelvicFloorMusclesTestResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button againBtn, @NonNull Button saveBtn, @NonNull TextView timeTv,
      @NonNull TextView title, @NonNull TextView viewHistoryBtn) {
    this.rootView = rootView;
    this.againBtn = againBtn;
    this.saveBtn = saveBtn;
    this.timeTv = timeTv;
    this.title = title;
    this.viewHistoryBtn = viewHistoryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPelvicFloorMusclesTestResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPelvicFloorMusclesTestResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_pelvic_floor_muscles_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPelvicFloorMusclesTestResultBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so the failure path knows which view was missing.
    int id;
    missingId: {
      id = R.id.againBtn;
      Button againBtn = ViewBindings.findChildViewById(rootView, id);
      if (againBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewHistoryBtn;
      TextView viewHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryBtn == null) {
        break missingId;
      }

      // Only runs after all five lookups returned views. A root that is not a FrameLayout makes
      // the cast throw ClassCastException.
      return new BottomSheetPelvicFloorMusclesTestResultBinding((FrameLayout) rootView, againBtn,
          saveBtn, timeTv, title, viewHistoryBtn);
    }
    // Yields the "package:type/entry" name. For example, a missing saveBtn produces a message
    // ending in ":id/saveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
