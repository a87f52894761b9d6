/*
 * Binds the image-result layout: a ConstraintLayout root holding a top container, a ViewPager2
 * with a text view for its page index, text actions for save, see-big and to-camera, a title text
 * and a go-home image. Either inflate overload builds the tree and passes it to bind. bind
 * resolves all eight ids in turn and returns a binding only when each one is present; otherwise it
 * throws naming the first absent id.
 */
package com.ralnodor.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnodor.app_real.R;

public final class ActivityRealImageResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivGoHome;

  /**
   * layoutTop is a nested ConstraintLayout distinct from root; both share a type, but only root
   * comes from casting rootView, while layoutTop is found by id.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeeBig;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCamera;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * viewpagerIndex is a separate TextView, not part of the ViewPager2. Nothing here links the two,
   * so keeping its text in step with the current page falls to the caller.
   */
  @NonNull
  public final TextView viewpagerIndex;

  public ActivityRealImageResultBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivGoHome, @NonNull ConstraintLayout layoutTop, @NonNull TextView tvSave,
      @NonNull TextView tvSeeBig, @NonNull TextView tvTitle, @NonNull TextView tvToCamera,
      @NonNull ViewPager2 viewPager, @NonNull TextView viewpagerIndex) {
    this.root = root;
    this.ivGoHome = ivGoHome;
    this.layoutTop = layoutTop;
    this.tvSave = tvSave;
    this.tvSeeBig = tvSeeBig;
    this.tvTitle = tvTitle;
    this.tvToCamera = tvToCamera;
    this.viewPager = viewPager;
    this.viewpagerIndex = viewpagerIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. Inflating without attaching and calling
   * addView afterwards attaches the root exactly once.
   */
  @NonNull
  public static ActivityRealImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealImageResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Eight lookups run in field order from iv_go_home to viewpager_index; each stores its id
    // before searching, so a break carries the failing id out of the block.
    missingId: {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_see_big;
      TextView tvSeeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeBig == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewpager_index;
      TextView viewpagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndex == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root is cast, so the layout's top element must
      // be a ConstraintLayout or this throws ClassCastException.
      return new ActivityRealImageResultBinding((ConstraintLayout) rootView, ivGoHome, layoutTop,
          tvSave, tvSeeBig, tvTitle, tvToCamera, viewPager, viewpagerIndex);
    }
    // With tv_save and viewPager both missing, the block stops at the third lookup, tv_save. Only
    // its full resource name appears in the message, and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
