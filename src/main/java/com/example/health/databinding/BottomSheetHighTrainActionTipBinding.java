/*
 * Binds the views of R.layout.bottom_sheet_high_train_action_tip to typed fields: three TextViews,
 * a CardView, a Lottie animation view and one button, all under a FrameLayout root. inflate builds
 * the layout and passes it to bind. bind searches for the six children by ID in a fixed order and
 * either returns a binding with every field set or throws, naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.health.R;

public final class BottomSheetHighTrainActionTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CardView lottieLayout;

  /**
   * This is a Lottie LottieAnimationView, so the caller sets its animation and drives playback
   * through that library's API.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView timeTv;

  private BottomSheetHighTrainActionTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descTv, @NonNull CardView lottieLayout,
      @NonNull LottieAnimationView lottieView, @NonNull TextView nameTv, @NonNull Button okBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.lottieLayout = lottieLayout;
    this.lottieView = lottieView;
    this.nameTv = nameTv;
    this.okBtn = okBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHighTrainActionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container to resolve its XML layout params
    // against and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHighTrainActionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attach lets the inflater compute layout params without
    // adding the view. The addView that follows needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_high_train_action_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHighTrainActionTipBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after an early break it identifies the view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.lottieLayout;
      CardView lottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Runs only when all six lookups found a view. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new BottomSheetHighTrainActionTipBinding((FrameLayout) rootView, descTv, lottieLayout,
          lottieView, nameTv, okBtn, timeTv);
    }
    // The exception message uses the "package:type/entry" resource name. A missing okBtn, for
    // example, gives a message ending in ":id/okBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
