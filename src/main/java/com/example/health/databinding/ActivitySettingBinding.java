/*
 * Wraps the inflated activity_setting layout, whose root is a LinearLayout, and holds typed
 * references to twenty-four of its descendant views so callers avoid repeated lookups. Instances
 * come from inflate, which inflates R.layout.activity_setting and delegates to bind, or from bind
 * called directly on an already-inflated view. bind resolves every required id in a fixed order.
 * It then either builds the binding through the private constructor or throws when any one view is
 * absent. After construction every field is final and non-null, so the references stay fixed for
 * the object's lifetime.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.ImageRound;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatar;

  @NonNull
  public final ImageRound avatarPic;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bindPhone;

  @NonNull
  public final View bindPhoneLine;

  @NonNull
  public final LinearLayout birthday;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout height;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final LinearLayout killAccount;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout nickname;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView pushDescTv;

  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final TextView pushStateTv;

  /**
   * A RelativeLayout found below the root, distinct from rootView despite its name; it is not the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout weight;

  @NonNull
  public final TextView weightTv;

  /**
   * Private so that instances only come from bind, which has already confirmed each argument
   * exists in the hierarchy; the constructor itself checks nothing and just stores the references.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout avatar,
      @NonNull ImageRound avatarPic, @NonNull ImageView backBtn, @NonNull LinearLayout bindPhone,
      @NonNull View bindPhoneLine, @NonNull LinearLayout birthday, @NonNull TextView birthdayTv,
      @NonNull LinearLayout gender, @NonNull TextView genderTv, @NonNull LinearLayout height,
      @NonNull TextView heightTv, @NonNull LinearLayout idLayout, @NonNull TextView idTv,
      @NonNull LinearLayout killAccount, @NonNull LinearLayout logout,
      @NonNull LinearLayout nickname, @NonNull TextView nicknameTv, @NonNull TextView phoneTv,
      @NonNull TextView pushDescTv, @NonNull LinearLayout pushSetting,
      @NonNull TextView pushStateTv, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout weight, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarPic = avatarPic;
    this.backBtn = backBtn;
    this.bindPhone = bindPhone;
    this.bindPhoneLine = bindPhoneLine;
    this.birthday = birthday;
    this.birthdayTv = birthdayTv;
    this.gender = gender;
    this.genderTv = genderTv;
    this.height = height;
    this.heightTv = heightTv;
    this.idLayout = idLayout;
    this.idTv = idTv;
    this.killAccount = killAccount;
    this.logout = logout;
    this.nickname = nickname;
    this.nicknameTv = nicknameTv;
    this.phoneTv = phoneTv;
    this.pushDescTv = pushDescTv;
    this.pushSetting = pushSetting;
    this.pushStateTv = pushStateTv;
    this.rootLayout = rootLayout;
    this.weight = weight;
    this.weightTv = weightTv;
  }

  /**
   * Returns the same root instance that was passed to bind, typed as LinearLayout because bind
   * cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and it
    // returns the inflated root rather than the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on leaving the labeled block, it holds the id of the
    // first view that was not found.
    int id;
    // The labeled block acts as a single failure exit: any break skips the constructor call and
    // falls through to the exception below, so only the first missing id in this lookup order is
    // reported even if several are absent.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when nothing matches; its generic result is cast to RelativeLayout at assignment, so
      // a view of another class under this id throws ClassCastException instead.
      RelativeLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarPic;
      ImageRound avatarPic = ViewBindings.findChildViewById(rootView, id);
      if (avatarPic == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bindPhone;
      LinearLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.bindPhoneLine;
      View bindPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLine == null) {
        break missingId;
      }

      id = R.id.birthday;
      LinearLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.gender;
      LinearLayout gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderTv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.height;
      LinearLayout height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.idLayout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.killAccount;
      LinearLayout killAccount = ViewBindings.findChildViewById(rootView, id);
      if (killAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nickname;
      LinearLayout nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.pushDescTv;
      TextView pushDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDescTv == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      LinearLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.pushStateTv;
      TextView pushStateTv = ViewBindings.findChildViewById(rootView, id);
      if (pushStateTv == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      LinearLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root is cast to LinearLayout, so
      // binding a view whose root is another type throws ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, avatar, avatarPic, backBtn,
          bindPhone, bindPhoneLine, birthday, birthdayTv, gender, genderTv, height, heightTv,
          idLayout, idTv, killAccount, logout, nickname, nicknameTv, phoneTv, pushDescTv,
          pushSetting, pushStateTv, rootLayout, weight, weightTv);
    }
    // getResourceName turns the numeric id into its full resource name, for example a missing
    // weightTv yields a name of the form package:id/weightTv, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it, and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
