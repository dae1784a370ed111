/*
 * Binds the fragment_home layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_home and hands its root to bind. bind looks up thirteen child views by ID and
 * passes them, with the root, to the private constructor. Every field is final and set once, so a
 * binding holds the views found when bind ran. bind needs a LinearLayout root and every listed ID
 * to be present; otherwise it throws instead of returning a partial binding.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.github.nukc.stateview.StateView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's concrete view types.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and typed LinearLayout because bind casts the root to that type, so getRoot
   * returns it with no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final RelativeLayout startMatchBtn;

  @NonNull
  public final TextView startMatchTv;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout understandBtn;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull RecyclerView homeList,
      @NonNull ImageView levelIcon, @NonNull TextView levelTv, @NonNull Button startBtn,
      @NonNull RelativeLayout startMatchBtn, @NonNull TextView startMatchTv,
      @NonNull StateView stateView, @NonNull TextView tip, @NonNull TextView title,
      @NonNull RelativeLayout understandBtn) {
    // Only bind calls this, after every lookup has succeeded, so none of these fields is ever
    // null.
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.homeList = homeList;
    this.levelIcon = levelIcon;
    this.levelTv = levelTv;
    this.startBtn = startBtn;
    this.startMatchBtn = startMatchBtn;
    this.startMatchTv = startMatchTv;
    this.stateView = stateView;
    this.tip = tip;
    this.title = title;
    this.understandBtn = understandBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies layout params, the
    // addView below does the attaching, and bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if cb1 and cb2 are found but cb3 is not, id equals R.id.cb3 when control
    // reaches the code after the block.
    missingId: {
      id = R.id.cb1;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the ID.
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.homeList;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.startMatchBtn;
      RelativeLayout startMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (startMatchBtn == null) {
        break missingId;
      }

      id = R.id.startMatchTv;
      TextView startMatchTv = ViewBindings.findChildViewById(rootView, id);
      if (startMatchTv == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.understandBtn;
      RelativeLayout understandBtn = ViewBindings.findChildViewById(rootView, id);
      if (understandBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, cb1, cb2, cb3, homeList, levelIcon,
          levelTv, startBtn, startMatchBtn, startMatchTv, stateView, tip, title, understandBtn);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
