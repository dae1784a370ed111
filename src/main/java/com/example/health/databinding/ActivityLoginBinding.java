/*
 * Wraps an inflated activity_login view tree so callers reach its nine child views through typed
 * final fields instead of calling findViewById again and again. Both inflate overloads build the
 * tree and pass its root to bind. bind resolves every child ID in a fixed order and builds the
 * instance through the private constructor only when all of them are found, so a binding never
 * exists with a missing view. getRoot hands back the RelativeLayout root for the caller to attach
 * or show.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

/**
 * Holds the views of the login layout: phone and SMS code fields, the agreement checkbox and its
 * two links, and the guest login entry.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final TextView guestLogin;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView protocolTv;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView closeBtn, @NonNull AppCompatEditText codeEt, @NonNull TextView getCodeBtn,
      @NonNull TextView guestLogin, @NonNull Button loginBtn, @NonNull AppCompatEditText phoneEt,
      @NonNull TextView policyTv, @NonNull TextView protocolTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.closeBtn = closeBtn;
    this.codeEt = codeEt;
    this.getCodeBtn = getCodeBtn;
    this.guestLogin = guestLogin;
    this.loginBtn = loginBtn;
    this.phoneEt = phoneEt;
    this.policyTv = policyTv;
    this.protocolTv = protocolTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params for
    // parent. It still returns the layout's own root rather than parent, which is the view bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true. The root is added after inflation
    // so the returned binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first missing view.
    // The checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codeEt;
      AppCompatEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.guestLogin;
      TextView guestLogin = ViewBindings.findChildViewById(rootView, id);
      if (guestLogin == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.policyTv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, checkbox, closeBtn, codeEt,
          getCodeBtn, guestLogin, loginBtn, phoneEt, policyTv, protocolTv);
    }
    // Reached only through a break. The numeric ID becomes its resource name, of the form
    // package:id/entry, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
