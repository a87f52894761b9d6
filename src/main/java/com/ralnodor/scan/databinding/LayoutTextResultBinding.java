/*
 * Binds a result screen's root ConstraintLayout to its text field and two text views, so callers
 * reach them as fields instead of looking them up by id. The static bind method finds each child
 * under a given root and builds the binding. The constructor only stores views already found, and
 * getRoot hands back the root.
 */
package com.ralnodor.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

public final class LayoutTextResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToCamera;

  public LayoutTextResultBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etResult,
      @NonNull TextView tvSave, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.etResult = etResult;
    this.tvSave = tvSave;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextResultBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so when a break leaves the labeled block, the message names
    // the first view not found; for example, if et_result exists but tv_save does not, the error
    // names tv_save.
    int id;
    missingId: {
      id = R.id.et_result;
      EditText etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new LayoutTextResultBinding((ConstraintLayout) rootView, etResult, tvSave, tvToCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
