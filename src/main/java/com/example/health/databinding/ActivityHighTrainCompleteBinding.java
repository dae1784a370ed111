/*
 * Binds the high train complete layout, a RelativeLayout root with eleven children, including
 * again and continue buttons, a Lottie view, and a RadioGroup with three RadioButtons. inflate
 * builds the tree and delegates to bind, which finds every child by id in a fixed order. The
 * binding is constructed only when all eleven are found; otherwise bind throws with the missing
 * id's resource name.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.health.R;

public final class ActivityHighTrainCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button againBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RadioButton rating1;

  @NonNull
  public final RadioButton rating2;

  @NonNull
  public final RadioButton rating3;

  /**
   * The three RadioButtons are looked up on their own ids, not taken from this group's children,
   * so each must carry its id in the layout.
   */
  @NonNull
  public final RadioGroup ratingGroup;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView trainNameTv;

  /**
   * Only bind calls this, after all eleven lookups succeed; arguments are positional and several
   * share a type (two Buttons, two ImageViews, three RadioButtons), so their order must match the
   * field list.
   */
  private ActivityHighTrainCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button againBtn, @NonNull ImageView backBtn, @NonNull ImageView bgPic,
      @NonNull Button continueBtn, @NonNull LottieAnimationView lottieView,
      @NonNull RadioButton rating1, @NonNull RadioButton rating2, @NonNull RadioButton rating3,
      @NonNull RadioGroup ratingGroup, @NonNull LinearLayout rootLayout,
      @NonNull TextView trainNameTv) {
    this.rootView = rootView;
    this.againBtn = againBtn;
    this.backBtn = backBtn;
    this.bgPic = bgPic;
    this.continueBtn = continueBtn;
    this.lottieView = lottieView;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.ratingGroup = ratingGroup;
    this.rootLayout = rootLayout;
    this.trainNameTv = trainNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighTrainCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighTrainCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater; parent only
    // lends layout params, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_high_train_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighTrainCompleteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If rating2 and trainNameTv were both missing, rating2, the seventh id tried, is the one
    // reported.
    missingId: {
      id = R.id.againBtn;
      Button againBtn = ViewBindings.findChildViewById(rootView, id);
      if (againBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bgPic;
      ImageView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Each rating button is checked before ratingGroup, so a layout missing a button reports
      // that button even if the group is also absent.
      id = R.id.rating1;
      RadioButton rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      RadioButton rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      RadioButton rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.ratingGroup;
      RadioGroup ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.trainNameTv;
      TextView trainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (trainNameTv == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every child is found; a root of another type
      // throws ClassCastException here.
      return new ActivityHighTrainCompleteBinding((RelativeLayout) rootView, againBtn, backBtn,
          bgPic, continueBtn, lottieView, rating1, rating2, rating3, ratingGroup, rootLayout,
          trainNameTv);
    }
    // Only reached by break; id is the failed lookup, and getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
