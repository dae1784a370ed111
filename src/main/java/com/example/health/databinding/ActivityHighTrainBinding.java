/*
 * Binds the high train layout, a LinearLayout root holding twenty-five child views: buttons, text
 * fields, two Lottie animation views, a ProgressBar and a SectionProgressBar, a TrainHaltView with
 * its layouts, and a sound CheckBox. inflate builds the tree from the layout and passes it to
 * bind, which fetches every child by id in a fixed order and returns a binding only if all are
 * found. Callers reach the children through the public final fields and the root through
 * getRoot(); none of these references changes after construction, and no lookups happen after
 * bind.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.health.R;
import com.example.health.ui.view.SectionProgressBar;
import com.example.health.ui.view.TrainHaltView;

public final class ActivityHighTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionDetailBtn;

  @NonNull
  public final Button addTimeBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LottieAnimationView countDownAnimView;

  @NonNull
  public final RelativeLayout haltLayout;

  @NonNull
  public final RelativeLayout haltTipLayout;

  @NonNull
  public final TrainHaltView haltView;

  @NonNull
  public final Button lastBtn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout lottieViewLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nextActionNameTv;

  @NonNull
  public final TextView nextActionTip;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  /**
   * Looked up by id like every other child; the outer root is held separately in rootView, though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SectionProgressBar sectionProgressBar;

  @NonNull
  public final Button skipBtn;

  /**
   * Typed as TextView rather than Button, so any TextView under this id satisfies the lookup, a
   * Button included.
   */
  @NonNull
  public final TextView skipHaltBtn;

  @NonNull
  public final CheckBox soundSwitch;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView tipBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout trainLayout;

  /**
   * Takes the root and the twenty-five children in the same alphabetical-by-id order that bind
   * resolves them; many parameters share a type (TextView, Button, ImageView, RelativeLayout), so
   * a swapped argument compiles silently and must be kept aligned when a view is added.
   */
  private ActivityHighTrainBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionDetailBtn, @NonNull Button addTimeBtn, @NonNull ImageView backBtn,
      @NonNull LottieAnimationView countDownAnimView, @NonNull RelativeLayout haltLayout,
      @NonNull RelativeLayout haltTipLayout, @NonNull TrainHaltView haltView, @NonNull Button lastBtn,
      @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout lottieViewLayout,
      @NonNull TextView nameTv, @NonNull TextView nextActionNameTv, @NonNull TextView nextActionTip,
      @NonNull Button pauseBtn, @NonNull ProgressBar progressBar, @NonNull TextView progressTv,
      @NonNull LinearLayout rootLayout, @NonNull SectionProgressBar sectionProgressBar,
      @NonNull Button skipBtn, @NonNull TextView skipHaltBtn, @NonNull CheckBox soundSwitch,
      @NonNull TextView timeTv, @NonNull ImageView tipBtn, @NonNull TextView titleTv,
      @NonNull LinearLayout trainLayout) {
    // Every field is final and set once here; the binding caches these references and performs no
    // further view lookups.
    this.rootView = rootView;
    this.actionDetailBtn = actionDetailBtn;
    this.addTimeBtn = addTimeBtn;
    this.backBtn = backBtn;
    this.countDownAnimView = countDownAnimView;
    this.haltLayout = haltLayout;
    this.haltTipLayout = haltTipLayout;
    this.haltView = haltView;
    this.lastBtn = lastBtn;
    this.lottieView = lottieView;
    this.lottieViewLayout = lottieViewLayout;
    this.nameTv = nameTv;
    this.nextActionNameTv = nextActionNameTv;
    this.nextActionTip = nextActionTip;
    this.pauseBtn = pauseBtn;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.rootLayout = rootLayout;
    this.sectionProgressBar = sectionProgressBar;
    this.skipBtn = skipBtn;
    this.skipHaltBtn = skipHaltBtn;
    this.soundSwitch = soundSwitch;
    this.timeTv = timeTv;
    this.tipBtn = tipBtn;
    this.titleTv = titleTv;
    this.trainLayout = trainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return of ViewBinding.getRoot(), so callers get the LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityHighTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element have no container to build them
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attachment follows by hand,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_high_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all view lookups, so the attached and detached paths yield identical bindings.
    return bind(root);
  }

  @NonNull
  public static ActivityHighTrainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With twenty-five ids the first absence wins: if lottieView and timeTv were both missing,
    // lottieView, checked ninth, is the one named.
    missingId: {
      id = R.id.actionDetailBtn;
      Button actionDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionDetailBtn == null) {
        break missingId;
      }

      id = R.id.addTimeBtn;
      Button addTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTimeBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.countDownAnimView;
      // Each lookup's target type comes from its local variable, so a view of the wrong class
      // under this id throws ClassCastException instead of reporting a missing id.
      LottieAnimationView countDownAnimView = ViewBindings.findChildViewById(rootView, id);
      if (countDownAnimView == null) {
        break missingId;
      }

      id = R.id.haltLayout;
      RelativeLayout haltLayout = ViewBindings.findChildViewById(rootView, id);
      if (haltLayout == null) {
        break missingId;
      }

      id = R.id.haltTipLayout;
      RelativeLayout haltTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (haltTipLayout == null) {
        break missingId;
      }

      id = R.id.haltView;
      // Only a TrainHaltView or a subclass under this id passes the typed assignment.
      TrainHaltView haltView = ViewBindings.findChildViewById(rootView, id);
      if (haltView == null) {
        break missingId;
      }

      id = R.id.lastBtn;
      Button lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // lottieView and lottieViewLayout are distinct ids sharing a prefix; lottieView is looked up
      // first.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewLayout;
      RelativeLayout lottieViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextActionNameTv;
      TextView nextActionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nextActionNameTv == null) {
        break missingId;
      }

      id = R.id.nextActionTip;
      TextView nextActionTip = ViewBindings.findChildViewById(rootView, id);
      if (nextActionTip == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A plain ProgressBar and the SectionProgressBar below are bound under separate ids, and
      // both must exist.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sectionProgressBar;
      SectionProgressBar sectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionProgressBar == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.skipHaltBtn;
      TextView skipHaltBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipHaltBtn == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      CheckBox soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipBtn;
      ImageView tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trainLayout;
      LinearLayout trainLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainLayout == null) {
        break missingId;
      }

      // rootView is cast last, after all twenty-five lookups, so a root of the wrong type fails
      // only once every child has been found.
      return new ActivityHighTrainBinding((LinearLayout) rootView, actionDetailBtn, addTimeBtn,
          backBtn, countDownAnimView, haltLayout, haltTipLayout, haltView, lastBtn, lottieView,
          lottieViewLayout, nameTv, nextActionNameTv, nextActionTip, pauseBtn, progressBar,
          progressTv, rootLayout, sectionProgressBar, skipBtn, skipHaltBtn, soundSwitch, timeTv,
          tipBtn, titleTv, trainLayout);
    }
    // Only reachable via break, where id names the failed lookup; getResourceName gives its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers get either a complete binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
