/*
 * Wraps the basis-train-list layout's inflated tree, finding eight descendants by ID once,
 * including a RecyclerView and a StateView, and keeping them in final fields. inflate creates the
 * tree and passes the root to bind; bind checks each lookup in turn, throws naming the first
 * missing ID, and otherwise builds the instance through the private constructor, so none of its
 * public fields is null.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.github.nukc.stateview.StateView;

public final class ActivityBasisTrainListBinding implements ViewBinding {
    public final ImageView backBtn;
    public final TextView countTv;
    public final TextView lvTv;
    public final RelativeLayout rootLayout;
    /**
     * The inflated root, a LinearLayout returned by getRoot; rootLayout is a RelativeLayout found
     * by ID beneath it.
     */
    private final LinearLayout rootView;
    public final Button startBtn;
    public final StateView stateView;
    public final TextView timeTv;
    public final RecyclerView trainList;

    private ActivityBasisTrainListBinding(LinearLayout rootView, ImageView backBtn, TextView countTv, TextView lvTv, RelativeLayout rootLayout, Button startBtn, StateView stateView, TextView timeTv, RecyclerView trainList) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.countTv = countTv;
        this.lvTv = lvTv;
        this.rootLayout = rootLayout;
        this.startBtn = startBtn;
        this.stateView = stateView;
        this.timeTv = timeTv;
        this.trainList = trainList;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBasisTrainListBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and returns the root detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails in addView after inflation.
     */
    public static ActivityBasisTrainListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root, which bind needs; parent is passed only so
        // the inflater sets layout params that addView below reuses.
        View root = layoutInflater.inflate(R.layout.activity_basis_train_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBasisTrainListBinding bind(View view) {
        // id follows each lookup, so the thrown message names the first missing ID in this order.
        int id = R.id.backBtn;
        // Lookups run in alphabetical ID name order, each inside the previous null check.
        ImageView backBtn = ViewBindings.findChildViewById(view, R.id.backBtn);
        if (backBtn != null) {
            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(view, R.id.countTv);
            if (countTv != null) {
                id = R.id.lvTv;
                TextView lvTv = ViewBindings.findChildViewById(view, R.id.lvTv);
                if (lvTv != null) {
                    id = R.id.rootLayout;
                    RelativeLayout rootLayout = ViewBindings.findChildViewById(view, R.id.rootLayout);
                    if (rootLayout != null) {
                        id = R.id.startBtn;
                        Button startBtn = ViewBindings.findChildViewById(view, R.id.startBtn);
                        if (startBtn != null) {
                            id = R.id.stateView;
                            // The cast on assignment requires this ID to be declared as a
                            // StateView or a subclass in the layout.
                            StateView stateView = ViewBindings.findChildViewById(view, R.id.stateView);
                            if (stateView != null) {
                                id = R.id.timeTv;
                                TextView timeTv = ViewBindings.findChildViewById(view, R.id.timeTv);
                                if (timeTv != null) {
                                    id = R.id.trainList;
                                    // bind only finds trainList; it sets no adapter or layout
                                    // manager on it.
                                    RecyclerView trainList = ViewBindings.findChildViewById(view, R.id.trainList);
                                    if (trainList != null) {
                                        // Reached only when all eight lookups succeeded; the
                                        // unchecked cast throws ClassCastException if the layout's
                                        // root is not a LinearLayout.
                                        return new ActivityBasisTrainListBinding((LinearLayout) view, backBtn, countTv, lvTv, rootLayout, startBtn, stateView, timeTv, trainList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if startBtn is missing, id holds R.id.startBtn, the message ends with that
        // resource name, and stateView, timeTv and trainList are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
