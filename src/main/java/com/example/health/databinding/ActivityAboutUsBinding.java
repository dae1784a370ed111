/*
 * Wraps the about-us layout's inflated view tree, finding six descendants by ID once and holding
 * them in final fields. inflate builds the tree and hands its root to bind, which may also be
 * called on a tree built elsewhere. bind is the only caller of the private constructor and returns
 * only after every lookup succeeded, so no public field of a returned instance is null.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    public final ImageView backBtn;
    public final LinearLayout contactUs;
    public final LinearLayout privacyPolicy;
    public final RelativeLayout rootLayout;
    /**
     * The inflated root, exposed only through getRoot; rootLayout is a different view found by ID
     * beneath it.
     */
    private final LinearLayout rootView;
    public final LinearLayout userAgreement;
    public final TextView versionName;

    private ActivityAboutUsBinding(LinearLayout rootView, ImageView backBtn, LinearLayout contactUs, LinearLayout privacyPolicy, RelativeLayout rootLayout, LinearLayout userAgreement, TextView versionName) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.contactUs = contactUs;
        this.privacyPolicy = privacyPolicy;
        this.rootLayout = rootLayout;
        this.userAgreement = userAgreement;
        this.versionName = versionName;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
     * after inflation.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params suited to that parent,
        // while passing false keeps the return value the layout's own root rather than parent,
        // which is what bind must receive.
        View root = layoutInflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsBinding bind(View view) {
        // id always holds the ID of the lookup in progress. When a lookup fails, the exception
        // names the first missing view in this order.
        int id = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(view, R.id.backBtn);
        if (backBtn != null) {
            id = R.id.contactUs;
            LinearLayout contactUs = ViewBindings.findChildViewById(view, R.id.contactUs);
            if (contactUs != null) {
                id = R.id.privacyPolicy;
                LinearLayout privacyPolicy = ViewBindings.findChildViewById(view, R.id.privacyPolicy);
                if (privacyPolicy != null) {
                    id = R.id.rootLayout;
                    RelativeLayout rootLayout = ViewBindings.findChildViewById(view, R.id.rootLayout);
                    if (rootLayout != null) {
                        id = R.id.userAgreement;
                        LinearLayout userAgreement = ViewBindings.findChildViewById(view, R.id.userAgreement);
                        if (userAgreement != null) {
                            id = R.id.versionName;
                            TextView versionName = ViewBindings.findChildViewById(view, R.id.versionName);
                            if (versionName != null) {
                                // The unchecked cast ties this binding to a layout whose root is a
                                // LinearLayout; any other root class throws ClassCastException
                                // here, after all six lookups passed.
                                return new ActivityAboutUsBinding((LinearLayout) view, backBtn, contactUs, privacyPolicy, rootLayout, userAgreement, versionName);
                            }
                        }
                    }
                }
            }
        }
        // Example: with backBtn and contactUs present but privacyPolicy absent, id still holds
        // R.id.privacyPolicy, so the message ends with its full resource name, of the form
        // package:id/privacyPolicy; rootLayout and later IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
