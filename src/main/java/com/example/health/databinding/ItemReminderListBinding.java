/*
 * Inflates or wraps the item_reminder_list layout and exposes its root RelativeLayout, one
 * ImageView and one TextView. inflate builds the view tree with attachToRoot false, optionally
 * adds it to the parent, and calls bind. bind finds delBtn and then timeTv, and throws with the
 * resource name of the first view it cannot find.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ItemReminderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView timeTv;

  private ItemReminderListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the returned view is the layout root; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_reminder_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      // Only reached when delBtn exists, so a failure here always reports timeTv.
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or the cast throws.
      return new ItemReminderListBinding((RelativeLayout) rootView, delBtn, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
