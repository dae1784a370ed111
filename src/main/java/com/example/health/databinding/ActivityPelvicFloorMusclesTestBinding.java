/*
 * Gives typed access to the views of the activity_pelvic_floor_muscles_test layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and only then calls the private constructor, so every field of a returned binding is non-null.
 * getRoot returns the same view that bind received.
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

public final class ActivityPelvicFloorMusclesTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final RelativeLayout startBtn;

  @NonNull
  public final TextView timeTv;

  private ActivityPelvicFloorMusclesTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout rootLayout,
      @NonNull ImageView rotateView, @NonNull RelativeLayout startBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rootLayout = rootLayout;
    this.rotateView = rotateView;
    this.startBtn = startBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelvicFloorMusclesTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelvicFloorMusclesTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because an attaching
    // inflate would return the parent rather than the layout's root. The parent still supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pelvic_floor_muscles_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelvicFloorMusclesTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed; if
    // backBtn is found but rotateView is not, the exception names rotateView.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a searched child; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rotateView;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      RelativeLayout startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ActivityPelvicFloorMusclesTestBinding((LinearLayout) rootView, backBtn, rootLayout,
          rotateView, startBtn, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
