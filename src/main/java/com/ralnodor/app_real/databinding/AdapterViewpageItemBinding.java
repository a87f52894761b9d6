/*
 * Binds the adapter_viewpage_item layout, a ConstraintLayout root that holds one result ImageView.
 * The only inflate overload takes a parent, and it hands the new root to bind. bind looks up
 * iv_img_result and throws, naming that id, when the view is absent.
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

import com.ralnodor.app_real.R;

public final class AdapterViewpageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImgResult;

  public AdapterViewpageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImgResult) {
    this.rootView = rootView;
    this.ivImgResult = ivImgResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root rather than parent; attaching on
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_viewpage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewpageItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.iv_img_result;
      ImageView ivImgResult = ViewBindings.findChildViewById(rootView, id);
      if (ivImgResult == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout.
      return new AdapterViewpageItemBinding((ConstraintLayout) rootView, ivImgResult);
    }
    // Reached only when iv_img_result is missing; getResourceName turns the numeric id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
