/*
 * Binds the activity_my_level layout. Either inflate overload builds the view tree and passes its
 * root to bind, which finds the back button, level icon, level list and SectionProgressBar in that
 * order. An instance is created only once all four are found; otherwise bind throws naming the
 * first missing ID, so the fields are never null.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.SectionProgressBar;

/**
 * Holds the views of the level screen; lvList needs its grid LayoutManager set in the layout.
 */
public final class ActivityMyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView lvIcon;

  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final SectionProgressBar progressBar;

  private ActivityMyLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView lvIcon, @NonNull RecyclerView lvList,
      @NonNull SectionProgressBar progressBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.lvIcon = lvIcon;
    this.lvList = lvList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself while still giving
    // it parent's layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID just looked up, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.lvIcon;
      ImageView lvIcon = ViewBindings.findChildViewById(rootView, id);
      if (lvIcon == null) {
        break missingId;
      }

      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup is generic, so if the layout declares progressBar with another class, this
      // typed assignment throws ClassCastException.
      SectionProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a LinearLayout as the layout's root element.
      return new ActivityMyLevelBinding((LinearLayout) rootView, backBtn, lvIcon, lvList,
          progressBar);
    }
    // Turns the numeric ID into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
