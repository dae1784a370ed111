/*
 * Holds typed references to the guide scan layout's root RelativeLayout and five of its child
 * views. inflate builds the view tree from the layout, optionally attaches it, and passes it to
 * bind. bind resolves each child by id and either returns a fully populated binding or throws, so
 * a binding instance never has a null field.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ActivityGuideScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView scanBg;

  @NonNull
  public final QMUIFrameLayout scanLayout;

  @NonNull
  public final ImageView scanView;

  @NonNull
  public final TextView titleTv;

  private ActivityGuideScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView scanBg,
      @NonNull QMUIFrameLayout scanLayout, @NonNull ImageView scanView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.scanBg = scanBg;
    this.scanLayout = scanLayout;
    this.scanView = scanView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; adding is
    // done afterward, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideScanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in a fixed order, so when several are missing only the first is reported: if
    // scanBg and titleTv are both absent, the message names scanBg.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.scanBg;
      ImageView scanBg = ViewBindings.findChildViewById(rootView, id);
      if (scanBg == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      QMUIFrameLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scanView;
      ImageView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityGuideScanBinding((RelativeLayout) rootView, itemLayout, scanBg, scanLayout,
          scanView, titleTv);
    }
    // getResourceName yields the full package:id/entry form, which is appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
