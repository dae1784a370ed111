/*
 * Inflates or wraps the item_purchasing_record_list layout and exposes its root RelativeLayout
 * together with seven descendants. Two of those descendants are LinearLayout containers and five
 * are TextViews. inflate builds the view tree, may add it to the given parent, and then calls
 * bind. bind looks up the seven ids in the order the fields are declared and only then calls the
 * private constructor. If a lookup fails, bind throws with that id's resource name, so no partly
 * filled binding can exist.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ItemPurchasingRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This container and the expireDateTv inside it are separate fields, so a caller can act on the
   * whole row or only on its text.
   */
  @NonNull
  public final LinearLayout expireDateLayout;

  @NonNull
  public final TextView expireDateTv;

  @NonNull
  public final TextView openTimeTv;

  /**
   * Held separately from openTimeTv, so the row and its text can be handled independently.
   */
  @NonNull
  public final LinearLayout openingTimeLayout;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView typeTv;

  private ItemPurchasingRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout expireDateLayout, @NonNull TextView expireDateTv,
      @NonNull TextView openTimeTv, @NonNull LinearLayout openingTimeLayout,
      @NonNull TextView orderNumTv, @NonNull TextView priceTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.expireDateLayout = expireDateLayout;
    this.expireDateTv = expireDateTv;
    this.openTimeTv = openTimeTv;
    this.openingTimeLayout = openingTimeLayout;
    this.orderNumTv = orderNumTv;
    this.priceTv = priceTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasingRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasingRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_purchasing_record_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // bind repeats all seven lookups on every call, so reusing one binding avoids repeating that
    // work.
    return bind(root);
  }

  @NonNull
  public static ItemPurchasingRecordListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the failing view. For
      // example, if expireDateLayout and expireDateTv are present but openTimeTv is missing, the
      // message names openTimeTv.
      id = R.id.expireDateLayout;
      LinearLayout expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.expireDateTv;
      TextView expireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTv == null) {
        break missingId;
      }

      id = R.id.openTimeTv;
      TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.openingTimeLayout;
      LinearLayout openingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (openingTimeLayout == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root must be a RelativeLayout
      // for the cast.
      return new ItemPurchasingRecordListBinding((RelativeLayout) rootView, expireDateLayout,
          expireDateTv, openTimeTv, openingTimeLayout, orderNumTv, priceTv, typeTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
