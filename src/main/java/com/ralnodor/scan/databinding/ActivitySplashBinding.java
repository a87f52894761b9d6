/*
 * Binds R.layout.activity_splash to typed fields for its progress bar, progress text and two
 * FrameLayout containers. inflate builds the tree unattached, adds it to a parent on request, and
 * calls bind. bind resolves pb_progressbar, splash_container, tv_progress and webview_container in
 * that order. It throws a NullPointerException with the first missing resource name, so any
 * binding it returns has all four views non-null.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the splash screen: the ad container, the hidden pay-page container and the progress row.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbProgressbar;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvProgress;

  /**
   * Bound as an empty FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbProgressbar,
      @NonNull FrameLayout splashContainer, @NonNull TextView tvProgress,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.pbProgressbar = pbProgressbar;
    this.splashContainer = splashContainer;
    this.tvProgress = tvProgress;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      // The lookups run in this fixed order; if splash_container and tv_progress are both absent,
      // the message names splash_container.
      id = R.id.pb_progressbar;
      ProgressBar pbProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressbar == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast assumes a FrameLayout top
      // element.
      return new ActivitySplashBinding((FrameLayout) rootView, pbProgressbar, splashContainer,
          tvProgress, webviewContainer);
    }
    // The message uses the full resource name, e.g. one ending in id/webview_container when only
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
