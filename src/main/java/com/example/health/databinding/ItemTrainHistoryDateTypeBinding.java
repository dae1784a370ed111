/*
 * Inflates or wraps the item_train_history_date_type layout and exposes its root RelativeLayout
 * and one TextView. inflate creates the tree and passes it to bind, which checks the single child
 * directly.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ItemTrainHistoryDateTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  private ItemTrainHistoryDateTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainHistoryDateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainHistoryDateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent is used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_train_history_date_type, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainHistoryDateTypeBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block is needed; the id goes straight into the
    // exception message when the lookup fails.
    int id = R.id.dateTv;
    TextView dateTv = ViewBindings.findChildViewById(rootView, id);
    if (dateTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a RelativeLayout for this cast.
    return new ItemTrainHistoryDateTypeBinding((RelativeLayout) rootView, dateTv);
  }
}
