/*
 * Binds R.layout.fragment_mine to typed fields for four LinearLayout rows and a version TextView.
 * inflate creates the tree unattached, optionally adds it to a parent, and calls bind. bind finds
 * clAbout, clIndividuation, clPrivacy, clService and tv_version in that order. The first missing
 * ID aborts with a NullPointerException naming that resource, so a half-filled binding is never
 * returned.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the mine tab: the version text and the four rows.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clAbout;

  @NonNull
  public final LinearLayout clIndividuation;

  @NonNull
  public final LinearLayout clPrivacy;

  @NonNull
  public final LinearLayout clService;

  /**
   * Only the view is bound; nothing in this class sets its text.
   */
  @NonNull
  public final TextView tvVersion;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clAbout,
      @NonNull LinearLayout clIndividuation, @NonNull LinearLayout clPrivacy,
      @NonNull LinearLayout clService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clIndividuation = clIndividuation;
    this.clPrivacy = clPrivacy;
    this.clService = clService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      // If several rows are missing, the error names the earliest in this order, starting with
      // clAbout.
      id = R.id.clAbout;
      LinearLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clIndividuation;
      LinearLayout clIndividuation = ViewBindings.findChildViewById(rootView, id);
      if (clIndividuation == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      LinearLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clService;
      LinearLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only when all four rows were found.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element and throws ClassCastException otherwise.
      return new FragmentMineBinding((LinearLayout) rootView, clAbout, clIndividuation, clPrivacy,
          clService, tvVersion);
    }
    // The message carries the full resource name, e.g. one ending in id/clPrivacy when the third
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
