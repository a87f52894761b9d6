/*
 * Holds typed references to the views of R.layout.activity_camera, so screen code reaches them
 * without repeated lookups. inflate builds the layout and passes its root to bind. bind finds each
 * child by ID in the listed order and wraps the included spinner layout in its own
 * IncludeSpinnerViewBinding. If any ID is absent, bind stops at the first one and throws a
 * NullPointerException naming that resource, so a binding is either complete or never created.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.common.databinding.IncludeSpinnerViewBinding;
import com.ralnodor.scan.js.R;

/**
 * Binds the camera screen: preview, title bar, language spinners, ID card guide and the three
 * buttons.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Set from the inflated root by a cast in bind, which throws ClassCastException if the layout's
   * top element is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout clIdentifyContainer;

  @NonNull
  public final ImageView imgBack;

  /**
   * A nested binding rather than a view; the spinner layout's children are resolved by
   * IncludeSpinnerViewBinding.bind, not by lookups in this class.
   */
  @NonNull
  public final IncludeSpinnerViewBinding includeSpinner;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivIdentifyPeople;

  @NonNull
  public final ImageView ivIdentifyReverse;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivReversalBtn;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvIdentifyDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by bind only after every lookup has returned a view.
   */
  public ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clIdentifyContainer, @NonNull ImageView imgBack,
      @NonNull IncludeSpinnerViewBinding includeSpinner, @NonNull ImageView ivCameraBtn,
      @NonNull ImageView ivIdentifyPeople, @NonNull ImageView ivIdentifyReverse,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivReversalBtn,
      @NonNull PreviewView previewView, @NonNull TextView tvIdentifyDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clIdentifyContainer = clIdentifyContainer;
    this.imgBack = imgBack;
    this.includeSpinner = includeSpinner;
    this.ivCameraBtn = ivCameraBtn;
    this.ivIdentifyPeople = ivIdentifyPeople;
    this.ivIdentifyReverse = ivIdentifyReverse;
    this.ivPhoto = ivPhoto;
    this.ivReversalBtn = ivReversalBtn;
    this.previewView = previewView;
    this.tvIdentifyDesc = tvIdentifyDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root even when a parent is
    // given; attaching happens below through addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read after the labelled block only when that
    // lookup returned null.
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      id = R.id.cl_identify_container;
      // findChildViewById returns null when no view under rootView has this ID, and that triggers
      // the break.
      LinearLayout clIdentifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIdentifyContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include_spinner;
      // The include tag's ID names the included layout's root, so a plain View is fetched and then
      // wrapped by the nested binding.
      View includeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (includeSpinner == null) {
        break missingId;
      }
      IncludeSpinnerViewBinding binding_includeSpinner =
          IncludeSpinnerViewBinding.bind(includeSpinner);

      id = R.id.ivCameraBtn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.iv_identify_people;
      ImageView ivIdentifyPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyPeople == null) {
        break missingId;
      }

      // The resource name ends in an underscore; renaming the ID in the layout means changing this
      // reference as well.
      id = R.id.iv_identify_reverse_;
      ImageView ivIdentifyReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyReverse == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivReversalBtn;
      ImageView ivReversalBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReversalBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_identify_desc;
      TextView tvIdentifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityCameraBinding((FrameLayout) rootView, clIdentifyContainer, imgBack,
          binding_includeSpinner, ivCameraBtn, ivIdentifyPeople, ivIdentifyReverse, ivPhoto,
          ivReversalBtn, previewView, tvIdentifyDesc, tvTitle);
    }
    // getResourceName gives the full package:type/entry name; a missing title view, for example,
    // yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
