/*
 * Inflates or wraps the item_rank_list layout and exposes its root RelativeLayout and six
 * descendants. Among them are an ImageRound from the app's own ui.view package and a ProgressBar.
 * inflate produces the view tree and passes it to bind. bind resolves the six ids in a fixed order
 * and builds the binding only when all are present. Otherwise bind throws with the first missing
 * id's resource name.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.example.health.ui.view.ImageRound;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageRound, so the view with this id in the layout must be that class; the lookup's
   * generic result is assigned to this type.
   */
  @NonNull
  public final ImageRound avatarPic;

  @NonNull
  public final ImageView cupIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView scoreTv;

  private ItemRankListBinding(@NonNull RelativeLayout rootView, @NonNull ImageRound avatarPic,
      @NonNull ImageView cupIv, @NonNull TextView nicknameTv, @NonNull ProgressBar progressBar,
      @NonNull TextView rankTv, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.avatarPic = avatarPic;
    this.cupIv = cupIv;
    this.nicknameTv = nicknameTv;
    this.progressBar = progressBar;
    this.rankTv = rankTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root for bind; the parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // The same bind path serves views inflated here and views created elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves the failing id in it. For example, if
      // avatarPic and cupIv are found but nicknameTv is not, the exception names nicknameTv.
      id = R.id.avatarPic;
      ImageRound avatarPic = ViewBindings.findChildViewById(rootView, id);
      if (avatarPic == null) {
        break missingId;
      }

      id = R.id.cupIv;
      ImageView cupIv = ViewBindings.findChildViewById(rootView, id);
      if (cupIv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout for this cast.
      return new ItemRankListBinding((RelativeLayout) rootView, avatarPic, cupIv, nicknameTv,
          progressBar, rankTv, scoreTv);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
