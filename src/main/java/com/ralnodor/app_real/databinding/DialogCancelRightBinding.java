/*
 * Exposes an EasyConstraintLayout that callers assign as the ViewBinding root; getRoot returns
 * rootView as last set, and null before any assignment.
 */
package com.ralnodor.app_real.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.easyview.EasyConstraintLayout;

public final class DialogCancelRightBinding implements ViewBinding {
  @NonNull
  public EasyConstraintLayout rootView;

  @Override
  @NonNull
  public EasyConstraintLayout getRoot() {
    return rootView;
  }
}
