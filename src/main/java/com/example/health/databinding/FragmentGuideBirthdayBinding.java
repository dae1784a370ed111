/*
 * Binds the three child views of the fragment_guide_birthday layout under a LinearLayout root: a
 * back ImageView, a GuideBirthdayWheelView and a RelativeLayout used as the next control. The
 * inflate overloads create the layout and pass its root to bind. bind finds each child by id and
 * builds the binding only when all three exist, so no field is null.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.GuideBirthdayWheelView;

public final class FragmentGuideBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final GuideBirthdayWheelView birthdayView;

  @NonNull
  public final RelativeLayout nextBtn;

  /**
   * Assigns the views in the order bind passes them and does not check them.
   */
  private FragmentGuideBirthdayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull GuideBirthdayWheelView birthdayView, @NonNull RelativeLayout nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.birthdayView = birthdayView;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBirthdayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run as backBtn, birthdayView, then nextBtn. If backBtn is found but birthdayView is
    // not, id is left at R.id.birthdayView and nextBtn is never searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      GuideBirthdayWheelView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      RelativeLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new FragmentGuideBirthdayBinding((LinearLayout) rootView, backBtn, birthdayView,
          nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
