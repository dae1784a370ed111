/*
 * Binds the high-level train layout, a LinearLayout root with nine child views, among them a
 * RecyclerView list, an ExpandTextView and a StateView. inflate creates the tree and delegates to
 * bind, which looks up each child by id and constructs the binding only when all nine are present.
 * Otherwise bind throws with the resource name of the first id it could not find.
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
import com.example.health.ui.view.ExpandTextView;
import com.github.nukc.stateview.StateView;

public final class ActivityHighLevelTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ExpandTextView descTv;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null and, being
   * final, never change.
   */
  private ActivityHighLevelTrainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView bgPic, @NonNull TextView countTv, @NonNull ExpandTextView descTv,
      @NonNull RecyclerView listView, @NonNull Button startBtn, @NonNull StateView stateView,
      @NonNull TextView timeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgPic = bgPic;
    this.countTv = countTv;
    this.descTv = descTv;
    this.listView = listView;
    this.startBtn = startBtn;
    this.stateView = stateView;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighLevelTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighLevelTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_high_level_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighLevelTrainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The nine ids are tried in the order below; with both descTv and title missing, descTv is the
    // one named in the exception.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bgPic;
      ImageView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      // The lookup's type comes from the variable it is assigned to, so a view of another class
      // under this id fails with ClassCastException rather than a missing-id error.
      ExpandTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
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

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all nine lookups have succeeded.
      return new ActivityHighLevelTrainBinding((LinearLayout) rootView, backBtn, bgPic, countTv,
          descTv, listView, startBtn, stateView, timeTv, title);
    }
    // Reached only by a break; id still holds the id that failed, and getResourceName turns it
    // into the package:id/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
