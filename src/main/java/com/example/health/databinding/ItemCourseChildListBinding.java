/*
 * Binds the item_course_child_list layout, a RelativeLayout holding a QMUIRadiusImageView, an
 * ImageView and two TextViews, to typed fields. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four children by ID and either passes them to the private
 * constructor or throws a NullPointerException naming the first missing ID.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemCourseChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView coverIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind, and all four view fields are non-null by the time
   * an instance exists.
   */
  private ItemCourseChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView coverIv, @NonNull TextView descTv, @NonNull ImageView tagIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.tagIv = tagIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind; when
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_course_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChildListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverIv;
      // Each lookup searches only beneath rootView and yields null if no view has the ID; the
      // assignment also casts, so a view of another class under coverIv's ID raises
      // ClassCastException instead of the missing-ID exception.
      QMUIRadiusImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.coverIv);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, R.id.tagIv);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemCourseChildListBinding((RelativeLayout) rootView, coverIv, descTv, tagIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
