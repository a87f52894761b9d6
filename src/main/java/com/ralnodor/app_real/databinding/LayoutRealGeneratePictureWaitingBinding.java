/*
 * Binds the layout_real_generate_picture_waiting layout, a ConstraintLayout that holds a
 * FrameLayout, a loading ImageView, a ProgressBar and a progress TextView. Both inflate overloads
 * lead into bind, which resolves the four children in that order. It either returns a binding
 * holding all of them or throws, naming the first absent id.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.app_real.R;

public final class LayoutRealGeneratePictureWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgressbar;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar pbProgressbar;

  @NonNull
  public final TextView tvProgress;

  public LayoutRealGeneratePictureWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgressbar, @NonNull ImageView ivLoading,
      @NonNull ProgressBar pbProgressbar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flProgressbar = flProgressbar;
    this.ivLoading = ivLoading;
    this.pbProgressbar = pbProgressbar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealGeneratePictureWaitingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealGeneratePictureWaitingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, which bind needs, rather than
    // parent; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_real_generate_picture_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealGeneratePictureWaitingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Each id assignment comes before its lookup, so a break leaves the failing id: with
    // fl_progressbar and iv_loading present but pb_progressbar absent, tv_progress is never
    // searched and the message names pb_progressbar.
    missingId: {
      id = R.id.fl_progressbar;
      FrameLayout flProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressbar == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.pb_progressbar;
      ProgressBar pbProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutRealGeneratePictureWaitingBinding((ConstraintLayout) rootView, flProgressbar,
          ivLoading, pbProgressbar, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
