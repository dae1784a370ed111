/*
 * Binds the view_scan_item_text layout, a LinearLayout root with two ImageViews, loading and
 * resultIv, and a TextView titleTv. bind finds them by id in that order and builds the binding
 * only when all three exist; the inflate overloads inflate the layout and then call bind.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ViewScanItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final TextView titleTv;

  private ViewScanItemTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView loading,
      @NonNull ImageView resultIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.loading = loading;
    this.resultIv = resultIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.view_scan_item_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.resultIv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      // If loading and resultIv exist but titleTv does not, the break here leaves id as the id of
      // titleTv for the message.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewScanItemTextBinding((LinearLayout) rootView, loading, resultIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of the first absent view; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
