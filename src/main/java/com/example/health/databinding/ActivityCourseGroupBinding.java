/*
 * Holds the course-group screen's views under a LinearLayout root: thirteen children, including
 * two QMUI buttons, two QMUIRoundFrameLayouts, a RecyclerView, a WebView, images, TextViews and an
 * inner LinearLayout. inflate creates the tree and then calls bind, which finds each child by id
 * in declaration order. bind either returns a binding with every field filled or throws an
 * exception naming the first id that is absent.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ActivityCourseGroupBinding implements ViewBinding {

    public final ImageView backBtn;

    public final TextView countTv;

    public final RecyclerView courseList;

    public final TextView descTv;

    public final TextView labelTv;

    public final QMUIRoundFrameLayout listBg;

    /**
     * Looked up among rootView's children, so it is an inner layout and not the root that getRoot
     * returns.
     */
    public final LinearLayout rootLayout;

    public final QMUIButton startBtn;

    public final QMUIButton tagTv;

    public final TextView titleTv;

    public final ImageView topBgImg;

    public final QMUIRoundFrameLayout webBg;

    public final WebView webView;

    /**
     * The top-level LinearLayout; it is private and callers reach it through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Arguments are positional, and several neighbours share a type: startBtn and tagTv are both
     * QMUIButton, and listBg and webBg are both QMUIRoundFrameLayout. Swapping such a pair in the
     * bind call would compile silently but bind each field to the other view.
     */
    private ActivityCourseGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backBtn, @NonNull TextView countTv,
            @NonNull RecyclerView courseList, @NonNull TextView descTv, @NonNull TextView labelTv,
            @NonNull QMUIRoundFrameLayout listBg, @NonNull LinearLayout rootLayout,
            @NonNull QMUIButton startBtn, @NonNull QMUIButton tagTv,
            @NonNull TextView titleTv, @NonNull ImageView topBgImg,
            @NonNull QMUIRoundFrameLayout webBg, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.countTv = countTv;
        this.courseList = courseList;
        this.descTv = descTv;
        this.labelTv = labelTv;
        this.listBg = listBg;
        this.rootLayout = rootLayout;
        this.startBtn = startBtn;
        this.tagTv = tagTv;
        this.titleTv = titleTv;
        this.topBgImg = topBgImg;
        this.webBg = webBg;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; a non-null parent only shapes the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_course_group, parent, false);
        // Attaching needs a non-null parent; the one-argument overload passes null and false, so
        // it never runs addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned before each of the thirteen lookups, so the value left behind by a
        // break names the view that failed. For example, a layout missing webBg passes the first
        // eleven checks, breaks at the twelfth, and never checks webView.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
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

            id = R.id.labelTv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.listBg;
            // The lookup result is used as a QMUIRoundFrameLayout; findChildViewById returns null
            // when nothing inside rootView has this id.
            QMUIRoundFrameLayout listBg = ViewBindings.findChildViewById(rootView, id);
            if (listBg == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.startBtn;
            QMUIButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.tagTv;
            QMUIButton tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topBgImg;
            ImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
            if (topBgImg == null) {
                break missingId;
            }

            id = R.id.webBg;
            QMUIRoundFrameLayout webBg = ViewBindings.findChildViewById(rootView, id);
            if (webBg == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new ActivityCourseGroupBinding((LinearLayout) rootView, backBtn, countTv,
                    courseList, descTv, labelTv, listBg, rootLayout, startBtn, tagTv, titleTv,
                    topBgImg, webBg, webView);
        }
        // Only reached through a break; getResourceName converts the stored numeric id into text
        // such as "<package>:id/webBg" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
