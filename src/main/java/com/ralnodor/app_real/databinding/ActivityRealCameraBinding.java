/*
 * Binds the camera screen layout, which holds a CameraX PreviewView, a TabLayout, the title bar,
 * capture and reversal image buttons, identify and more-photo containers with their images and
 * text, and two plain background views. Callers inflate the layout through either overload or pass
 * an existing tree to bind. In every case bind resolves sixteen child ids in a fixed order and
 * builds the binding only when each one is found. The fields are final and set once, so a binding
 * describes one inflated tree for its whole life.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyImageView;
import com.google.android.material.tabs.TabLayout;
import com.ralnodor.app_real.R;
import com.ralnodor.common.ui.base.RealTopTitleBar;

public final class ActivityRealCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * These three containers are typed ConstraintLayout. findChildViewById is generic, so if the
   * layout declares one of these ids on another view type, the assignment in bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final ConstraintLayout clIdentifyContainer;

  @NonNull
  public final ConstraintLayout clMorePhotoContainer;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivIdentifyPeople;

  @NonNull
  public final ImageView ivIdentifyReverse;

  /**
   * ivMorePhoto is typed EasyImageView rather than ImageView, so the layout must declare
   * ivMorePhoto on that view class for the lookup to succeed.
   */
  @NonNull
  public final EasyImageView ivMorePhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivReversalBtn;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView tvIdentifyDesc;

  @NonNull
  public final TextView tvSubscript;

  /**
   * vBottomBg and vMorePhotoBg are bound as plain View, so any view type carrying these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vMorePhotoBg;

  /**
   * Takes the root plus all sixteen views in the same order bind passes them. Adding a view means
   * updating the field list, this signature and bind's return together.
   */
  public ActivityRealCameraBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clIdentifyContainer,
      @NonNull ConstraintLayout clMorePhotoContainer, @NonNull ConstraintLayout clPhoto,
      @NonNull ImageView ivCameraBtn, @NonNull ImageView ivIdentifyPeople,
      @NonNull ImageView ivIdentifyReverse, @NonNull EasyImageView ivMorePhoto,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivReversalBtn,
      @NonNull PreviewView previewView, @NonNull TabLayout tabLayout,
      @NonNull RealTopTitleBar topTitleBar, @NonNull TextView tvIdentifyDesc,
      @NonNull TextView tvSubscript, @NonNull View vBottomBg, @NonNull View vMorePhotoBg) {
    this.root = root;
    this.clIdentifyContainer = clIdentifyContainer;
    this.clMorePhotoContainer = clMorePhotoContainer;
    this.clPhoto = clPhoto;
    this.ivCameraBtn = ivCameraBtn;
    this.ivIdentifyPeople = ivIdentifyPeople;
    this.ivIdentifyReverse = ivIdentifyReverse;
    this.ivMorePhoto = ivMorePhoto;
    this.ivPhoto = ivPhoto;
    this.ivReversalBtn = ivReversalBtn;
    this.previewView = previewView;
    this.tabLayout = tabLayout;
    this.topTitleBar = topTitleBar;
    this.tvIdentifyDesc = tvIdentifyDesc;
    this.tvSubscript = tvSubscript;
    this.vBottomBg = vBottomBg;
    this.vMorePhotoBg = vMorePhotoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off in the inflater and done by addView, so the root joins the parent
    // at most once; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealCameraBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup must use the id exactly as the layout declares it, whatever its naming style. A
    // mismatch makes that lookup return null and sends control past the constructor to the throw.
    missingId: {
      id = R.id.cl_identify_container;
      ConstraintLayout clIdentifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIdentifyContainer == null) {
        break missingId;
      }

      id = R.id.cl_more_photo_container;
      ConstraintLayout clMorePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMorePhotoContainer == null) {
        break missingId;
      }

      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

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

      // The field ivIdentifyReverse is filled from iv_identify_reverse_, whose name ends in an
      // underscore, unlike the field's.
      id = R.id.iv_identify_reverse_;
      ImageView ivIdentifyReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyReverse == null) {
        break missingId;
      }

      id = R.id.ivMorePhoto;
      EasyImageView ivMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePhoto == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_identify_desc;
      TextView tvIdentifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyDesc == null) {
        break missingId;
      }

      id = R.id.tvSubscript;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.vMorePhotoBg;
      View vMorePhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (vMorePhotoBg == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views; the root is cast, so its
      // layout element must be a ConstraintLayout.
      return new ActivityRealCameraBinding((ConstraintLayout) rootView, clIdentifyContainer,
          clMorePhotoContainer, clPhoto, ivCameraBtn, ivIdentifyPeople, ivIdentifyReverse,
          ivMorePhoto, ivPhoto, ivReversalBtn, previewView, tabLayout, topTitleBar, tvIdentifyDesc,
          tvSubscript, vBottomBg, vMorePhotoBg);
    }
    // If previewView is the first view absent, the nine lookups before it succeed. id is left as
    // R.id.previewView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
