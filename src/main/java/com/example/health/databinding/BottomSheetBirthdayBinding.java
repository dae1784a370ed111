/*
 * Binds the inflated bottom_sheet_birthday layout, rooted in a FrameLayout, to typed references
 * for six required views: a MyBirthdayWheelView, two Buttons, a RelativeLayout, a TextView and an
 * ImageView. inflate loads R.layout.bottom_sheet_birthday and passes the root to bind, which
 * checks each id in a fixed order. bind then either constructs the binding or throws for the first
 * missing view. Fields are final and set once in the private constructor, so a binding's
 * references never change after bind returns.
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
import com.example.health.ui.view.MyBirthdayWheelView;

public final class BottomSheetBirthdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBirthdayWheelView birthdayView;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button okBtn;

  /**
   * A RelativeLayout found among the root's descendants; it is not the FrameLayout root returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  private BottomSheetBirthdayBinding(@NonNull FrameLayout rootView,
      @NonNull MyBirthdayWheelView birthdayView, @NonNull Button noBtn, @NonNull Button okBtn,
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
  public static BottomSheetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; when attachToParent is true the
    // parent, which must then be non-null, adds it.
    View root = inflater.inflate(R.layout.bottom_sheet_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // skipping the constructor.
    missingId: {
      id = R.id.birthdayView;
      MyBirthdayWheelView birthdayView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups return non-null; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new BottomSheetBirthdayBinding((FrameLayout) rootView, birthdayView, noBtn, okBtn,
          rootLayout, title, titleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
