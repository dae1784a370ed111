/*
 * Inflates or wraps the item_product_list layout and exposes its root RelativeLayout plus six
 * descendants. These include a QMUIFontFitTextView and a second RelativeLayout held in the field
 * named root. inflate creates the tree and delegates to bind. bind resolves the six ids in a fixed
 * order and throws, naming the first id it cannot find, before any binding is built. Every field
 * is final and non-null once construction succeeds.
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
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bestChoice;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final QMUIFontFitTextView priceTv;

  /**
   * This view is found by its own id among rootView's descendants, so it is a separate object from
   * the rootView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  private ItemProductListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bestChoice,
      @NonNull TextView currencyTv, @NonNull TextView descTv,
      @NonNull QMUIFontFitTextView priceTv, @NonNull RelativeLayout root,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bestChoice = bestChoice;
    this.currencyTv = currencyTv;
    this.descTv = descTv;
    this.priceTv = priceTv;
    this.root = root;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false guarantees the returned view is the layout root, which bind casts; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place. For
      // example, if bestChoice, currencyTv and descTv are present but priceTv is missing, the
      // message names priceTv.
      id = R.id.bestChoice;
      TextView bestChoice = ViewBindings.findChildViewById(rootView, id);
      if (bestChoice == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      QMUIFontFitTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The lookup searches children of rootView, so this id must sit on a nested view, not on the
      // layout root.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemProductListBinding((RelativeLayout) rootView, bestChoice, currencyTv, descTv,
          priceTv, root, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
