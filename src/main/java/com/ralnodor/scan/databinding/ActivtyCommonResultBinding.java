/*
 * Binds R.layout.activty_common_result, combining its own back icon and title with nested bindings
 * for the included text, ID card and image layouts. For each include, bind resolves the ID to the
 * included root and wraps it with that layout's binding class before moving on. The nested
 * bindings are built in the order ID card, image, text. Any missing ID stops binding and throws a
 * NullPointerException naming it, so a returned binding has every field set.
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
 * Binds the result screen: back icon, title and the three included result layouts (text, ID card,
 * image).
 */
public final class ActivtyCommonResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding; the included layout's children are resolved by
   * LayoutIdCardResultBinding.bind, not by lookups in this class.
   */
  @NonNull
  public final LayoutIdCardResultBinding layoutIdCard;

  @NonNull
  public final LayoutImageResultBinding layoutImage;

  @NonNull
  public final LayoutTextResultBinding layoutText;

  @NonNull
  public final TextView tvTitle;

  public ActivtyCommonResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LayoutIdCardResultBinding layoutIdCard,
      @NonNull LayoutImageResultBinding layoutImage, @NonNull LayoutTextResultBinding layoutText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutIdCard = layoutIdCard;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyCommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyCommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; attaching is done
    // separately through addView.
    View root = inflater.inflate(R.layout.activty_common_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyCommonResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_id_card;
      // The include's ID names the included layout's root, so a plain View is fetched and then
      // passed to the nested bind.
      View layoutIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdCard == null) {
        break missingId;
      }
      // Built before the image and text lookups run, so anything this call throws surfaces ahead
      // of their checks.
      LayoutIdCardResultBinding binding_layoutIdCard = LayoutIdCardResultBinding.bind(layoutIdCard);

      id = R.id.layout_image;
      View layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }
      LayoutImageResultBinding binding_layoutImage = LayoutImageResultBinding.bind(layoutImage);

      id = R.id.layout_text;
      View layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      LayoutTextResultBinding binding_layoutText = LayoutTextResultBinding.bind(layoutText);

      // tv_title also appears in ActivityCameraBinding, but each bind searches only under its own
      // rootView.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element and throws ClassCastException otherwise.
      return new ActivtyCommonResultBinding((LinearLayout) rootView, ivBack, binding_layoutIdCard,
          binding_layoutImage, binding_layoutText, tvTitle);
    }
    // The message names the first missing ID in full, e.g. ending in id/layout_image when the ID
    // card include was found but the image include was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
