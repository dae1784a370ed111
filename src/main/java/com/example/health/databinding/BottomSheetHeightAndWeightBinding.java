/*
 * Binds the views of R.layout.bottom_sheet_height_and_weight to typed fields: two BooheeRuler
 * widgets, several TextViews, two RelativeLayouts, a LinearLayout, two buttons and a title image.
 * inflate creates the layout and delegates to bind. bind can also be called directly on an already
 * inflated tree. It resolves twelve children by ID in a fixed order and constructs the binding
 * only after every one is found. Otherwise it throws and names the missing ID. The root
 * FrameLayout is kept private behind getRoot, and the child references are public and final.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class BottomSheetHeightAndWeightBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentHeightTv;

  @NonNull
  public final RelativeLayout heightLayout;

  /**
   * heightRuler and weightRuler share the BooheeRuler type but have separate IDs, so each is
   * looked up on its own.
   */
  @NonNull
  public final BooheeRuler heightRuler;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final LinearLayout heightTvLayout;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final BooheeRuler weightRuler;

  private BottomSheetHeightAndWeightBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentHeightTv, @NonNull RelativeLayout heightLayout,
      @NonNull BooheeRuler heightRuler, @NonNull TextView heightTv,
      @NonNull LinearLayout heightTvLayout, @NonNull Button noBtn, @NonNull Button okBtn,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull ImageView titleBg,
      @NonNull TextView unitTv, @NonNull BooheeRuler weightRuler) {
    this.rootView = rootView;
    this.currentHeightTv = currentHeightTv;
    this.heightLayout = heightLayout;
    this.heightRuler = heightRuler;
    this.heightTv = heightTv;
    this.heightTvLayout = heightTvLayout;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.rootLayout = rootLayout;
    this.title = title;
    this.titleBg = titleBg;
    this.unitTv = unitTv;
    this.weightRuler = weightRuler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root's own layout params from
    // the XML unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attachment is done by the explicit addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_height_and_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeightAndWeightBinding bind(@NonNull View rootView) {
    // Before each lookup, id is updated to the ID being searched for. Breaking out of the labeled
    // block therefore leaves id pointing at the first view that was not found.
    int id;
    missingId: {
      id = R.id.currentHeightTv;
      TextView currentHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (currentHeightTv == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      // If both rulers are missing, heightRuler is the one reported, because it is checked before
      // weightRuler.
      id = R.id.heightRuler;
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

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.weightRuler;
      BooheeRuler weightRuler = ViewBindings.findChildViewById(rootView, id);
      if (weightRuler == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new BottomSheetHeightAndWeightBinding((FrameLayout) rootView, currentHeightTv,
          heightLayout, heightRuler, heightTv, heightTvLayout, noBtn, okBtn, rootLayout, title,
          titleBg, unitTv, weightRuler);
    }
    // The numeric ID is turned into its "package:type/entry" name. For example, a missing unitTv
    // produces a message ending in ":id/unitTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
