/*
 * Holds typed references to the views of the fragment_data layout, so callers reach them without
 * their own findViewById calls. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up all twenty-one child views by id in a fixed order and only then calls the
 * private constructor, so every public field is set and non-null once an instance exists. If any
 * lookup fails, bind throws instead of returning a partial binding. The root must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.ImageRound;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. The
 * constructor is private, so bind is the only path to an instance.
 */
public final class FragmentDataBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton addCourseBtn;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageRound championAvatar;

  @NonNull
  public final TextView championNicknameTv;

  @NonNull
  public final TextView championTimeTv;

  /**
   * chartView and lineChartView share the AAChartView type, so bind tells them apart only by their
   * ids.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RelativeLayout day5Layout;

  @NonNull
  public final AAChartView lineChartView;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView showMoreTrainLogBtn;

  @NonNull
  public final RelativeLayout startTestBtn;

  @NonNull
  public final QMUIButton testBtn;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView totalCourseTv;

  @NonNull
  public final TextView totalDaysTv;

  @NonNull
  public final TextView totalDurationTv;

  @NonNull
  public final TabLayout weekMonthTab;

  /**
   * Stores views that bind has already found and does no lookups or null checks of its own. Many
   * parameters share a type, such as the eleven TextViews, so swapping two arguments in bind would
   * still compile but would put views on the wrong fields.
   */
  private FragmentDataBinding(@NonNull RelativeLayout rootView, @NonNull QMUIButton addCourseBtn,
      @NonNull TextView calendarTitle, @NonNull CalendarView calendarView,
      @NonNull ImageRound championAvatar, @NonNull TextView championNicknameTv,
      @NonNull TextView championTimeTv, @NonNull AAChartView chartView,
      @NonNull RecyclerView courseList, @NonNull RelativeLayout day5Layout,
      @NonNull AAChartView lineChartView, @NonNull RecyclerView rankList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView showMoreTrainLogBtn,
      @NonNull RelativeLayout startTestBtn, @NonNull QMUIButton testBtn,
      @NonNull TextView timeTitle, @NonNull TextView titleLayout, @NonNull TextView totalCourseTv,
      @NonNull TextView totalDaysTv, @NonNull TextView totalDurationTv,
      @NonNull TabLayout weekMonthTab) {
    this.rootView = rootView;
    this.addCourseBtn = addCourseBtn;
    this.calendarTitle = calendarTitle;
    this.calendarView = calendarView;
    this.championAvatar = championAvatar;
    this.championNicknameTv = championNicknameTv;
    this.championTimeTv = championTimeTv;
    this.chartView = chartView;
    this.courseList = courseList;
    this.day5Layout = day5Layout;
    this.lineChartView = lineChartView;
    this.rankList = rankList;
    this.refreshLayout = refreshLayout;
    this.showMoreTrainLogBtn = showMoreTrainLogBtn;
    this.startTestBtn = startTestBtn;
    this.testBtn = testBtn;
    this.timeTitle = timeTitle;
    this.titleLayout = titleLayout;
    this.totalCourseTv = totalCourseTv;
    this.totalDaysTv = totalDaysTv;
    this.totalDurationTv = totalDurationTv;
    this.weekMonthTab = weekMonthTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root and not
    // the parent. parent is still passed so that it can supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    // Attaching is done by hand here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view makes it throw even though the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming exactly the view that was
    // not found. Later views are never searched, so only one missing id is reported even when
    // several are absent.
    missingId: {
      id = R.id.addCourseBtn;
      // findChildViewById infers its return type from this local. A view that has this id but a
      // different class therefore fails with a ClassCastException at the assignment rather than
      // giving null.
      QMUIButton addCourseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCourseBtn == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.championAvatar;
      ImageRound championAvatar = ViewBindings.findChildViewById(rootView, id);
      if (championAvatar == null) {
        break missingId;
      }

      id = R.id.championNicknameTv;
      TextView championNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (championNicknameTv == null) {
        break missingId;
      }

      id = R.id.championTimeTv;
      TextView championTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (championTimeTv == null) {
        break missingId;
      }

      id = R.id.chartView;
      AAChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.courseList;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.day5Layout;
      RelativeLayout day5Layout = ViewBindings.findChildViewById(rootView, id);
      if (day5Layout == null) {
        break missingId;
      }

      id = R.id.lineChartView;
      AAChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.showMoreTrainLogBtn;
      TextView showMoreTrainLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTrainLogBtn == null) {
        break missingId;
      }

      id = R.id.startTestBtn;
      RelativeLayout startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.testBtn;
      QMUIButton testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.totalCourseTv;
      TextView totalCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCourseTv == null) {
        break missingId;
      }

      id = R.id.totalDaysTv;
      TextView totalDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDaysTv == null) {
        break missingId;
      }

      id = R.id.totalDurationTv;
      TextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTv == null) {
        break missingId;
      }

      id = R.id.weekMonthTab;
      TabLayout weekMonthTab = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthTab == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast throws a ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentDataBinding((RelativeLayout) rootView, addCourseBtn, calendarTitle,
          calendarView, championAvatar, championNicknameTv, championTimeTv, chartView, courseList,
          day5Layout, lineChartView, rankList, refreshLayout, showMoreTrainLogBtn, startTestBtn,
          testBtn, timeTitle, titleLayout, totalCourseTv, totalDaysTv, totalDurationTv,
          weekMonthTab);
    }
    // getResourceName gives the full package:type/entry name. For example, with addCourseBtn
    // present but calendarTitle absent, id holds R.id.calendarTitle and the message ends in
    // ":id/calendarTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
