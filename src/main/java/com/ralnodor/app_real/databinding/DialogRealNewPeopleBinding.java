/*
 * Exposes a LinearLayout that callers assign as the ViewBinding root; getRoot returns rootView as
 * last set, and null before any assignment.
 */
package com.ralnodor.app_real.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRealNewPeopleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
