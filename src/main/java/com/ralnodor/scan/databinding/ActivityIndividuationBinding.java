/*
 * Binds R.layout.activity_individuation, whose root is a LinearLayout, to typed fields for its two
 * image views. inflate creates the tree unattached and passes the root to bind. bind looks up
 * imgBack first, then iv_individuation, and throws a NullPointerException naming the first missing
 * ID. Any binding it returns therefore has both views set.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the personalisation screen: back icon and the switch image.
 */
public final class ActivityIndividuationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivIndividuation;

  public ActivityIndividuationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivIndividuation) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivIndividuation = ivIndividuation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root that bind expects even
    // when a parent is passed.
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      // imgBack is checked first, so if both views are missing the error names imgBack.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_individuation;
      ImageView ivIndividuation = ViewBindings.findChildViewById(rootView, id);
      if (ivIndividuation == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityIndividuationBinding((LinearLayout) rootView, imgBack, ivIndividuation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
