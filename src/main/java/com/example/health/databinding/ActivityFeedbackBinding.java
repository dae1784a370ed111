/*
 * Holds the feedback screen's views: a back image, a submit button, two EditText inputs and an
 * inner RelativeLayout, all under a LinearLayout root. inflate builds the tree and hands it to
 * bind. bind resolves the five children by id in order and throws on the first one that is
 * missing, so a binding is only returned with every field set.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

public final class ActivityFeedbackBinding implements ViewBinding {

    public final ImageView backBtn;

    public final Button btnSubmit;

    public final EditText contactTv;

    public final EditText contentTv;

    /**
     * Located by searching inside rootView, so it is a child layout, separate from the root
     * returned by getRoot.
     */
    public final RelativeLayout rootLayout;

    private final LinearLayout rootView;

    /**
     * contactTv and contentTv are both EditText and sit next to each other, so swapping them in
     * the bind call would compile but bind each field to the other input.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull Button btnSubmit, @NonNull EditText contactTv, @NonNull EditText contentTv,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnSubmit = btnSubmit;
        this.contactTv = contactTv;
        this.contentTv = contentTv;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is turned off in the inflater; a supplied parent only contributes layout
        // parameters, and attaching is done in the branch below.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // Attaching needs a non-null parent; the one-argument overload passes null with false and
        // skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order with id updated first, so a break carries the failing id. If
        // both inputs are missing, contactTv is reported because it is checked before contentTv.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.contactTv;
            EditText contactTv = ViewBindings.findChildViewById(rootView, id);
            if (contactTv == null) {
                break missingId;
            }

            id = R.id.contentTv;
            EditText contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // Expects a LinearLayout root; any other type throws ClassCastException at this cast.
            return new ActivityFeedbackBinding((LinearLayout) rootView, backBtn, btnSubmit,
                    contactTv, contentTv, rootLayout);
        }
        // getResourceName gives the failing id's readable name, e.g. "<package>:id/btnSubmit",
        // which is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
