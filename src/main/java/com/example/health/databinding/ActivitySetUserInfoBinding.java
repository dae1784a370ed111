/*
 * Binds the activity_set_user_info layout to twenty-six typed child views plus its LinearLayout
 * root. The inflate methods build the tree and hand its root to bind. bind looks up each child by
 * ID in field order and, once all are found, passes them to the private constructor, so every
 * public field of a returned binding is non-null. The first missing ID stops bind with a
 * NullPointerException naming it, and a view of the wrong class under an ID stops it with a
 * ClassCastException.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.MyBirthdayWheelView;

import wellera.ruler.BooheeRuler;

/**
 * Instances come only from bind, through inflate or directly; the fields are final and fixed to
 * the views found at that moment.
 */
public final class ActivitySetUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    /**
     * Typed as the app's own MyBirthdayWheelView; bind requires the view under this ID to be of
     * that class.
     */
    @NonNull
    public final MyBirthdayWheelView birthdayView;

    @NonNull
    public final TextView bmiTip;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final TextView currentHeightTv;

    @NonNull
    public final TextView currentWeightTv;

    @NonNull
    public final LinearLayout genderLayout;

    @NonNull
    public final ImageView girlIcon;

    @NonNull
    public final TextView girlTv;

    @NonNull
    public final TextView girlTvEn;

    @NonNull
    public final RelativeLayout heightLayout;

    /**
     * A BooheeRuler from the wellera.ruler package, as is weightRuler; both must be present and of
     * that class for bind to succeed.
     */
    @NonNull
    public final BooheeRuler heightRuler;

    @NonNull
    public final TextView heightTitle;

    @NonNull
    public final TextView heightTv;

    @NonNull
    public final LinearLayout heightTvLayout;

    @NonNull
    public final RelativeLayout heightWeightLayout;

    @NonNull
    public final ImageView manIcon;

    @NonNull
    public final TextView manTv;

    @NonNull
    public final TextView manTvEn;

    /**
     * rbGirl, rbGroup and rbMan are each looked up separately across the whole tree, so bind does
     * not check that the two buttons sit inside the group.
     */
    @NonNull
    public final RadioButton rbGirl;

    @NonNull
    public final RadioGroup rbGroup;

    @NonNull
    public final RadioButton rbMan;

    /**
     * A RelativeLayout child found by ID, separate from the LinearLayout root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BooheeRuler weightRuler;

    @NonNull
    public final TextView weightTv;

    @NonNull
    public final LinearLayout weightTvLayout;

    /**
     * Takes the root first and then the children in alphabetical field order. Many parameters
     * share the TextView type, so bind must pass its arguments in this exact order; a swapped pair
     * would still compile and leave two fields pointing at each other's views.
     */
    private ActivitySetUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull MyBirthdayWheelView birthdayView, @NonNull TextView bmiTip, @NonNull Button continueBtn,
            @NonNull TextView currentHeightTv, @NonNull TextView currentWeightTv,
            @NonNull LinearLayout genderLayout, @NonNull ImageView girlIcon, @NonNull TextView girlTv,
            @NonNull TextView girlTvEn, @NonNull RelativeLayout heightLayout, @NonNull BooheeRuler heightRuler,
            @NonNull TextView heightTitle, @NonNull TextView heightTv, @NonNull LinearLayout heightTvLayout,
            @NonNull RelativeLayout heightWeightLayout, @NonNull ImageView manIcon, @NonNull TextView manTv,
            @NonNull TextView manTvEn, @NonNull RadioButton rbGirl, @NonNull RadioGroup rbGroup,
            @NonNull RadioButton rbMan, @NonNull RelativeLayout rootLayout, @NonNull BooheeRuler weightRuler,
            @NonNull TextView weightTv, @NonNull LinearLayout weightTvLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.birthdayView = birthdayView;
        this.bmiTip = bmiTip;
        this.continueBtn = continueBtn;
        this.currentHeightTv = currentHeightTv;
        this.currentWeightTv = currentWeightTv;
        this.genderLayout = genderLayout;
        this.girlIcon = girlIcon;
        this.girlTv = girlTv;
        this.girlTvEn = girlTvEn;
        this.heightLayout = heightLayout;
        this.heightRuler = heightRuler;
        this.heightTitle = heightTitle;
        this.heightTv = heightTv;
        this.heightTvLayout = heightTvLayout;
        this.heightWeightLayout = heightWeightLayout;
        this.manIcon = manIcon;
        this.manTv = manTv;
        this.manTvEn = manTvEn;
        this.rbGirl = rbGirl;
        this.rbGroup = rbGroup;
        this.rbMan = rbMan;
        this.rootLayout = rootLayout;
        this.weightRuler = weightRuler;
        this.weightTv = weightTv;
        this.weightTvLayout = weightTvLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching so the layout's own root comes back. The parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
        // Attaching is done here, so passing true with a null parent reaches addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves the missing view's
        // ID behind for the message below. For example, if the first five lookups succeed and
        // currentWeightTv is absent, id equals R.id.currentWeightTv and the twenty remaining
        // lookups are skipped.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.birthdayView;
            MyBirthdayWheelView birthdayView = ViewBindings.findChildViewById(rootView, id);
            if (birthdayView == null) {
                break missingId;
            }

            id = R.id.bmiTip;
            TextView bmiTip = ViewBindings.findChildViewById(rootView, id);
            if (bmiTip == null) {
                break missingId;
            }

            id = R.id.continueBtn;
            Button continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.currentHeightTv;
            TextView currentHeightTv = ViewBindings.findChildViewById(rootView, id);
            if (currentHeightTv == null) {
                break missingId;
            }

            id = R.id.currentWeightTv;
            TextView currentWeightTv = ViewBindings.findChildViewById(rootView, id);
            if (currentWeightTv == null) {
                break missingId;
            }

            id = R.id.genderLayout;
            LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.girlIcon;
            ImageView girlIcon = ViewBindings.findChildViewById(rootView, id);
            if (girlIcon == null) {
                break missingId;
            }

            id = R.id.girlTv;
            TextView girlTv = ViewBindings.findChildViewById(rootView, id);
            if (girlTv == null) {
                break missingId;
            }

            id = R.id.girlTvEn;
            TextView girlTvEn = ViewBindings.findChildViewById(rootView, id);
            if (girlTvEn == null) {
                break missingId;
            }

            id = R.id.heightLayout;
            RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightLayout == null) {
                break missingId;
            }

            id = R.id.heightRuler;
            // The lookup's result is cast to the declared local type, so a view of another class
            // under this ID throws ClassCastException here instead of breaking out.
            BooheeRuler heightRuler = ViewBindings.findChildViewById(rootView, id);
            if (heightRuler == null) {
                break missingId;
            }

            id = R.id.heightTitle;
            TextView heightTitle = ViewBindings.findChildViewById(rootView, id);
            if (heightTitle == null) {
                break missingId;
            }

            id = R.id.heightTv;
            TextView heightTv = ViewBindings.findChildViewById(rootView, id);
            if (heightTv == null) {
                break missingId;
            }

            id = R.id.heightTvLayout;
            LinearLayout heightTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightTvLayout == null) {
                break missingId;
            }

            id = R.id.heightWeightLayout;
            RelativeLayout heightWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightWeightLayout == null) {
                break missingId;
            }

            id = R.id.manIcon;
            ImageView manIcon = ViewBindings.findChildViewById(rootView, id);
            if (manIcon == null) {
                break missingId;
            }

            id = R.id.manTv;
            TextView manTv = ViewBindings.findChildViewById(rootView, id);
            if (manTv == null) {
                break missingId;
            }

            id = R.id.manTvEn;
            TextView manTvEn = ViewBindings.findChildViewById(rootView, id);
            if (manTvEn == null) {
                break missingId;
            }

            id = R.id.rbGirl;
            RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
            if (rbGirl == null) {
                break missingId;
            }

            id = R.id.rbGroup;
            // Found by ID like any other view; the lookup neither reads nor checks which radio
            // button is selected.
            RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
            if (rbGroup == null) {
                break missingId;
            }

            id = R.id.rbMan;
            RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
            if (rbMan == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.weightRuler;
            BooheeRuler weightRuler = ViewBindings.findChildViewById(rootView, id);
            if (weightRuler == null) {
                break missingId;
            }

            id = R.id.weightTv;
            TextView weightTv = ViewBindings.findChildViewById(rootView, id);
            if (weightTv == null) {
                break missingId;
            }

            // This is the last check, and only when it passes does control reach the constructor
            // call below.
            id = R.id.weightTvLayout;
            LinearLayout weightTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightTvLayout == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the view passed to bind is not a LinearLayout.
            return new ActivitySetUserInfoBinding((LinearLayout) rootView, backBtn, birthdayView, bmiTip, continueBtn,
                    currentHeightTv, currentWeightTv, genderLayout, girlIcon, girlTv, girlTvEn, heightLayout,
                    heightRuler, heightTitle, heightTv, heightTvLayout, heightWeightLayout, manIcon, manTv, manTvEn,
                    rbGirl, rbGroup, rbMan, rootLayout, weightRuler, weightTv, weightTvLayout);
        }
        // Looks up the resource name of the ID left in id so that the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
