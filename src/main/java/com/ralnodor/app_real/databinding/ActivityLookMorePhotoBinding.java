/*
 * Wraps the inflated look-more-photo layout so callers reach its title bar, two text views and
 * ViewPager2 through typed final fields instead of repeated lookups. Callers either inflate, which
 * builds the view tree and passes it on, or call bind on a tree they already have. Both paths end
 * in bind, which resolves every child id and fails at once if any is absent.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnodor.app_real.R;
import com.ralnodor.common.ui.base.RealTopTitleBar;

public final class ActivityLookMorePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given and checks none of them, so bind is the path that ensures none is
   * null.
   */
  public ActivityLookMorePhotoBinding(@NonNull ConstraintLayout root,
      @NonNull RealTopTitleBar topTitleBar, @NonNull TextView tvNext, @NonNull TextView tvNumLabel,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.topTitleBar = topTitleBar;
    this.tvNext = tvNext;
    this.tvNumLabel = tvNumLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLookMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Passing false keeps the
    // inflater from attaching the view, so the addView below is the one place attachment happens.
    // A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_more_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMorePhotoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed. Checks run in field order, so with tv_next and viewPager both absent the error names
    // tv_next.
    missingId: {
      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast, so a layout whose top
      // element is not a ConstraintLayout throws ClassCastException here.
      return new ActivityLookMorePhotoBinding((ConstraintLayout) rootView, topTitleBar, tvNext,
          tvNumLabel, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
