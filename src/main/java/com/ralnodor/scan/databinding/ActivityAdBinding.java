/*
 * View binding for R.layout.activity_ad, whose FrameLayout root is the only view it exposes.
 * inflate builds the tree without attaching it, adds it to a parent on request, and hands the root
 * to bind. bind only checks for null, casts the root and wraps it.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnodor.scan.js.R;

/**
 * Binds the tap-to-continue screen; the root is the only view.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind casts.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAdBinding((FrameLayout) rootView);
  }
}
