/*
 * Binds activity_pelvic_floor_muscles_history with typed access to its back button, date text,
 * AAChartView, list title, RecyclerView and start button. The inflate overloads create the tree
 * and delegate to bind, which looks up all six children in order and only then calls the private
 * constructor. The first lookup that returns null ends the search, and bind throws with that
 * view's resource name. The layout root must be a LinearLayout.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

/**
 * Holds the views of the pelvic floor test history: month picker, month chart and the record list.
 */
public final class ActivityPelvicFloorMusclesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AAChartView lineChartView;

  @NonNull
  public final TextView listTitleTv;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button startBtn;

  /**
   * Private, and only bind calls it after all six lookups succeed, so each public field is
   * non-null for the life of the binding.
   */
  private ActivityPelvicFloorMusclesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView dateTv, @NonNull AAChartView lineChartView,
      @NonNull TextView listTitleTv, @NonNull RecyclerView listView, @NonNull Button startBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dateTv = dateTv;
    this.lineChartView = lineChartView;
    this.listTitleTv = listTitleTv;
    this.listView = listView;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelvicFloorMusclesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not based on any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelvicFloorMusclesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed on, so the inflater returns the layout
    // root instead of parent.
    View root = inflater.inflate(R.layout.activity_pelvic_floor_muscles_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelvicFloorMusclesHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a shared failure exit. Any break skips the constructor call and
    // falls through to the exception, with id still set to the missing view.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.lineChartView;
      // The chart view comes from the AAChartCore library; a view of any other class under this ID
      // fails the typed assignment.
      AAChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.listTitleTv;
      TextView listTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (listTitleTv == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      return new ActivityPelvicFloorMusclesHistoryBinding((LinearLayout) rootView, backBtn, dateTv,
          lineChartView, listTitleTv, listView, startBtn);
    }
    // getResourceName converts the int ID into its entry name so the error can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
