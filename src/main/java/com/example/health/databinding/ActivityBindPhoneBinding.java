/*
 * Holds the bind-phone screen's views: a close image, two text inputs, a code-request text and a
 * submit button, all under a RelativeLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id in a fixed order and either returns a binding
 * with every field set or throws an exception naming the first id it could not find.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ActivityBindPhoneBinding implements ViewBinding {

    public final ImageView closeBtn;

    public final AppCompatEditText codeEt;

    public final TextView getCodeBtn;

    public final Button loginBtn;

    public final AppCompatEditText phoneEt;

    /**
     * Kept private and reached only through getRoot, which returns the concrete RelativeLayout
     * type so callers need no cast.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeBtn, @NonNull AppCompatEditText codeEt,
            @NonNull TextView getCodeBtn, @NonNull Button loginBtn,
            @NonNull AppCompatEditText phoneEt) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.codeEt = codeEt;
        this.getCodeBtn = getCodeBtn;
        this.loginBtn = loginBtn;
        this.phoneEt = phoneEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given, so the parent
        // only supplies layout parameters and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        // Attaching needs a non-null parent; the one-argument overload passes null together with
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before every lookup, so a break leaves it holding the id that failed. For
        // example, a layout that has closeBtn but no codeEt stops at the second check and reports
        // codeEt without trying the other three.
        missingId: {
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

            // The cast expects the given view to be a RelativeLayout; any other root type fails
            // here with a ClassCastException, even after all five lookups have succeeded.
            return new ActivityBindPhoneBinding((RelativeLayout) rootView, closeBtn, codeEt,
                    getCodeBtn, loginBtn, phoneEt);
        }
        // getResourceName turns the numeric id into its "package:type/name" text, so a missing
        // phone input gives "Missing required view with ID: <package>:id/phoneEt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
