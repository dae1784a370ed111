/*
 * Binds the item_basis_train_list layout, a LinearLayout holding an ImageView, a
 * QMUIRadiusImageView and three TextViews, to typed fields. Instances come from the inflate
 * overloads or from bind on a row that is already inflated. bind resolves the five children in the
 * order descBtn, descTv, icon, repeatTv, title and returns only when all of them are present.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemBasisTrainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final TextView title;

  private ItemBasisTrainListBinding(@NonNull LinearLayout rootView, @NonNull ImageView descBtn,
      @NonNull TextView descTv, @NonNull QMUIRadiusImageView icon, @NonNull TextView repeatTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descBtn = descBtn;
    this.descTv = descTv;
    this.icon = icon;
    this.repeatTv = repeatTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasisTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_* attributes; for a row that is added to a
    // list, the three-argument form with that list as parent and attachToParent false keeps those
    // attributes without attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasisTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basis_train_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasisTrainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a layout lacking repeatTv leaves the block at its null
      // check with id equal to R.id.repeatTv, and the message names repeatTv even though descBtn,
      // descTv and icon were already found.
      id = R.id.descBtn;
      ImageView descBtn = ViewBindings.findChildViewById(rootView, R.id.descBtn);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icon;
      QMUIRadiusImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, R.id.repeatTv);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemBasisTrainListBinding((LinearLayout) rootView, descBtn, descTv, icon, repeatTv,
          title);
    }
    // getResourceName turns the recorded ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
