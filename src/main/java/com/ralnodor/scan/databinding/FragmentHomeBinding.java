/*
 * Binds R.layout.fragment_home, giving typed access to four LinearLayout tiles, a TextView and a
 * RecyclerView. inflate never lets the inflater attach the root; it adds the root to a parent
 * itself when asked, then calls bind. bind looks the six children up in declaration order and
 * throws a NullPointerException naming the first one it cannot find. As a result, a returned
 * binding never holds a null view, and fragment code can use every field without checks.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the home tab: the four function tiles, the history list and its empty state.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout eclIdCard;

  @NonNull
  public final LinearLayout eclImgTranslate;

  @NonNull
  public final LinearLayout eclLicense;

  @NonNull
  public final LinearLayout eclPaper;

  /**
   * Typed as a TextView despite the name; if the element with ID layout_history is not a TextView,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutHistory;

  @NonNull
  public final RecyclerView rvHistory;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eclIdCard,
      @NonNull LinearLayout eclImgTranslate, @NonNull LinearLayout eclLicense,
      @NonNull LinearLayout eclPaper, @NonNull TextView layoutHistory,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.eclIdCard = eclIdCard;
    this.eclImgTranslate = eclImgTranslate;
    this.eclLicense = eclLicense;
    this.eclPaper = eclPaper;
    this.layoutHistory = layoutHistory;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height attributes do not become
    // layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      // The tiles are checked first, so a missing tile is reported even if the history views are
      // also absent.
      id = R.id.ecl_id_card;
      LinearLayout eclIdCard = ViewBindings.findChildViewById(rootView, id);
      if (eclIdCard == null) {
        break missingId;
      }

      id = R.id.ecl_img_translate;
      LinearLayout eclImgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (eclImgTranslate == null) {
        break missingId;
      }

      id = R.id.ecl_license;
      LinearLayout eclLicense = ViewBindings.findChildViewById(rootView, id);
      if (eclLicense == null) {
        break missingId;
      }

      id = R.id.ecl_paper;
      LinearLayout eclPaper = ViewBindings.findChildViewById(rootView, id);
      if (eclPaper == null) {
        break missingId;
      }

      id = R.id.layout_history;
      TextView layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Reached only after all six lookups return a view; the root cast assumes a LinearLayout top
      // element.
      return new FragmentHomeBinding((LinearLayout) rootView, eclIdCard, eclImgTranslate,
          eclLicense, eclPaper, layoutHistory, rvHistory);
    }
    // getResourceName returns package:type/entry, so a missing list yields a message ending in
    // id/rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
