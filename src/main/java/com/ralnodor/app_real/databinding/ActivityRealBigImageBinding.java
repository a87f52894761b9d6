/*
 * Binds the big-image layout, exposing a PhotoView for the picture and an ImageView for going
 * back, both beneath a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the two ids in order and either returns a filled binding or throws naming the first id
 * not found.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralnodor.app_real.R;

public final class ActivityRealBigImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView ivBack;

  public ActivityRealBigImageBinding(@NonNull ConstraintLayout root,
      @NonNull PhotoView photoView, @NonNull ImageView ivBack) {
    this.root = root;
    this.photoView = photoView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealBigImageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The photoView field is filled from the id imageView, not from an id matching the field
      // name, so a rename of that id in the layout must be mirrored here.
      id = R.id.imageView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityRealBigImageBinding((ConstraintLayout) rootView, photoView, ivBack);
    }
    // If imageView is absent, id still holds R.id.imageView and iv_back is never searched, so the
    // message names imageView even when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
