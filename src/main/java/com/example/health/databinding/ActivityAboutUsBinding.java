package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;

/**
 * Binding for the about-us layout. It holds a typed reference to each required child view, and
 * getRoot returns the top-level LinearLayout.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    public final ImageView backBtn;
    public final LinearLayout contactUs;
    public final LinearLayout privacyPolicy;
    public final RelativeLayout rootLayout;
    /**
     * Kept private and returned through getRoot so that callers reach the root only through the
     * ViewBinding contract.
     */
    private final LinearLayout rootView;
    public final LinearLayout userAgreement;
    public final TextView versionName;

    private ActivityAboutUsBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, LinearLayout linearLayout4, TextView textView) {
        this.rootView = linearLayout;
        this.backBtn = imageView;
        this.contactUs = linearLayout2;
        this.privacyPolicy = linearLayout3;
        this.rootLayout = relativeLayout;
        this.userAgreement = linearLayout4;
        this.versionName = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. Layout params from the root tag are not
     * resolved against a parent.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, or addView throws a NullPointerException after
     * inflation.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view as the layout root rather than
        // the parent, so bind receives the right view. Attaching is then done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_about_us, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view passed in must be this layout's root. It is cast to LinearLayout, so any other root
     * type throws ClassCastException.
     */
    public static ActivityAboutUsBinding bind(View view) {
        // i always holds the ID of the lookup in progress. When a lookup fails, the exception
        // names the first missing view in this order.
        int i = R.id.backBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backBtn);
        if (imageView != null) {
            i = R.id.contactUs;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contactUs);
            if (linearLayout != null) {
                i = R.id.privacyPolicy;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.privacyPolicy);
                if (linearLayout2 != null) {
                    i = R.id.rootLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rootLayout);
                    if (relativeLayout != null) {
                        i = R.id.userAgreement;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.userAgreement);
                        if (linearLayout3 != null) {
                            i = R.id.versionName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.versionName);
                            if (textView != null) {
                                return new ActivityAboutUsBinding((LinearLayout) view, imageView, linearLayout, linearLayout2, relativeLayout, linearLayout3, textView);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some required child is null. getResourceName turns the ID into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
