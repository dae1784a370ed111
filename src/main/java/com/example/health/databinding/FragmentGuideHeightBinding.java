/*
 * Gives typed access to the eleven child views of the fragment_guide_height layout under a
 * LinearLayout root. These are two BooheeRuler views with text views and LinearLayouts for height
 * and weight, plus a RelativeLayout for height and the back and next controls. The inflate
 * overloads create the layout and delegate to bind. bind resolves every id before it calls the
 * private constructor, so no field is ever null. A missing view ends bind with a
 * NullPointerException that names the view.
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

import wellera.ruler.BooheeRuler;

public final class FragmentGuideHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currentHeightTv;

  @NonNull
  public final TextView currentWeightTv;

  @NonNull
  public final RelativeLayout heightLayout;

  /**
   * heightRuler and weightRuler share the BooheeRuler type, so only their ids keep them apart.
   */
  @NonNull
  public final BooheeRuler heightRuler;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final LinearLayout heightTvLayout;

  @NonNull
  public final RelativeLayout nextBtn;

  @NonNull
  public final BooheeRuler weightRuler;

  @NonNull
  public final TextView weightTv;

  @NonNull
  public final LinearLayout weightTvLayout;

  /**
   * Several parameters share a type: four TextViews, two BooheeRulers, two LinearLayouts and two
   * RelativeLayouts. The argument order in bind is therefore the only thing that keeps each field
   * on the view its name suggests.
   */
  private FragmentGuideHeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView currentHeightTv, @NonNull TextView currentWeightTv,
      @NonNull RelativeLayout heightLayout, @NonNull BooheeRuler heightRuler,
      @NonNull TextView heightTv, @NonNull LinearLayout heightTvLayout,
      @NonNull RelativeLayout nextBtn, @NonNull BooheeRuler weightRuler,
      @NonNull TextView weightTv, @NonNull LinearLayout weightTvLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.currentHeightTv = currentHeightTv;
    this.currentWeightTv = currentWeightTv;
    this.heightLayout = heightLayout;
    this.heightRuler = heightRuler;
    this.heightTv = heightTv;
    this.heightTvLayout = heightTvLayout;
    this.nextBtn = nextBtn;
    this.weightRuler = weightRuler;
    this.weightTv = weightTv;
    this.weightTvLayout = weightTvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. That is the view bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_guide_height, parent, false);
    // A true flag with a null parent cannot be attached, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideHeightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The order of the eleven lookups decides which id is reported. If both heightRuler and
    // weightRuler are missing, only heightRuler is named, because its lookup comes first.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.currentHeightTv;
      TextView currentHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (currentHeightTv == null) {
        break missingId;
      }

      id = R.id.currentWeightTv;
      TextView currentWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (currentWeightTv == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.heightRuler;
      // The type BooheeRuler is inferred for this lookup, so a view with this id but another class
      // throws a ClassCastException instead of reaching the null check.
      BooheeRuler heightRuler = ViewBindings.findChildViewById(rootView, id);
      if (heightRuler == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.heightTvLayout;
      LinearLayout heightTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightTvLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      RelativeLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.weightRuler;
      BooheeRuler weightRuler = ViewBindings.findChildViewById(rootView, id);
      if (weightRuler == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.weightTvLayout;
      LinearLayout weightTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightTvLayout == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast requires a LinearLayout root.
      return new FragmentGuideHeightBinding((LinearLayout) rootView, backBtn, currentHeightTv,
          currentWeightTv, heightLayout, heightRuler, heightTv, heightTvLayout, nextBtn,
          weightRuler, weightTv, weightTvLayout);
    }
    // The resource name looks like package:id/entry. For example, a missing weightTv yields
    // "Missing required view with ID: " followed by that name, ending in ":id/weightTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
