/*
 * Binds R.layout.layout_generate_picture_waiting to typed fields for an ImageView, a ProgressBar
 * and a TextView under a LinearLayout root. inflate creates the tree unattached, adds it to a
 * parent on request, and hands the root to bind. bind looks up iv_loading, progress_bar and
 * tv_progress in order and throws a NullPointerException naming the first one missing.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the generating screen: the animated picture, the progress bar and its percent text.
 */
public final class LayoutGeneratePictureWaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Uses the same tv_progress ID as ActivitySplashBinding; each bind searches only under its own
   * rootView.
   */
  @NonNull
  public final TextView tvProgress;

  public LayoutGeneratePictureWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_generate_picture_waiting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      // The image is checked first, then the bar, then the text; the first absent one is the one
      // reported.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutGeneratePictureWaitingBinding((LinearLayout) rootView, ivLoading,
          progressBar, tvProgress);
    }
    // The message ends in the missing entry's full name, e.g. id/progress_bar when only the bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
