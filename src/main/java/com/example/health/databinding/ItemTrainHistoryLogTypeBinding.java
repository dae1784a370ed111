/*
 * Inflates or wraps the item_train_history_log_type layout and exposes its root LinearLayout and
 * five descendants. One of them, dateTv, is typed only as View. inflate builds the view tree and
 * delegates to bind. bind resolves the five ids in a fixed order and throws, with the resource
 * name of the first one absent, before constructing anything. All fields are final and non-null
 * after construction.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemTrainHistoryLogTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods here, and any kind of view with
   * this id satisfies the lookup.
   */
  @NonNull
  public final View dateTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ItemTrainHistoryLogTypeBinding(@NonNull LinearLayout rootView, @NonNull View dateTv,
      @NonNull TextView durationTv, @NonNull QMUIRadiusImageView icon, @NonNull TextView nameTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.durationTv = durationTv;
    this.icon = icon;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainHistoryLogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainHistoryLogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not the parent, which bind expects.
    View root = inflater.inflate(R.layout.item_train_history_log_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainHistoryLogTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it. For example, if
      // dateTv and durationTv exist but icon does not, the exception names icon.
      id = R.id.dateTv;
      View dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.icon;
      QMUIRadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemTrainHistoryLogTypeBinding((LinearLayout) rootView, dateTv, durationTv, icon,
          nameTv, timeTv);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
