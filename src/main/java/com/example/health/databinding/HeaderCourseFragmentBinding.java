/*
 * Binds the header_course_fragment layout, whose RelativeLayout root holds a single
 * QMUIRadiusImageView exposed as bannerView. inflate builds the view tree and delegates to bind,
 * which either returns a binding or throws a NullPointerException naming bannerView's ID when that
 * view is absent.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class HeaderCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView bannerView;

  private HeaderCourseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; a
    // given parent only supplies LayoutParams until addView attaches the root, and attaching with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.header_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      QMUIRadiusImageView bannerView = ViewBindings.findChildViewById(rootView, R.id.bannerView);
      if (bannerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new HeaderCourseFragmentBinding((RelativeLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
