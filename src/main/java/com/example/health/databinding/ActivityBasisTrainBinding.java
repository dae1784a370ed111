/*
 * Wraps the basis-train layout's inflated tree, finding fourteen descendants by ID once and
 * keeping them in final fields so callers reach them without searching again. Callers get an
 * instance from inflate, which creates the tree and passes its root to bind, or from bind directly
 * on an existing tree. bind looks the views up one after another, stops at the first one missing
 * and throws, and otherwise passes all fourteen plus the root to the private constructor, so a
 * returned instance never holds a null view.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.health.R;
import com.example.health.ui.view.TrainHaltView;
import com.example.health.ui.view.TrainTimerView;

public final class ActivityBasisTrainBinding implements ViewBinding {
    public final Button addTimeBtn;
    public final FrameLayout animLayout;
    public final ImageView backBtn;
    public final TrainHaltView haltView;
    public final LottieAnimationView lottieView;
    public final Button pauseBtn;
    public final TextView repeatTv;
    public final RelativeLayout rootLayout;
    /**
     * The inflated root itself, returned by getRoot; rootLayout shares its class but is a separate
     * view looked up by ID beneath this root.
     */
    private final RelativeLayout rootView;
    public final CheckBox soundSwitch;
    public final Button stopBtn;
    public final ImageView tipBtn;
    public final TextView title;
    public final TrainTimerView trainView;
    public final CheckBox vibrateSwitch;

    /**
     * Private, so bind is the only way to build an instance; it receives the root first and then
     * the views in the same alphabetical order in which bind finds them.
     */
    private ActivityBasisTrainBinding(RelativeLayout rootView, Button addTimeBtn, FrameLayout animLayout, ImageView backBtn, TrainHaltView haltView, LottieAnimationView lottieView, Button pauseBtn, TextView repeatTv, RelativeLayout rootLayout, CheckBox soundSwitch, Button stopBtn, ImageView tipBtn, TextView title, TrainTimerView trainView, CheckBox vibrateSwitch) {
        this.rootView = rootView;
        this.addTimeBtn = addTimeBtn;
        this.animLayout = animLayout;
        this.backBtn = backBtn;
        this.haltView = haltView;
        this.lottieView = lottieView;
        this.pauseBtn = pauseBtn;
        this.repeatTv = repeatTv;
        this.rootLayout = rootLayout;
        this.soundSwitch = soundSwitch;
        this.stopBtn = stopBtn;
        this.tipBtn = tipBtn;
        this.title = title;
        this.trainView = trainView;
        this.vibrateSwitch = vibrateSwitch;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, matching the cast bind
     * applies to the root.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBasisTrainBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching: the root comes back detached and without layout params
        // generated by any parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent inflates the layout first and then fails in
     * addView with a NullPointerException.
     */
    public static ActivityBasisTrainBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root, not parent; parent still
        // lets the inflater build matching layout params, which addView below then uses.
        View root = layoutInflater.inflate(R.layout.activity_basis_train, parent, false);
        if (attachToParent) {
            // addView without an index appends the root as parent's last child, keeping the layout
            // params the inflater set.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBasisTrainBinding bind(View view) {
        // id is updated before every lookup. When a view is missing, the message names exactly the
        // one that failed, not a later one.
        int id = R.id.addTimeBtn;
        // Lookups run in alphabetical order of ID name, each nested inside the previous one's null
        // check, so a missing view stops the chain and no later ID is searched.
        Button addTimeBtn = ViewBindings.findChildViewById(view, R.id.addTimeBtn);
        if (addTimeBtn != null) {
            id = R.id.animLayout;
            FrameLayout animLayout = ViewBindings.findChildViewById(view, R.id.animLayout);
            if (animLayout != null) {
                id = R.id.backBtn;
                ImageView backBtn = ViewBindings.findChildViewById(view, R.id.backBtn);
                if (backBtn != null) {
                    id = R.id.haltView;
                    TrainHaltView haltView = ViewBindings.findChildViewById(view, R.id.haltView);
                    if (haltView != null) {
                        id = R.id.lottieView;
                        // The cast on assignment succeeds only if the layout declares this ID
                        // as a LottieAnimationView or a subclass.
                        LottieAnimationView lottieView = ViewBindings.findChildViewById(view, R.id.lottieView);
                        // A null result here means no descendant has this ID; a wrong class for an
                        // existing ID instead surfaces as ClassCastException, which this chain
                        // does not catch.
                        if (lottieView != null) {
                            id = R.id.pauseBtn;
                            Button pauseBtn = ViewBindings.findChildViewById(view, R.id.pauseBtn);
                            if (pauseBtn != null) {
                                id = R.id.repeatTv;
                                TextView repeatTv = ViewBindings.findChildViewById(view, R.id.repeatTv);
                                if (repeatTv != null) {
                                    id = R.id.rootLayout;
                                    RelativeLayout rootLayout = ViewBindings.findChildViewById(view, R.id.rootLayout);
                                    if (rootLayout != null) {
                                        id = R.id.soundSwitch;
                                        CheckBox soundSwitch = ViewBindings.findChildViewById(view, R.id.soundSwitch);
                                        if (soundSwitch != null) {
                                            id = R.id.stopBtn;
                                            Button stopBtn = ViewBindings.findChildViewById(view, R.id.stopBtn);
                                            if (stopBtn != null) {
                                                id = R.id.tipBtn;
                                                ImageView tipBtn = ViewBindings.findChildViewById(view, R.id.tipBtn);
                                                if (tipBtn != null) {
                                                    id = R.id.title;
                                                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
                                                    if (title != null) {
                                                        id = R.id.trainView;
                                                        // Like haltView, this custom view must match its
                                                        // class exactly or be a subclass, or the cast on
                                                        // assignment fails.
                                                        TrainTimerView trainView = ViewBindings.findChildViewById(view, R.id.trainView);
                                                        if (trainView != null) {
                                                            id = R.id.vibrateSwitch;
                                                            CheckBox vibrateSwitch = ViewBindings.findChildViewById(view, R.id.vibrateSwitch);
                                                            if (vibrateSwitch != null) {
                                                                // Reached only when all fourteen lookups found a
                                                                // view. The root is cast to RelativeLayout without a
                                                                // check, so a layout with another root class fails
                                                                // here with ClassCastException.
                                                                return new ActivityBasisTrainBinding((RelativeLayout) view, addTimeBtn, animLayout, backBtn, haltView, lottieView, pauseBtn, repeatTv, rootLayout, soundSwitch, stopBtn, tipBtn, title, trainView, vibrateSwitch);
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
        // Example: if stopBtn and title are both absent, the chain stops at stopBtn after
        // soundSwitch succeeds; id holds R.id.stopBtn and the message ends with its resource name,
        // while title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
