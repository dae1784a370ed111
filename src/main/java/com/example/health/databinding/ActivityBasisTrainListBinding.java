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

/**
 * Binding for the basis-train-list layout. It has nine required views and a LinearLayout root.
 */
public final class ActivityBasisTrainListBinding implements ViewBinding {
    public final ImageView backBtn;
    public final TextView countTv;
    public final TextView lvTv;
    public final RelativeLayout rootLayout;
    private final LinearLayout rootView;
    public final Button startBtn;
    public final StateView stateView;
    public final TextView timeTv;
    public final RecyclerView trainList;

    private ActivityBasisTrainListBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout, Button button, StateView stateView2, TextView textView3, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.backBtn = imageView;
        this.countTv = textView;
        this.lvTv = textView2;
        this.rootLayout = relativeLayout;
        this.startBtn = button;
        this.stateView = stateView2;
        this.timeTv = textView3;
        this.trainList = recyclerView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates standalone with no parent, so the root's layout params are not applied against a
     * container.
     */
    public static ActivityBasisTrainListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing z as true with a null viewGroup fails in addView after inflation.
     */
    public static ActivityBasisTrainListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the layout root itself, which bind expects.
        View inflate = layoutInflater.inflate(R.layout.activity_basis_train_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to LinearLayout, and a different root type throws ClassCastException.
     * Lookups stop at the first null.
     */
    public static ActivityBasisTrainListBinding bind(View view) {
        // i follows each lookup, so the thrown message names the first missing ID in this order.
        int i = R.id.backBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backBtn);
        if (imageView != null) {
            i = R.id.countTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.countTv);
            if (textView != null) {
                i = R.id.lvTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lvTv);
                if (textView2 != null) {
                    i = R.id.rootLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rootLayout);
                    if (relativeLayout != null) {
                        i = R.id.startBtn;
                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.startBtn);
                        if (button != null) {
                            i = R.id.stateView;
                            // The cast requires this ID to be declared as a StateView or a
                            // subclass in the layout.
                            StateView stateView2 = (StateView) ViewBindings.findChildViewById(view, R.id.stateView);
                            if (stateView2 != null) {
                                i = R.id.timeTv;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.timeTv);
                                if (textView3 != null) {
                                    i = R.id.trainList;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.trainList);
                                    if (recyclerView != null) {
                                        // This is reached only when all nine views are found. The
                                        // arguments follow the constructor's parameter order.
                                        return new ActivityBasisTrainListBinding((LinearLayout) view, imageView, textView, textView2, relativeLayout, button, stateView2, textView3, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is thrown on the first absent required view, naming it by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
