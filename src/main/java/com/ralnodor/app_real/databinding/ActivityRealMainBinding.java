/*
 * Binds the main layout, which pairs a BottomNavigationView with a FragmentContainerView under a
 * ConstraintLayout root. inflate creates the tree from activity_real_main and hands it to bind.
 * bind finds both children by id, checking the navigation bar first, and throws if either is
 * absent.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnodor.app_real.R;

public final class ActivityRealMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Exposed as the container view itself, not as a fragment; reaching any fragment inside it goes
   * through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView realNavHostFragment;

  public ActivityRealMainBinding(@NonNull ConstraintLayout root,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView realNavHostFragment) {
    this.root = root;
    this.bottomNavigationView = bottomNavigationView;
    this.realNavHostFragment = realNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes are not turned into
    // layout params at this point, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.real_nav_host_fragment;
      FragmentContainerView realNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (realNavHostFragment == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so only the two children need to be found; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityRealMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          realNavHostFragment);
    }
    // If real_nav_host_fragment is missing, the navigation bar lookup has already succeeded, id
    // equals R.id.real_nav_host_fragment, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
