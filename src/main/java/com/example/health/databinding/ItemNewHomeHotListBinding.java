/*
 * Inflates or wraps the item_new_home_hot_list layout and exposes its root RelativeLayout and four
 * child views, one of them a QMUIRadiusImageView. The inflate overloads create the view tree and
 * hand it to bind. bind resolves each child by id in declaration order and constructs the binding
 * only if every lookup succeeds, so every public field is non-null once an instance exists. The
 * fields are final and never reassigned.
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

public final class ItemNewHomeHotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView bgPic;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView title;

  private ItemNewHomeHotListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView bgPic, @NonNull TextView desc, @NonNull ImageView tagIv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgPic = bgPic;
    this.desc = desc;
    this.tagIv = tagIv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, not the parent; the parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_new_home_hot_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeHotListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if bgPic and desc are found but tagIv is not, id stays R.id.tagIv and
      // the exception names tagIv.
      id = R.id.bgPic;
      QMUIRadiusImageView bgPic = ViewBindings.findChildViewById(rootView, id);
      if (bgPic == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemNewHomeHotListBinding((RelativeLayout) rootView, bgPic, desc, tagIv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
