/*
 * Gives typed access to the five required views of the activity_purchasing_record layout,
 * including a StateView from an external library and a RecyclerView. inflate produces the view
 * tree and passes its root to bind. bind finds each view by id and builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the missing id.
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

public final class ActivityPurchasingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Found as a descendant of the root's children, so it is a different object from getRoot even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleTv;

  private ActivityPurchasingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView recordList,
      @NonNull LinearLayout rootLayout, @NonNull StateView stateView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recordList = recordList;
    this.rootLayout = rootLayout;
    this.stateView = stateView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by inflate, so the view given to bind is always
    // the layout root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_purchasing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break the id names the view that was not found,
    // e.g. R.id.stateView if only the StateView is absent.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The root is cast to LinearLayout; a layout whose root has another type would throw
      // ClassCastException here.
      return new ActivityPurchasingRecordBinding((LinearLayout) rootView, backBtn, recordList,
          rootLayout, stateView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
