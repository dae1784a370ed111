/*
 * Binds the fragment_guide_qa layout, whose RelativeLayout root holds a back ImageView, a
 * RecyclerView and a RelativeLayout top section. The inflate overloads create the layout and hand
 * the root to bind. bind resolves all three ids and builds the binding only when each one exists,
 * otherwise it throws naming the first id that was not found.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class FragmentGuideQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Only the RecyclerView is bound here; the binding sets no adapter or layout manager, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView rlvQA;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentGuideQaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView rlvQA, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rlvQA = rlvQA;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back, with parent used only for
    // layout params. The step after it attaches by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideQaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Searches backBtn, rlvQA, then topLayout, and stops at the first one missing. For example, a
    // layout without rlvQA reports rlvQA, and topLayout is never searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rlvQA;
      RecyclerView rlvQA = ViewBindings.findChildViewById(rootView, id);
      if (rlvQA == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast requires that exact root type in the layout.
      return new FragmentGuideQaBinding((RelativeLayout) rootView, backBtn, rlvQA, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
