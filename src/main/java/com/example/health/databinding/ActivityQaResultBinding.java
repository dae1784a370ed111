/*
 * Gives typed access to the twenty required views of the activity_qa_result layout, whose root is
 * a RelativeLayout. These include a QAProgressView, a QMUIRoundFrameLayout, a RadioGroup, four
 * RadioButtons and three description TextViews. inflate builds the view tree and passes its root
 * to bind, which finds each view by id in a fixed order. Only when every lookup succeeds does bind
 * call the private constructor; the first missing id ends binding with an exception naming it.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.QAProgressView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ActivityQaResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ageLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button beginBtn;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RadioGroup bmiGroup;

  @NonNull
  public final RelativeLayout bmiLayout;

  /**
   * bmiView1 to bmiView4 are found by searching the whole tree below the root, not inside
   * bmiGroup, so they bind even if the layout moves them out of the group.
   */
  @NonNull
  public final RadioButton bmiView1;

  @NonNull
  public final RadioButton bmiView2;

  @NonNull
  public final RadioButton bmiView3;

  @NonNull
  public final RadioButton bmiView4;

  @NonNull
  public final TextView desc1Tv;

  @NonNull
  public final TextView desc2Tv;

  @NonNull
  public final TextView desc3Tv;

  @NonNull
  public final QAProgressView progressBar;

  @NonNull
  public final Button retestBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView score;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View slide;

  @NonNull
  public final QMUIRoundFrameLayout slideBar;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters are matched by position only. bmiView1 to bmiView4, desc1Tv to desc3Tv, and the
   * RelativeLayout and Button groups share types, so reordering them compiles but assigns the
   * wrong views to fields.
   */
  private ActivityQaResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ageLayout, @NonNull ImageView backBtn, @NonNull Button beginBtn,
      @NonNull ImageView bg, @NonNull RadioGroup bmiGroup, @NonNull RelativeLayout bmiLayout,
      @NonNull RadioButton bmiView1, @NonNull RadioButton bmiView2, @NonNull RadioButton bmiView3,
      @NonNull RadioButton bmiView4, @NonNull TextView desc1Tv, @NonNull TextView desc2Tv,
      @NonNull TextView desc3Tv, @NonNull QAProgressView progressBar, @NonNull Button retestBtn,
      @NonNull RelativeLayout rootLayout, @NonNull TextView score, @NonNull View slide,
      @NonNull QMUIRoundFrameLayout slideBar, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.ageLayout = ageLayout;
    this.backBtn = backBtn;
    this.beginBtn = beginBtn;
    this.bg = bg;
    this.bmiGroup = bmiGroup;
    this.bmiLayout = bmiLayout;
    this.bmiView1 = bmiView1;
    this.bmiView2 = bmiView2;
    this.bmiView3 = bmiView3;
    this.bmiView4 = bmiView4;
    this.desc1Tv = desc1Tv;
    this.desc2Tv = desc2Tv;
    this.desc3Tv = desc3Tv;
    this.progressBar = progressBar;
    this.retestBtn = retestBtn;
    this.rootLayout = rootLayout;
    this.score = score;
    this.slide = slide;
    this.slideBar = slideBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the nineteen lookups, so a break carries the failing id out
    // of the block. E.g. if bmiView3 is missing, lookups stop there, and bmiView4 and later views
    // are never searched.
    missingId: {
      id = R.id.ageLayout;
      RelativeLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.beginBtn;
      Button beginBtn = ViewBindings.findChildViewById(rootView, id);
      if (beginBtn == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bmiGroup;
      RadioGroup bmiGroup = ViewBindings.findChildViewById(rootView, id);
      if (bmiGroup == null) {
        break missingId;
      }

      id = R.id.bmiLayout;
      RelativeLayout bmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiLayout == null) {
        break missingId;
      }

      id = R.id.bmiView1;
      RadioButton bmiView1 = ViewBindings.findChildViewById(rootView, id);
      if (bmiView1 == null) {
        break missingId;
      }

      id = R.id.bmiView2;
      RadioButton bmiView2 = ViewBindings.findChildViewById(rootView, id);
      if (bmiView2 == null) {
        break missingId;
      }

      id = R.id.bmiView3;
      RadioButton bmiView3 = ViewBindings.findChildViewById(rootView, id);
      if (bmiView3 == null) {
        break missingId;
      }

      id = R.id.bmiView4;
      RadioButton bmiView4 = ViewBindings.findChildViewById(rootView, id);
      if (bmiView4 == null) {
        break missingId;
      }

      id = R.id.desc1Tv;
      TextView desc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc1Tv == null) {
        break missingId;
      }

      id = R.id.desc2Tv;
      TextView desc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc2Tv == null) {
        break missingId;
      }

      id = R.id.desc3Tv;
      TextView desc3Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc3Tv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup matches by id only; if the view with this id is of another class, the
      // assignment fails with ClassCastException rather than the missing-view exception.
      QAProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retestBtn;
      Button retestBtn = ViewBindings.findChildViewById(rootView, id);
      if (retestBtn == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast without a lookup and without updating id, so it is the
      // same object getRoot returns. A root that is not a RelativeLayout throws ClassCastException
      // here instead of the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.slide;
      View slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slideBar;
      QMUIRoundFrameLayout slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views, which is what lets every
      // field be declared NonNull.
      return new ActivityQaResultBinding((RelativeLayout) rootView, ageLayout, backBtn, beginBtn,
          bg, bmiGroup, bmiLayout, bmiView1, bmiView2, bmiView3, bmiView4, desc1Tv, desc2Tv,
          desc3Tv, progressBar, retestBtn, rootLayout, score, slide, slideBar, topLayout);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
