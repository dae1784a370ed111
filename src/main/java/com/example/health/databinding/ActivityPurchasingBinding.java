/*
 * Gives typed access to the twelve required views of the activity_purchasing layout, whose root is
 * a RelativeLayout. inflate builds the view tree and hands its root to bind. bind searches for
 * each child by id in a fixed order and calls the private constructor only if all of them are
 * found. A missing view ends binding with an exception that names it, so a caller never receives a
 * partly filled binding.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ActivityPurchasingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox aliPayCb;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final RelativeLayout buyBtn1;

  @NonNull
  public final RelativeLayout buyBtn2;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView evaluationList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView recordBtn;

  /**
   * A LinearLayout found below the root, and distinct from the RelativeLayout returned by getRoot;
   * code that needs the outermost view should use getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sloganTv;

  @NonNull
  public final CheckBox wechatCb;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * Parameters are positional, and several share a type (buyBtn1 and buyBtn2, evaluationList and
   * productList, aliPayCb and wechatCb), so swapping two of them still compiles but binds the
   * wrong views.
   */
  private ActivityPurchasingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox aliPayCb,
      @NonNull LinearLayout aliPayLayout, @NonNull RelativeLayout buyBtn1,
      @NonNull RelativeLayout buyBtn2, @NonNull ImageView closeBtn,
      @NonNull RecyclerView evaluationList, @NonNull RecyclerView productList,
      @NonNull TextView recordBtn, @NonNull LinearLayout rootLayout, @NonNull TextView sloganTv,
      @NonNull CheckBox wechatCb, @NonNull LinearLayout wechatLayout) {
    this.rootView = rootView;
    this.aliPayCb = aliPayCb;
    this.aliPayLayout = aliPayLayout;
    this.buyBtn1 = buyBtn1;
    this.buyBtn2 = buyBtn2;
    this.closeBtn = closeBtn;
    this.evaluationList = evaluationList;
    this.productList = productList;
    this.recordBtn = recordBtn;
    this.rootLayout = rootLayout;
    this.sloganTv = sloganTv;
    this.wechatCb = wechatCb;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has no container to derive layout params from, and the root stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added by hand, so bind
    // still gets the layout root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_purchasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and the first missing one breaks out, so when several ids
    // are absent only the earliest is reported; e.g. with closeBtn and sloganTv both missing, id
    // holds R.id.closeBtn at the break.
    missingId: {
      id = R.id.aliPayCb;
      CheckBox aliPayCb = ViewBindings.findChildViewById(rootView, id);
      if (aliPayCb == null) {
        break missingId;
      }

      id = R.id.aliPayLayout;
      LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.buyBtn1;
      RelativeLayout buyBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn1 == null) {
        break missingId;
      }

      id = R.id.buyBtn2;
      RelativeLayout buyBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn2 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.evaluationList;
      RecyclerView evaluationList = ViewBindings.findChildViewById(rootView, id);
      if (evaluationList == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.recordBtn;
      TextView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      // Here rootLayout is searched for under the root rather than taken from it, so if it is
      // missing it fails like any other view.
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sloganTv;
      TextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
        break missingId;
      }

      id = R.id.wechatCb;
      CheckBox wechatCb = ViewBindings.findChildViewById(rootView, id);
      if (wechatCb == null) {
        break missingId;
      }

      id = R.id.wechatLayout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      return new ActivityPurchasingBinding((RelativeLayout) rootView, aliPayCb, aliPayLayout,
          buyBtn1, buyBtn2, closeBtn, evaluationList, productList, recordBtn, rootLayout, sloganTv,
          wechatCb, wechatLayout);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
