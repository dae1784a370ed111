/*
 * Binds the fragment_guide_sex layout, whose LinearLayout root holds a RadioGroup and two
 * RadioButtons. The inflate overloads create the layout and pass its root to bind. bind finds each
 * view by id and constructs the binding only when all three exist. The first missing view makes
 * bind throw with that view's resource name.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class FragmentGuideSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioGroup sexGroup;

  /**
   * Only stores views that bind has already found. rbBoy and rbGirl share a type, so swapping them
   * in the call would compile but would cross the fields.
   */
  private FragmentGuideSexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbBoy,
      @NonNull RadioButton rbGirl, @NonNull RadioGroup sexGroup) {
    this.rootView = rootView;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.sexGroup = sexGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. If attachToParent is
    // true, the caller must pass a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_guide_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The buttons are looked up before the group. If rbBoy is missing, the exception names rbBoy
    // even when rbGirl and sexGroup are absent too.
    missingId: {
      id = R.id.rbBoy;
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rbGirl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.sexGroup;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentGuideSexBinding((LinearLayout) rootView, rbBoy, rbGirl, sexGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
