/*
 * Binds the views of R.layout.bottom_sheet_notify_time to typed fields: a MyTimeWheelView, two
 * buttons, a title text, a title image and a RelativeLayout, all under a FrameLayout root. inflate
 * builds the layout and delegates to bind. bind looks up the six children by ID in a fixed order
 * and either returns a binding whose fields are all non-null or throws, naming the first missing
 * ID.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.MyTimeWheelView;

public final class BottomSheetNotifyTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's MyTimeWheelView and found under the ID birthdayView. The layout must
   * declare a view of that class with that ID, or binding fails.
   */
  @NonNull
  public final MyTimeWheelView birthdayView;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  private BottomSheetNotifyTimeBinding(@NonNull FrameLayout rootView,
      @NonNull MyTimeWheelView birthdayView, @NonNull Button noBtn, @NonNull Button okBtn,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull ImageView titleBg) {
    this.rootView = rootView;
    this.birthdayView = birthdayView;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.rootLayout = rootLayout;
    this.title = title;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params because attach is false here. Attachment happens
    // in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_notify_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotifyTimeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so an early break leaves it naming the view that was absent.
    int id;
    missingId: {
      id = R.id.birthdayView;
      MyTimeWheelView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.noBtn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // Only reached if all six views were found. The root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new BottomSheetNotifyTimeBinding((FrameLayout) rootView, birthdayView, noBtn, okBtn,
          rootLayout, title, titleBg);
    }
    // Converts the ID to its "package:type/entry" name. If birthdayView is missing, for example,
    // the message ends in ":id/birthdayView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
