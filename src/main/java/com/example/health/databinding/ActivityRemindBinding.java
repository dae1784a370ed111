/*
 * Binds the activity_remind layout to typed references. inflate builds the view tree and passes
 * its root to bind, which finds four children by ID and hands them to the private constructor. A
 * returned binding therefore has all four fields non-null. Any missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

/**
 * 提醒列表
 */
public final class ActivityRemindBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, while rootLayout below is a RelativeLayout child; they are
     * different views.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView reminderList;

    @NonNull
    public final RelativeLayout rootLayout;

    private ActivityRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
            @NonNull ImageView backBtn, @NonNull RecyclerView reminderList, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.reminderList = reminderList;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes the parent only for layout params and always false for attaching, so the
        // following check alone decides whether the root is added to the parent.
        View root = inflater.inflate(R.layout.activity_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemindBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search so that it names the failed lookup when break jumps out.
        // For example, if addBtn and backBtn exist but reminderList does not, the message names
        // reminderList and rootLayout is never searched.
        missingId: {
            id = R.id.addBtn;
            ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.reminderList;
            RecyclerView reminderList = ViewBindings.findChildViewById(rootView, id);
            if (reminderList == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // Runs only after all four views were found. It throws ClassCastException if the given
            // root is not a LinearLayout.
            return new ActivityRemindBinding((LinearLayout) rootView, addBtn, backBtn, reminderList, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
