/*
 * Holds the course-detail screen's views under a RelativeLayout root: twenty-one children,
 * including QMUI buttons, three RecyclerViews, several TextViews, two images, two RelativeLayouts,
 * a LinearLayout and a WebView. Callers get a binding through either inflate overload or by
 * passing an existing view to bind. bind searches for every child by id in a fixed order and stops
 * at the first one it cannot find. As a result, a binding is only built when all twenty-one views
 * exist, and no public field is ever null once an instance is returned.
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
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityCourseDetailBinding implements ViewBinding {

    public final QMUIButton addBtn;

    public final ImageView backBtn;

    public final TextView countTv;

    public final RelativeLayout courseItemLayout;

    public final RecyclerView courseItemList;

    public final TextView descTv;

    public final TextView durationInfoTv;

    public final TextView durationTv;

    public final TextView equipTv;

    public final TextView labelTv;

    public final TextView levelInfoTv;

    public final LinearLayout levelLayout;

    public final TextView levelTv;

    public final RelativeLayout maskView;

    public final TextView readyTv;

    public final RecyclerView recommendList;

    public final QMUIButton startBtn;

    public final RecyclerView tagList;

    public final TextView titleTv;

    public final ImageView topBgImg;

    public final WebView webView;

    /**
     * Private and exposed only through getRoot, which is typed as RelativeLayout to match the cast
     * in bind.
     */
    private final RelativeLayout rootView;

    /**
     * All twenty-one views are passed by position, and many neighbouring arguments share a type,
     * such as descTv, durationInfoTv and durationTv or addBtn and startBtn. Reordering them in the
     * bind call would still compile but would wire fields to the wrong views, so the argument
     * order must stay in step with the lookups.
     */
    private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull QMUIButton addBtn, @NonNull ImageView backBtn, @NonNull TextView countTv,
            @NonNull RelativeLayout courseItemLayout, @NonNull RecyclerView courseItemList,
            @NonNull TextView descTv, @NonNull TextView durationInfoTv,
            @NonNull TextView durationTv, @NonNull TextView equipTv, @NonNull TextView labelTv,
            @NonNull TextView levelInfoTv, @NonNull LinearLayout levelLayout,
            @NonNull TextView levelTv, @NonNull RelativeLayout maskView, @NonNull TextView readyTv,
            @NonNull RecyclerView recommendList, @NonNull QMUIButton startBtn,
            @NonNull RecyclerView tagList, @NonNull TextView titleTv, @NonNull ImageView topBgImg,
            @NonNull WebView webView) {
        // Each field is set once here and is final, so what the views show can change later but
        // the binding always points to the same view objects.
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.countTv = countTv;
        this.courseItemLayout = courseItemLayout;
        this.courseItemList = courseItemList;
        this.descTv = descTv;
        this.durationInfoTv = durationInfoTv;
        this.durationTv = durationTv;
        this.equipTv = equipTv;
        this.labelTv = labelTv;
        this.levelInfoTv = levelInfoTv;
        this.levelLayout = levelLayout;
        this.levelTv = levelTv;
        this.maskView = maskView;
        this.readyTv = readyTv;
        this.recommendList = recommendList;
        this.startBtn = startBtn;
        this.tagList = tagList;
        this.titleTv = titleTv;
        this.topBgImg = topBgImg;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the new tree; the parent, when given, only
        // provides layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        // Attaching needs a non-null parent; the one-argument overload sends null with false and
        // never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The twenty-one lookups run in declaration order, and id is updated before each one. For
        // example, if levelLayout is absent, the first eleven lookups succeed, id then holds
        // R.id.levelLayout, and the break skips levelTv through webView. Only the first missing
        // view is ever reported, so after restoring it the next run may report a different id.
        missingId: {
            id = R.id.addBtn;
            // ViewBindings.findChildViewById searches the children of rootView and returns null
            // when there is no match; the result type comes from the assignment target, so
            // QMUIButton is assumed here.
            QMUIButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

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

            id = R.id.courseItemLayout;
            RelativeLayout courseItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseItemLayout == null) {
                break missingId;
            }

            id = R.id.courseItemList;
            RecyclerView courseItemList = ViewBindings.findChildViewById(rootView, id);
            if (courseItemList == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.durationInfoTv;
            TextView durationInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (durationInfoTv == null) {
                break missingId;
            }

            id = R.id.durationTv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.equipTv;
            TextView equipTv = ViewBindings.findChildViewById(rootView, id);
            if (equipTv == null) {
                break missingId;
            }

            id = R.id.labelTv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }

            id = R.id.levelInfoTv;
            TextView levelInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (levelInfoTv == null) {
                break missingId;
            }

            id = R.id.levelLayout;
            LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.levelTv;
            TextView levelTv = ViewBindings.findChildViewById(rootView, id);
            if (levelTv == null) {
                break missingId;
            }

            id = R.id.maskView;
            RelativeLayout maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.readyTv;
            TextView readyTv = ViewBindings.findChildViewById(rootView, id);
            if (readyTv == null) {
                break missingId;
            }

            id = R.id.recommendList;
            RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
            if (recommendList == null) {
                break missingId;
            }

            id = R.id.startBtn;
            QMUIButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.tagList;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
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

            id = R.id.webView;
            // Last lookup: once webView is found, every required view is present, so control falls
            // through to the constructor and never reaches the throw below.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; if the layout's top-level element has another
            // type, this throws ClassCastException after all lookups have passed.
            return new ActivityCourseDetailBinding((RelativeLayout) rootView, addBtn, backBtn,
                    countTv, courseItemLayout, courseItemList, descTv, durationInfoTv, durationTv,
                    equipTv, labelTv, levelInfoTv, levelLayout, levelTv, maskView, readyTv,
                    recommendList, startBtn, tagList, titleTv, topBgImg, webView);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // gives its "package:id/name" form, e.g. "<package>:id/levelLayout".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built by concatenating a fixed prefix with the resource name; the
        // exception type is NullPointerException, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
