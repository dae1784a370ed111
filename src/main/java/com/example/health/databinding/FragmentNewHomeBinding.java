/*
 * Holds typed references to the views of the fragment_new_home layout so callers reach them
 * through public fields instead of repeated lookups. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and then delegate to bind, or from bind directly on
 * a view tree that is already inflated. bind resolves twenty-eight child views by ID in a fixed
 * order and hands them, with the root cast to LinearLayout, to the private constructor. If any ID
 * cannot be found, no instance is created and a NullPointerException naming that ID's resource is
 * thrown instead.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.health.R;
import com.example.health.ui.view.DialogVideo;
import com.github.nukc.stateview.StateView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * single view tree it was built from; a different tree needs a new inflate or bind call.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * This is the view passed to bind itself rather than one of its children, so it is the only
   * reference here not found by an ID lookup; callers read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout customFinishLayout;

  /**
   * customFinishLayout and this FrameLayout are each resolved by their own ID, so the binding does
   * not check that one actually contains the other.
   */
  @NonNull
  public final FrameLayout customFinishLayoutParent;

  @NonNull
  public final RelativeLayout customNormalLayout;

  @NonNull
  public final RecyclerView customizeCourseList;

  @NonNull
  public final QMUIRadiusImageView2 floatClose;

  @NonNull
  public final ImageView floatIv;

  @NonNull
  public final RelativeLayout floatLayout;

  @NonNull
  public final RecyclerView hotCourseList;

  @NonNull
  public final ViewPager2 learnViewpager;

  @NonNull
  public final QMUIButton matchBtn;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final QMUIButton rematchBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final QMUIRadiusImageView topBgImg;

  @NonNull
  public final QMUIRoundRelativeLayout topLayout;

  @NonNull
  public final TextView topLoginTitleTv1;

  @NonNull
  public final TextView topLoginTitleTv2;

  @NonNull
  public final TextView topLoginTitleTv3;

  @NonNull
  public final TextView topTitleTv1;

  @NonNull
  public final TextView topTitleTv2;

  @NonNull
  public final TextView topTitleTv3;

  @NonNull
  public final ImageView videoCloseBtn;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final QMUIRelativeLayout videoLayout;

  @NonNull
  public final TextView videoTipTv;

  @NonNull
  public final TextView videoTitleTv;

  @NonNull
  public final DialogVideo videoView;

  private FragmentNewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout customFinishLayout, @NonNull FrameLayout customFinishLayoutParent,
      @NonNull RelativeLayout customNormalLayout, @NonNull RecyclerView customizeCourseList,
      @NonNull QMUIRadiusImageView2 floatClose, @NonNull ImageView floatIv,
      @NonNull RelativeLayout floatLayout, @NonNull RecyclerView hotCourseList,
      @NonNull ViewPager2 learnViewpager, @NonNull QMUIButton matchBtn, @NonNull TextView moreBtn,
      @NonNull QMUIButton rematchBtn, @NonNull StateView stateView, @NonNull TextView titleLayout,
      @NonNull QMUIRadiusImageView topBgImg, @NonNull QMUIRoundRelativeLayout topLayout,
      @NonNull TextView topLoginTitleTv1, @NonNull TextView topLoginTitleTv2,
      @NonNull TextView topLoginTitleTv3, @NonNull TextView topTitleTv1,
      @NonNull TextView topTitleTv2, @NonNull TextView topTitleTv3,
      @NonNull ImageView videoCloseBtn, @NonNull TextView videoDescTv,
      @NonNull QMUIRelativeLayout videoLayout, @NonNull TextView videoTipTv,
      @NonNull TextView videoTitleTv, @NonNull DialogVideo videoView) {
    this.rootView = rootView;
    this.customFinishLayout = customFinishLayout;
    this.customFinishLayoutParent = customFinishLayoutParent;
    this.customNormalLayout = customNormalLayout;
    this.customizeCourseList = customizeCourseList;
    this.floatClose = floatClose;
    this.floatIv = floatIv;
    this.floatLayout = floatLayout;
    this.hotCourseList = hotCourseList;
    this.learnViewpager = learnViewpager;
    this.matchBtn = matchBtn;
    this.moreBtn = moreBtn;
    this.rematchBtn = rematchBtn;
    this.stateView = stateView;
    this.titleLayout = titleLayout;
    this.topBgImg = topBgImg;
    this.topLayout = topLayout;
    this.topLoginTitleTv1 = topLoginTitleTv1;
    this.topLoginTitleTv2 = topLoginTitleTv2;
    this.topLoginTitleTv3 = topLoginTitleTv3;
    this.topTitleTv1 = topTitleTv1;
    this.topTitleTv2 = topTitleTv2;
    this.topTitleTv3 = topTitleTv3;
    this.videoCloseBtn = videoCloseBtn;
    this.videoDescTv = videoDescTv;
    this.videoLayout = videoLayout;
    this.videoTipTv = videoTipTv;
    this.videoTitleTv = videoTitleTv;
    this.videoView = videoView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are dropped; use the three-argument overload with the intended parent when those
   * attributes matter.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the inflater then uses
    // parent only for LayoutParams and returns the inflated root, which bind needs, whereas
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException here; a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control leaves the block, id still
    // holds the failing view's ID for the error message.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the throw below,
    // and only the path on which every view is found reaches the return inside the block.
    missingId: {
      id = R.id.customFinishLayout;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view has the ID; the assignment also casts, so a view of another class under this ID
      // throws ClassCastException instead of taking the missing-ID path.
      RelativeLayout customFinishLayout = ViewBindings.findChildViewById(rootView, R.id.customFinishLayout);
      if (customFinishLayout == null) {
        break missingId;
      }

      id = R.id.customFinishLayoutParent;
      FrameLayout customFinishLayoutParent = ViewBindings.findChildViewById(rootView, R.id.customFinishLayoutParent);
      if (customFinishLayoutParent == null) {
        break missingId;
      }

      id = R.id.customNormalLayout;
      RelativeLayout customNormalLayout = ViewBindings.findChildViewById(rootView, R.id.customNormalLayout);
      if (customNormalLayout == null) {
        break missingId;
      }

      id = R.id.customizeCourseList;
      RecyclerView customizeCourseList = ViewBindings.findChildViewById(rootView, R.id.customizeCourseList);
      if (customizeCourseList == null) {
        break missingId;
      }

      id = R.id.floatClose;
      QMUIRadiusImageView2 floatClose = ViewBindings.findChildViewById(rootView, R.id.floatClose);
      if (floatClose == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing view is reported: if both
      // floatIv and videoView are absent, the exception names floatIv, because its check breaks
      // out before videoView is tried.
      id = R.id.floatIv;
      ImageView floatIv = ViewBindings.findChildViewById(rootView, R.id.floatIv);
      if (floatIv == null) {
        break missingId;
      }

      id = R.id.floatLayout;
      RelativeLayout floatLayout = ViewBindings.findChildViewById(rootView, R.id.floatLayout);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.hotCourseList;
      RecyclerView hotCourseList = ViewBindings.findChildViewById(rootView, R.id.hotCourseList);
      if (hotCourseList == null) {
        break missingId;
      }

      id = R.id.learnViewpager;
      ViewPager2 learnViewpager = ViewBindings.findChildViewById(rootView, R.id.learnViewpager);
      if (learnViewpager == null) {
        break missingId;
      }

      id = R.id.matchBtn;
      QMUIButton matchBtn = ViewBindings.findChildViewById(rootView, R.id.matchBtn);
      if (matchBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, R.id.moreBtn);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.rematchBtn;
      QMUIButton rematchBtn = ViewBindings.findChildViewById(rootView, R.id.rematchBtn);
      if (rematchBtn == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, R.id.stateView);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topBgImg;
      QMUIRadiusImageView topBgImg = ViewBindings.findChildViewById(rootView, R.id.topBgImg);
      if (topBgImg == null) {
        break missingId;
      }

      id = R.id.topLayout;
      QMUIRoundRelativeLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLoginTitleTv1;
      TextView topLoginTitleTv1 = ViewBindings.findChildViewById(rootView, R.id.topLoginTitleTv1);
      if (topLoginTitleTv1 == null) {
        break missingId;
      }

      id = R.id.topLoginTitleTv2;
      TextView topLoginTitleTv2 = ViewBindings.findChildViewById(rootView, R.id.topLoginTitleTv2);
      if (topLoginTitleTv2 == null) {
        break missingId;
      }

      id = R.id.topLoginTitleTv3;
      TextView topLoginTitleTv3 = ViewBindings.findChildViewById(rootView, R.id.topLoginTitleTv3);
      if (topLoginTitleTv3 == null) {
        break missingId;
      }

      id = R.id.topTitleTv1;
      TextView topTitleTv1 = ViewBindings.findChildViewById(rootView, R.id.topTitleTv1);
      if (topTitleTv1 == null) {
        break missingId;
      }

      id = R.id.topTitleTv2;
      TextView topTitleTv2 = ViewBindings.findChildViewById(rootView, R.id.topTitleTv2);
      if (topTitleTv2 == null) {
        break missingId;
      }

      id = R.id.topTitleTv3;
      TextView topTitleTv3 = ViewBindings.findChildViewById(rootView, R.id.topTitleTv3);
      if (topTitleTv3 == null) {
        break missingId;
      }

      id = R.id.videoCloseBtn;
      ImageView videoCloseBtn = ViewBindings.findChildViewById(rootView, R.id.videoCloseBtn);
      if (videoCloseBtn == null) {
        break missingId;
      }

      id = R.id.videoDescTv;
      TextView videoDescTv = ViewBindings.findChildViewById(rootView, R.id.videoDescTv);
      if (videoDescTv == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      QMUIRelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.videoLayout);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoTipTv;
      TextView videoTipTv = ViewBindings.findChildViewById(rootView, R.id.videoTipTv);
      if (videoTipTv == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, R.id.videoTitleTv);
      if (videoTitleTv == null) {
        break missingId;
      }

      id = R.id.videoView;
      DialogVideo videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast to LinearLayout, so a
      // tree with a different root type fails here with ClassCastException even though all
      // children were found.
      return new FragmentNewHomeBinding((LinearLayout) rootView, customFinishLayout,
          customFinishLayoutParent, customNormalLayout, customizeCourseList, floatClose, floatIv,
          floatLayout, hotCourseList, learnViewpager, matchBtn, moreBtn, rematchBtn, stateView,
          titleLayout, topBgImg, topLayout, topLoginTitleTv1, topLoginTitleTv2, topLoginTitleTv3,
          topTitleTv1, topTitleTv2, topTitleTv3, videoCloseBtn, videoDescTv, videoLayout,
          videoTipTv, videoTitleTv, videoView);
    }
    // Turns the recorded numeric ID into its package:type/entry resource name, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at binding time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
