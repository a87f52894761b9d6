/*
 * Binds a home view tree rooted at a ScrollView to seven ImageViews and two ConstraintLayout
 * sections. bind is the only factory, so the view tree must already exist before this binding is
 * built from its root. bind looks up the nine children in a fixed order and returns a binding only
 * when every one is present. Otherwise it throws, naming the first absent id.
 */
package com.ralnodor.app_real.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.app_real.R;

public final class RealFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView homeIvBanner;

  @NonNull
  public final ImageView homeIvBuyVip;

  @NonNull
  public final ImageView homeIvFive;

  @NonNull
  public final ImageView homeIvFour;

  @NonNull
  public final ImageView homeIvOne;

  @NonNull
  public final ImageView homeIvThree;

  @NonNull
  public final ImageView homeIvTwo;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  public RealFragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView homeIvBanner,
      @NonNull ImageView homeIvBuyVip, @NonNull ImageView homeIvFive,
      @NonNull ImageView homeIvFour, @NonNull ImageView homeIvOne, @NonNull ImageView homeIvThree,
      @NonNull ImageView homeIvTwo, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop) {
    this.rootView = rootView;
    this.homeIvBanner = homeIvBanner;
    this.homeIvBuyVip = homeIvBuyVip;
    this.homeIvFive = homeIvFive;
    this.homeIvFour = homeIvFour;
    this.homeIvOne = homeIvOne;
    this.homeIvThree = homeIvThree;
    this.homeIvTwo = homeIvTwo;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the root of an already built tree; passing a child view makes the searches
   * and the cast work on that child instead.
   */
  @NonNull
  public static RealFragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // id is reassigned before each lookup, so a break reports the first failure: with
    // home_iv_banner through home_iv_four present and home_iv_one absent, the last four ids are
    // never checked and the message names home_iv_one.
    missingId: {
      id = R.id.home_iv_banner;
      ImageView homeIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBanner == null) {
        break missingId;
      }

      id = R.id.home_iv_buy_vip;
      ImageView homeIvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBuyVip == null) {
        break missingId;
      }

      id = R.id.home_iv_five;
      ImageView homeIvFive = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFive == null) {
        break missingId;
      }

      id = R.id.home_iv_four;
      ImageView homeIvFour = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFour == null) {
        break missingId;
      }

      id = R.id.home_iv_one;
      ImageView homeIvOne = ViewBindings.findChildViewById(rootView, id);
      if (homeIvOne == null) {
        break missingId;
      }

      id = R.id.home_iv_three;
      ImageView homeIvThree = ViewBindings.findChildViewById(rootView, id);
      if (homeIvThree == null) {
        break missingId;
      }

      id = R.id.home_iv_two;
      ImageView homeIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeIvTwo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException unless the
      // root passed in is a ScrollView.
      return new RealFragmentHomeBinding((ScrollView) rootView, homeIvBanner, homeIvBuyVip,
          homeIvFive, homeIvFour, homeIvOne, homeIvThree, homeIvTwo, layoutBottom, layoutTop);
    }
    // getResourceName turns the numeric id into its package:id/name string; the
    // NullPointerException signals a layout that lacks a required child, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
