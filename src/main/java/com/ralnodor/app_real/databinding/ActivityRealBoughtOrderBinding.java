/*
 * Holds the views of the bought-order screen: a RecyclerView for the content list and the title
 * bar, under a ConstraintLayout root. The two inflate overloads differ only in whether a parent is
 * involved. Both hand the new tree to bind, which is also the entry point for a tree inflated
 * elsewhere.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.app_real.R;
import com.ralnodor.common.ui.base.RealTopTitleBar;

public final class ActivityRealBoughtOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  /**
   * Does no lookup or null check of its own, so building a binding directly skips the check bind
   * gives.
   */
  public ActivityRealBoughtOrderBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvContent, @NonNull RealTopTitleBar topTitleBar) {
    this.root = root;
    this.rvContent = rvContent;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run rv_content first, then topTitleBar. The first null breaks out with id still set
    // to that lookup's id and skips the constructor call.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      return new ActivityRealBoughtOrderBinding((ConstraintLayout) rootView, rvContent,
          topTitleBar);
    }
    // getResourceName turns the int id back into its full name, of the form
    // package:id/topTitleBar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
