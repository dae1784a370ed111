/*
 * Holds the change-icon screen's views: a back image, a title, two RecyclerViews and an inner
 * LinearLayout, all under a LinearLayout root. Inflating always goes through bind, which resolves
 * the five children by id one after another. bind throws on the first child it cannot find, so a
 * binding it returns never has a null field.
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

public final class ActivityChangeIconBinding implements ViewBinding {

    public final ImageView backBtn;

    public final RecyclerView nativeIconList;

    /**
     * The root view returned by getRoot; it is kept apart from the public rootLayout field below.
     */
    private final LinearLayout rootView;

    /**
     * Found by searching among rootView's children, so it is a view inside the root and not the
     * root itself.
     */
    public final LinearLayout rootLayout;

    public final TextView titleTv;

    public final RecyclerView vipIconList;

    /**
     * Arguments are positional, and nativeIconList and vipIconList share a type, so swapping them
     * in the bind call would still compile but would attach each field to the wrong list.
     */
    private ActivityChangeIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull RecyclerView nativeIconList, @NonNull LinearLayout rootLayout,
            @NonNull TextView titleTv, @NonNull RecyclerView vipIconList) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.nativeIconList = nativeIconList;
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
        this.vipIconList = vipIconList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent only supplies layout
        // parameters, and attaching happens in the branch below when asked.
        View root = inflater.inflate(R.layout.activity_change_icon, parent, false);
        // Attaching needs a non-null parent; the one-argument overload pairs null with false, so
        // it skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeIconBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run in field order and id is reassigned before each one. If both lists are
        // missing, the break after nativeIconList fires first, so the error names nativeIconList
        // and vipIconList is never checked.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.nativeIconList;
            RecyclerView nativeIconList = ViewBindings.findChildViewById(rootView, id);
            if (nativeIconList == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.vipIconList;
            RecyclerView vipIconList = ViewBindings.findChildViewById(rootView, id);
            if (vipIconList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a root of any other type throws
            // ClassCastException here, after all lookups have succeeded.
            return new ActivityChangeIconBinding((LinearLayout) rootView, backBtn, nativeIconList,
                    rootLayout, titleTv, vipIconList);
        }
        // Turns the failing numeric id into its readable resource name, for example
        // "<package>:id/titleTv", so the exception names the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
