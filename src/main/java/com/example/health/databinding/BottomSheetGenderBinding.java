/*
 * Holds typed references to the views of R.layout.bottom_sheet_gender, which has a FrameLayout
 * root, two radio buttons, a radio group, two buttons, a title text, a title image and a
 * RelativeLayout. Callers either call inflate, which builds the layout and passes it to bind, or
 * call bind on a view they have already inflated. bind looks up every child by ID and either
 * returns a complete binding or throws, so each public field is non-null whenever an instance
 * exists.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class BottomSheetGenderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it receives to FrameLayout, so a
   * layout whose root is some other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton manRB;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final RadioButton womanRB;

  private BottomSheetGenderBinding(@NonNull FrameLayout rootView, @NonNull RadioButton manRB,
      @NonNull Button noBtn, @NonNull Button okBtn, @NonNull RadioGroup rbGroup,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull ImageView titleBg,
      @NonNull RadioButton womanRB) {
    this.rootView = rootView;
    this.manRB = manRB;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.rbGroup = rbGroup;
    this.rootLayout = rootLayout;
    this.title = title;
    this.titleBg = titleBg;
    this.womanRB = womanRB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attach is forced to
    // false and done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGenderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left early it holds the ID of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.manRB;
      RadioButton manRB = ViewBindings.findChildViewById(rootView, id);
      if (manRB == null) {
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

      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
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

      id = R.id.womanRB;
      RadioButton womanRB = ViewBindings.findChildViewById(rootView, id);
      if (womanRB == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new BottomSheetGenderBinding((FrameLayout) rootView, manRB, noBtn, okBtn, rbGroup,
          rootLayout, title, titleBg, womanRB);
    }
    // getResourceName yields "package:type/entry". For example, if noBtn is absent the message
    // ends in ":id/noBtn". Lookups run in a fixed order, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
