/*
 * Binds the fragment_mine layout to typed view references by the same path as the other bindings.
 * inflate builds the tree from R.layout.fragment_mine, and bind resolves twenty-five child views
 * by ID before the private constructor stores them. Several fields use third-party view classes: a
 * QMUI radius image view, a QMUI button and two SwitchView toggles. The layout elements must match
 * those types for the lookups to succeed. A missing ID or a root that is not a LinearLayout makes
 * bind throw, so callers never get a binding with absent views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.github.iielse.switchbutton.SwitchView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * getRoot returns the root typed as LinearLayout, so callers can use layout-specific methods on it
 * without casting.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Set from the cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final TextView addReminder;

  /**
   * Declared as the QMUI radius image view. The matching layout element must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView avatarPic;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView expiredTv;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final RelativeLayout purchasingBtn;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final LinearLayout remind;

  @NonNull
  public final RecyclerView reminderList;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout sound;

  /**
   * Typed as the switchbutton library's SwitchView, like vibrateSwitch. Each is resolved by its
   * own ID, so the two toggles can be told apart only by field, not by type.
   */
  @NonNull
  public final SwitchView soundSwitch;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView userLvIv;

  @NonNull
  public final SwitchView vibrateSwitch;

  @NonNull
  public final LinearLayout vibration;

  /**
   * Declared as a QMUIButton, so the element with this ID must be a QMUIButton for bind to
   * succeed.
   */
  @NonNull
  public final QMUIButton vipBtnTextTv;

  @NonNull
  public final TextView vipDescTv;

  @NonNull
  public final TextView vipTitleTv;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull TextView addReminder, @NonNull QMUIRadiusImageView avatarPic,
      @NonNull ImageView bgPic, @NonNull TextView cacheTv, @NonNull LinearLayout clearCache,
      @NonNull TextView expiredTv, @NonNull LinearLayout feedback, @NonNull LinearLayout icon,
      @NonNull TextView nicknameTv, @NonNull RelativeLayout purchasingBtn,
      @NonNull TextView recordTv, @NonNull LinearLayout remind, @NonNull RecyclerView reminderList,
      @NonNull ImageView settingBtn, @NonNull LinearLayout share, @NonNull LinearLayout sound,
      @NonNull SwitchView soundSwitch, @NonNull TextView tip, @NonNull ImageView userLvIv,
      @NonNull SwitchView vibrateSwitch, @NonNull LinearLayout vibration,
      @NonNull QMUIButton vipBtnTextTv, @NonNull TextView vipDescTv, @NonNull TextView vipTitleTv) {
    // Reached only from bind once all twenty-five lookups have returned non-null views, which
    // keeps every @NonNull field true.
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.addReminder = addReminder;
    this.avatarPic = avatarPic;
    this.bgPic = bgPic;
    this.cacheTv = cacheTv;
    this.clearCache = clearCache;
    this.expiredTv = expiredTv;
    this.feedback = feedback;
    this.icon = icon;
    this.nicknameTv = nicknameTv;
    this.purchasingBtn = purchasingBtn;
    this.recordTv = recordTv;
    this.remind = remind;
    this.reminderList = reminderList;
    this.settingBtn = settingBtn;
    this.share = share;
    this.sound = sound;
    this.soundSwitch = soundSwitch;
    this.tip = tip;
    this.userLvIv = userLvIv;
    this.vibrateSwitch = vibrateSwitch;
    this.vibration = vibration;
    this.vipBtnTextTv = vipBtnTextTv;
    this.vipDescTv = vipDescTv;
    this.vipTitleTv = vipTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent. When
    // attaching is asked for, addView below does it after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // On a failed lookup, break leaves the block with id still set to the ID that failed. If
    // aboutUs through cacheTv are found but clear_cache is not, id holds R.id.clear_cache when the
    // exception is built.
    missingId: {
      id = R.id.aboutUs;
      // findChildViewById looks below rootView rather than at the root, and returns null when no
      // view carries the ID.
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.addReminder;
      TextView addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.avatarPic;
      QMUIRadiusImageView avatarPic = ViewBindings.findChildViewById(rootView, id);
      if (avatarPic == null) {
        break missingId;
      }

      id = R.id.bgPic;
      ImageView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = R.id.cacheTv;
      TextView cacheTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheTv == null) {
        break missingId;
      }

      // The resource ID is clear_cache while the field is clearCache. Renaming the layout ID
      // removes R.id.clear_cache, and this line stops compiling until it is updated.
      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.expiredTv;
      TextView expiredTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTv == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.icon;
      LinearLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.purchasingBtn;
      RelativeLayout purchasingBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchasingBtn == null) {
        break missingId;
      }

      id = R.id.recordTv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.remind;
      LinearLayout remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.reminderList;
      RecyclerView reminderList = ViewBindings.findChildViewById(rootView, id);
      if (reminderList == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sound;
      LinearLayout sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      SwitchView soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      // R.id.tip is the same constant the home binding uses. Each binding searches only its own
      // root, so the shared name causes no clash.
      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.userLvIv;
      ImageView userLvIv = ViewBindings.findChildViewById(rootView, id);
      if (userLvIv == null) {
        break missingId;
      }

      id = R.id.vibrateSwitch;
      SwitchView vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.vibration;
      LinearLayout vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.vipBtnTextTv;
      QMUIButton vipBtnTextTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBtnTextTv == null) {
        break missingId;
      }

      id = R.id.vipDescTv;
      TextView vipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDescTv == null) {
        break missingId;
      }

      id = R.id.vipTitleTv;
      TextView vipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several neighbours share a type, such
      // as TextView or LinearLayout, so a swap would still compile but would bind the wrong views.
      return new FragmentMineBinding((LinearLayout) rootView, aboutUs, addReminder, avatarPic,
          bgPic, cacheTv, clearCache, expiredTv, feedback, icon, nicknameTv, purchasingBtn,
          recordTv, remind, reminderList, settingBtn, share, sound, soundSwitch, tip, userLvIv,
          vibrateSwitch, vibration, vipBtnTextTv, vipDescTv, vipTitleTv);
    }
    // getResourceName maps the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever of the twenty-five lookups failed; the message text
    // is the only thing that tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
