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

/**
 * Binding for the basis-train-complete layout. The root is a RelativeLayout, and rootLayout is a
 * LinearLayout child.
 */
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
    private final RelativeLayout rootView;

    /**
     * Both the three rating buttons and their RadioGroup are stored. The buttons are looked up
     * separately from the group.
     */
    private ActivityBasisTrainCompleteBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, ImageView imageView2, Button button2, TextView textView, ImageView imageView3, LottieAnimationView lottieAnimationView, TextView textView2, ProgressBar progressBar, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.againBtn = button;
        this.backBtn = imageView;
        this.bgPic = imageView2;
        this.continueBtn = button2;
        this.countTv = textView;
        this.levelIcon = imageView3;
        this.lottieView = lottieAnimationView;
        this.lvTv = textView2;
        this.progressBar = progressBar;
        this.rating1 = radioButton;
        this.rating2 = radioButton2;
        this.rating3 = radioButton3;
        this.ratingGroup = radioGroup;
        this.rootLayout = linearLayout;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent or attachment. Layout params of the root are left unresolved.
     */
    public static ActivityBasisTrainCompleteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true, viewGroup must not be null. Inflation happens first, so the failure comes from
     * addView.
     */
    public static ActivityBasisTrainCompleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the layout root itself is returned for bind. Manual addView
        // then gives the same attachment.
        View inflate = layoutInflater.inflate(R.layout.activity_basis_train_complete, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Views are checked in a fixed order, and the first missing one aborts. The root cast to
     * RelativeLayout throws ClassCastException if the layout root changes type.
     */
    public static ActivityBasisTrainCompleteBinding bind(View view) {
        // i tracks the ID being looked up, so the error reports the first missing view in this
        // sequence.
        int i = R.id.againBtn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.againBtn);
        if (button != null) {
            i = R.id.backBtn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backBtn);
            if (imageView != null) {
                i = R.id.bgPic;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.bgPic);
                if (imageView2 != null) {
                    i = R.id.continueBtn;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.continueBtn);
                    if (button2 != null) {
                        i = R.id.countTv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.countTv);
                        if (textView != null) {
                            i = R.id.levelIcon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.levelIcon);
                            if (imageView3 != null) {
                                i = R.id.lottieView;
                                // The cast requires the layout to declare this ID as a
                                // LottieAnimationView. A plain ImageView would throw
                                // ClassCastException.
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieView);
                                if (lottieAnimationView != null) {
                                    i = R.id.lvTv;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lvTv);
                                    if (textView2 != null) {
                                        i = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                        if (progressBar != null) {
                                            i = R.id.rating1;
                                            // findChildViewById searches descendants, so each
                                            // rating button is found even when nested inside
                                            // ratingGroup.
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rating1);
                                            if (radioButton != null) {
                                                i = R.id.rating2;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rating2);
                                                if (radioButton2 != null) {
                                                    i = R.id.rating3;
                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rating3);
                                                    if (radioButton3 != null) {
                                                        i = R.id.ratingGroup;
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.ratingGroup);
                                                        if (radioGroup != null) {
                                                            i = R.id.rootLayout;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rootLayout);
                                                            if (linearLayout != null) {
                                                                // This is reached only when every lookup is
                                                                // non-null. The arguments must follow the
                                                                // constructor's parameter order exactly.
                                                                return new ActivityBasisTrainCompleteBinding((RelativeLayout) view, button, imageView, imageView2, button2, textView, imageView3, lottieAnimationView, textView2, progressBar, radioButton, radioButton2, radioButton3, radioGroup, linearLayout);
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
        // getResourceName converts the recorded ID into a name such as package:id/entry for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
