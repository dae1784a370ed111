/*
 * Binds the inflated activity_train_history layout, rooted in a LinearLayout, to typed references
 * for six required descendants, including a RecyclerView, a SmartRefreshLayout and a StateView.
 * Instances come only from bind, reached directly or through inflate on
 * R.layout.activity_train_history. bind checks the ids in a fixed order and throws as soon as one
 * is missing, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTrainHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView listView;

  /**
   * Looked up as a child of the root, so it is a separate LinearLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleTv;

  private ActivityTrainHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView listView, @NonNull LinearLayout rootLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateView = stateView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the detached root for the caller to
   * place.
   */
  @NonNull
  public static ActivityTrainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent; the
    // manual addView below runs only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_train_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Shared failure exit: a break leaves id pointing at the first unresolved view in lookup
    // order, and the code after the block turns that into an exception.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The generic lookup is cast at assignment, so a view of a different class under this id
      // raises ClassCastException rather than yielding null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityTrainHistoryBinding((LinearLayout) rootView, backBtn, listView,
          rootLayout, smartRefreshLayout, stateView, titleTv);
    }
    // getResourceName maps the int id to a readable name, such as one ending in id/stateView,
    // which the message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
