/*
 * Exposes a ConstraintLayout that callers assign as the ViewBinding root; getRoot returns rootView
 * as last set, and null before any assignment.
 */
package com.ralnodor.app_real.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogMorePhotoBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
