/*
 * Binds the item_course_item_list layout, a RelativeLayout holding a LottieAnimationView and two
 * TextViews, to typed fields. bind resolves countTv, icon and titleTv by ID in that order and
 * hands them to the private constructor. The inflate overloads inflate the layout first and then
 * call bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.health.R;

public final class ItemCourseItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Shares the ID name icon with ItemBasisTrainListBinding, where it is a QMUIRadiusImageView;
   * each binding casts the view to the class its own layout declares.
   */
  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final TextView titleTv;

  private ItemCourseItemListBinding(@NonNull RelativeLayout rootView, @NonNull TextView countTv,
      @NonNull LottieAnimationView icon, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.icon = icon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, R.id.countTv);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the layout's root is of another type.
      return new ItemCourseItemListBinding((RelativeLayout) rootView, countTv, icon, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
