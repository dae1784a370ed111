/*
 * Binds the views of R.layout.bottom_sheet_high_train_close_tip to typed fields: a description
 * text, three buttons, a title text, a title image and a RelativeLayout, all under a FrameLayout
 * root. inflate creates the layout and hands it to bind, which can also be called on a view
 * inflated elsewhere. bind resolves all seven children by ID and builds the binding only when each
 * is present. Otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class BottomSheetHighTrainCloseTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final Button noBtn;

  /**
   * noBtn2 has its own ID, separate from noBtn, so the two buttons are distinct views that are
   * found and checked independently.
   */
  @NonNull
  public final Button noBtn2;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  private BottomSheetHighTrainCloseTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descTv, @NonNull Button noBtn, @NonNull Button noBtn2, @NonNull Button okBtn,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull ImageView titleBg) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.noBtn = noBtn;
    this.noBtn2 = noBtn2;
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
  public static BottomSheetHighTrainCloseTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root's XML layout params have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHighTrainCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, and attachment is done by the explicit addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_high_train_close_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHighTrainCloseTipBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can report
    // exactly which one was missing.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.noBtn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.noBtn2;
      Button noBtn2 = ViewBindings.findChildViewById(rootView, id);
      // Checked after noBtn, so if both buttons are absent only noBtn is named in the exception.
      if (noBtn2 == null) {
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

      // Reached only after all seven lookups returned views. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new BottomSheetHighTrainCloseTipBinding((FrameLayout) rootView, descTv, noBtn, noBtn2,
          okBtn, rootLayout, title, titleBg);
    }
    // getResourceName gives "package:type/entry". For example, a missing titleBg yields a message
    // ending in ":id/titleBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
