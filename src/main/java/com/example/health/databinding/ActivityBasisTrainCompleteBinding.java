/*
 * Wraps the basis-train-complete layout's inflated tree, finding fourteen descendants by ID once
 * and holding them in final fields, among them three rating radio buttons and a radio group.
 * inflate creates the tree and passes the root to bind; bind may also be called on an existing
 * tree. bind checks each lookup before moving to the next, throws naming the first missing ID, and
 * otherwise hands everything to the private constructor, so every public field of a returned
 * instance is non-null.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.health.R;

public final class ActivityBasisTrainCompleteBinding implements ViewBinding {
    public final Button againBtn;
    public final ImageView backBtn;
    public final ImageView bgPic;
    public final Button continueBtn;
    public final TextView countTv;
    public final ImageView levelIcon;
    public final LottieAnimationView lottieView;
    public final TextView lvTv;
    public final ProgressBar progressBar;
    public final RadioButton rating1;
    public final RadioButton rating2;
    public final RadioButton rating3;
    public final RadioGroup ratingGroup;
    public final LinearLayout rootLayout;
    /**
     * The inflated root, a RelativeLayout, whereas rootLayout is a LinearLayout found by ID
     * beneath it; only this one is returned by getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, always with non-null views, passed in the alphabetical order in which
     * bind looks them up.
     */
    private ActivityBasisTrainCompleteBinding(RelativeLayout rootView, Button againBtn, ImageView backBtn, ImageView bgPic, Button continueBtn, TextView countTv, ImageView levelIcon, LottieAnimationView lottieView, TextView lvTv, ProgressBar progressBar, RadioButton rating1, RadioButton rating2, RadioButton rating3, RadioGroup ratingGroup, LinearLayout rootLayout) {
        this.rootView = rootView;
        this.againBtn = againBtn;
        this.backBtn = backBtn;
        this.bgPic = bgPic;
        this.continueBtn = continueBtn;
        this.countTv = countTv;
        this.levelIcon = levelIcon;
        this.lottieView = lottieView;
        this.lvTv = lvTv;
        this.progressBar = progressBar;
        this.rating1 = rating1;
        this.rating2 = rating2;
        this.rating3 = rating3;
        this.ratingGroup = ratingGroup;
        this.rootLayout = rootLayout;
    }

    /**
     * Covariant override of ViewBinding.getRoot, returning the RelativeLayout that bind cast the
     * root to.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBasisTrainCompleteBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null. Inflation happens first, so the failure
     * comes from addView.
     */
    public static ActivityBasisTrainCompleteBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout's own root rather than parent, which bind needs;
        // parent is still passed so the inflater builds layout params suited to it.
        View root = layoutInflater.inflate(R.layout.activity_basis_train_complete, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, and addView keeps the layout params the
            // inflater set from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBasisTrainCompleteBinding bind(View view) {
        // id tracks the ID being looked up, so the error reports the first missing view in this
        // sequence.
        int id = R.id.againBtn;
        // Lookups follow alphabetical ID name order, each inside the previous null check, so the
        // first missing view ends the chain and later IDs are never searched.
        Button againBtn = ViewBindings.findChildViewById(view, R.id.againBtn);
        if (againBtn != null) {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(view, R.id.backBtn);
            if (backBtn != null) {
                id = R.id.bgPic;
                ImageView bgPic = ViewBindings.findChildViewById(view, R.id.bgPic);
                if (bgPic != null) {
                    id = R.id.continueBtn;
                    Button continueBtn = ViewBindings.findChildViewById(view, R.id.continueBtn);
                    if (continueBtn != null) {
                        id = R.id.countTv;
                        TextView countTv = ViewBindings.findChildViewById(view, R.id.countTv);
                        if (countTv != null) {
                            id = R.id.levelIcon;
                            ImageView levelIcon = ViewBindings.findChildViewById(view, R.id.levelIcon);
                            if (levelIcon != null) {
                                id = R.id.lottieView;
                                // The cast on assignment requires the layout to declare this ID
                                // as a LottieAnimationView. A plain ImageView would throw
                                // ClassCastException.
                                LottieAnimationView lottieView = ViewBindings.findChildViewById(view, R.id.lottieView);
                                if (lottieView != null) {
                                    id = R.id.lvTv;
                                    TextView lvTv = ViewBindings.findChildViewById(view, R.id.lvTv);
                                    if (lvTv != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                                        if (progressBar != null) {
                                            id = R.id.rating1;
                                            // findChildViewById searches descendants, so each
                                            // rating againBtn is found even when nested inside
                                            // ratingGroup.
                                            RadioButton rating1 = ViewBindings.findChildViewById(view, R.id.rating1);
                                            // rating1 to rating3 are separate required views; bind
                                            // does not check that they sit in ratingGroup or that
                                            // any of them is checked.
                                            if (rating1 != null) {
                                                id = R.id.rating2;
                                                RadioButton rating2 = ViewBindings.findChildViewById(view, R.id.rating2);
                                                if (rating2 != null) {
                                                    id = R.id.rating3;
                                                    RadioButton rating3 = ViewBindings.findChildViewById(view, R.id.rating3);
                                                    if (rating3 != null) {
                                                        id = R.id.ratingGroup;
                                                        // Lookups follow ID name order, not tree nesting, so
                                                        // ratingGroup is searched after rating1 to rating3
                                                        // and is checked on its own even though they were
                                                        // found.
                                                        RadioGroup ratingGroup = ViewBindings.findChildViewById(view, R.id.ratingGroup);
                                                        if (ratingGroup != null) {
                                                            id = R.id.rootLayout;
                                                            LinearLayout rootLayout = ViewBindings.findChildViewById(view, R.id.rootLayout);
                                                            if (rootLayout != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root is cast to RelativeLayout unchecked, so a
                                                                // layout with another root class throws
                                                                // ClassCastException here.
                                                                return new ActivityBasisTrainCompleteBinding((RelativeLayout) view, againBtn, backBtn, bgPic, continueBtn, countTv, levelIcon, lottieView, lvTv, progressBar, rating1, rating2, rating3, ratingGroup, rootLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if progressBar is absent, the chain stops after lvTv with id set to
        // R.id.progressBar, so the message names progressBar and none of rating1 through
        // rootLayout is searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
