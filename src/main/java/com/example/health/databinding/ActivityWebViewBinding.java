/*
 * Binds the inflated activity_web_view layout, rooted in a LinearLayout, to a StateView and a
 * WebView, and exposes the root twice, as rootView and as rootLayout. inflate loads
 * R.layout.activity_web_view and delegates to bind. bind resolves the two child ids in order and
 * throws naming the first one absent.
 */
package com.example.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.health.R;
import com.github.nukc.stateview.StateView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull StateView stateView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.stateView = stateView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; attaching happens only when
    // requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break below jumps past the constructor to the exception with id set to the missing view.
    // The root cast that starts the block runs before any check because findChildViewById searches
    // only children and could never return the root, so a non-LinearLayout root throws
    // ClassCastException first.
    missingId: {
      // The root view itself is the rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as rootLayout, so both fields
      // hold the same view.
      return new ActivityWebViewBinding((LinearLayout) rootView, rootLayout, stateView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
