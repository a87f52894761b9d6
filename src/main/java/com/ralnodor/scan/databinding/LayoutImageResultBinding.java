/*
 * Wraps the image result layout: the root LinearLayout, the result ImageView and two TextViews,
 * one to save and one to go back to the camera. Inflating always goes through bind, which looks
 * the children up by ID in the order result, save, to-camera, and builds the binding only if all
 * three are found. The first child not found ends the search with a NullPointerException that
 * carries its resource name, so a layout change that drops one of these IDs fails here.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the image result: the picture, the shoot-again button and the save button.
 */
public final class LayoutImageResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToCamera;

  public LayoutImageResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull TextView tvSave, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvSave = tvSave;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so the returned view is
    // the layout root. The parent only supplies layout params, and the add happens next.
    View root = inflater.inflate(R.layout.layout_image_result, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_to_camera;
      TextView tvToCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvToCamera == null) {
        break missingId;
      }

      // The cast needs the root of layout_image_result to be a LinearLayout.
      return new LayoutImageResultBinding((LinearLayout) rootView, ivResult, tvSave, tvToCamera);
    }
    // For example, a missing tv_to_camera gives "Missing required view with ID: " followed by the
    // full resource name ending in id/tv_to_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
