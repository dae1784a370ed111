/*
 * Holds the QA-result screen's three views under a LinearLayout root: a text used as againBtn, an
 * icon image and a QMUI button. inflate creates the tree and then calls bind. bind finds each view
 * by id in order and returns a complete binding, or throws an exception naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityGenerateQaResultBinding implements ViewBinding {

    /**
     * Typed as a TextView; the lookup in bind uses the same type.
     */
    public final TextView againBtn;

    public final ImageView icon;

    private final LinearLayout rootView;

    public final QMUIButton viewResultBtn;

    private ActivityGenerateQaResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView againBtn, @NonNull ImageView icon,
            @NonNull QMUIButton viewResultBtn) {
        this.rootView = rootView;
        this.againBtn = againBtn;
        this.icon = icon;
        this.viewResultBtn = viewResultBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateQaResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateQaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the tree; a given parent only provides layout parameters
        // for the root.
        View root = inflater.inflate(R.layout.activity_generate_qa_result, parent, false);
        // Attaching needs a non-null parent; the one-argument overload passes null with false, so
        // it never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateQaResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.againBtn;
            TextView againBtn = ViewBindings.findChildViewById(rootView, id);
            if (againBtn == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.viewResultBtn;
            QMUIButton viewResultBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewResultBtn == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new ActivityGenerateQaResultBinding((LinearLayout) rootView, againBtn, icon,
                    viewResultBtn);
        }
        // getResourceName converts the stored numeric id to text like "<package>:id/againBtn" for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
