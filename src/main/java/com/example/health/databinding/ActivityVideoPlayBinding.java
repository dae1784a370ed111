/*
 * Binds the inflated activity_video_play layout, rooted in a RelativeLayout, to a back ImageView
 * and a MyVideo view. Callers obtain it from inflate on R.layout.activity_video_play or from bind
 * on an existing view. bind either returns a binding with both fields set or throws for the first
 * id it cannot find.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.MyVideo;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MyVideo jzVideo;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull MyVideo jzVideo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; if attachToParent is true, the parent, which must then be
    // non-null, adds it next.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      // MyVideo is cast from the generic lookup, so the view under jzVideo must be that class or a
      // subclass, or assignment throws ClassCastException.
      MyVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((RelativeLayout) rootView, backBtn, jzVideo);
    }
    // The message names the first id not found, checked in the order backBtn then jzVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
