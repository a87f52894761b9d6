/*
 * Binds the activity_real_text_result layout to seven typed child views: an editable result field,
 * a home icon, a top ConstraintLayout and four TextViews. Callers either use inflate, which
 * creates the tree and passes its root to bind, or call bind on an existing tree. In both cases
 * bind checks every child in declaration order and returns only once all seven are found. getRoot
 * hands back the same ConstraintLayout that bind cast from its argument.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.app_real.R;

public final class ActivityRealTextResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView resultScanResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCamera;

  public ActivityRealTextResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etResult, @NonNull ImageView ivGoHome,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView resultScanResult,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.etResult = etResult;
    this.ivGoHome = ivGoHome;
    this.layoutTop = layoutTop;
    this.resultScanResult = resultScanResult;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the root itself, which bind needs, while
    // parent still supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTextResultBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Each lookup first overwrites id, so a break leaves the id of the first absent view: if
    // et_result and iv_go_home exist but layout_top does not, the last four are never searched and
    // the message names layout_top.
    missingId: {
      id = R.id.et_result;
      EditText etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.iv_go_home;
      ImageView ivGoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHome == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.result_scan_result;
      TextView resultScanResult = ViewBindings.findChildViewById(rootView, id);
      if (resultScanResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_camera;
      TextView tvToCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvToCamera == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails if the layout root is some
      // other type.
      return new ActivityRealTextResultBinding((ConstraintLayout) rootView, etResult, ivGoHome,
          layoutTop, resultScanResult, tvSave, tvTitle, tvToCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
