/*
 * Binds the activity_qa_result_new layout to typed view references. Either inflate method builds
 * the view tree and hands its root to bind, which finds sixteen child views by ID and passes them
 * with the root to the private constructor. Only bind calls the constructor, and it does so only
 * after every lookup has succeeded, so every public field of a returned binding is non-null. A
 * missing ID ends bind with a NullPointerException naming that ID, so callers get either a
 * complete binding or an exception.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.example.health.ui.view.NewQAProgressView;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * 测试结果
 */
public final class ActivityQaResultNewBinding implements ViewBinding {
    /**
     * The root of the inflated tree, cast to RelativeLayout in bind and handed back by getRoot as
     * the view to display.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ageDescTv;

    @NonNull
    public final TextView ageTv;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView bmiDescTv;

    @NonNull
    public final TextView bmiTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final RecyclerView courseList;

    @NonNull
    public final TextView descTv;

    /**
     * Typed as the app's own NewQAProgressView. If the view under this ID is of another class,
     * bind fails at the lookup with a ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final NewQAProgressView progressBar;

    /**
     * Looked up as a plain TextView, unlike rematchBtn2 and startBtn, which are QMUIButton. Code
     * using it can rely only on TextView methods.
     */
    @NonNull
    public final TextView rematchBtn;

    @NonNull
    public final QMUIButton rematchBtn2;

    /**
     * A child found by ID inside the layout, distinct from the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final QMUIButton startBtn;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final WebView webView;

    /**
     * Private so that bind is the only way to build a binding. It stores references without
     * checking them because bind has already rejected nulls.
     */
    private ActivityQaResultNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageDescTv,
            @NonNull TextView ageTv, @NonNull ImageView backBtn, @NonNull TextView bmiDescTv,
            @NonNull TextView bmiTv, @NonNull TextView countTv, @NonNull RecyclerView courseList,
            @NonNull TextView descTv, @NonNull NewQAProgressView progressBar, @NonNull TextView rematchBtn,
            @NonNull QMUIButton rematchBtn2, @NonNull LinearLayout rootLayout, @NonNull TextView scoreTv,
            @NonNull QMUIButton startBtn, @NonNull TextView titleTv, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ageDescTv = ageDescTv;
        this.ageTv = ageTv;
        this.backBtn = backBtn;
        this.bmiDescTv = bmiDescTv;
        this.bmiTv = bmiTv;
        this.countTv = countTv;
        this.courseList = courseList;
        this.descTv = descTv;
        this.progressBar = progressBar;
        this.rematchBtn = rematchBtn;
        this.rematchBtn2 = rematchBtn2;
        this.rootLayout = rootLayout;
        this.scoreTv = scoreTv;
        this.startBtn = startBtn;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQaResultNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQaResultNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here so the inflater returns the layout's own root and attachment
        // happens explicitly below. The parent is still passed so its layout params are applied to
        // that root.
        View root = inflater.inflate(R.layout.activity_qa_result_new, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so a caller asking to attach must also supply
            // a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQaResultNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its ID into id before searching, so when a break leaves this block,
        // id still holds the ID that was not found. For example, if ageDescTv and ageTv are found
        // but backBtn is not, the break fires with id equal to R.id.backBtn and the exception
        // names that view. Lookups run in field order and stop at the first missing one.
        missingId: {
            id = R.id.ageDescTv;
            TextView ageDescTv = ViewBindings.findChildViewById(rootView, id);
            if (ageDescTv == null) {
                break missingId;
            }

            id = R.id.ageTv;
            TextView ageTv = ViewBindings.findChildViewById(rootView, id);
            if (ageTv == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bmiDescTv;
            TextView bmiDescTv = ViewBindings.findChildViewById(rootView, id);
            if (bmiDescTv == null) {
                break missingId;
            }

            id = R.id.bmiTv;
            TextView bmiTv = ViewBindings.findChildViewById(rootView, id);
            if (bmiTv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.courseList;
            RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
            if (courseList == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            NewQAProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rematchBtn;
            TextView rematchBtn = ViewBindings.findChildViewById(rootView, id);
            if (rematchBtn == null) {
                break missingId;
            }

            id = R.id.rematchBtn2;
            QMUIButton rematchBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (rematchBtn2 == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.scoreTv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.startBtn;
            QMUIButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException
            // if the root passed in is not a RelativeLayout.
            return new ActivityQaResultNewBinding((RelativeLayout) rootView, ageDescTv, ageTv, backBtn, bmiDescTv,
                    bmiTv, countTv, courseList, descTv, progressBar, rematchBtn, rematchBtn2, rootLayout, scoreTv,
                    startBtn, titleTv, webView);
        }
        // Turns the numeric ID into its resource name so the message identifies the view by name
        // rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
