/*
 * Wraps the ID card result layout so callers reach its root LinearLayout, the two card ImageViews
 * and the save TextView without doing their own lookups. Both inflate overloads end in bind. bind
 * finds each child by resource ID in a fixed order (back, front, save) and builds the binding only
 * when all three exist. A missing child stops the search at once and throws NullPointerException
 * naming that ID, so a view removed or renamed in layout_id_card_result fails at bind time rather
 * than on first use.
 */
package com.ralnodor.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.scan.js.R;

/**
 * Binds the ID card result: the front and back pictures and the save button.
 */
public final class LayoutIdCardResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final TextView tvSave;

  public LayoutIdCardResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardBack,
      @NonNull ImageView ivCardFront, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so inflate returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_id_card_result, parent, false);
    // With attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdCardResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before the null check, so the error after the block names the
    // first view that was not found.
    missingId: {
      id = R.id.iv_card_back;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutIdCardResultBinding((LinearLayout) rootView, ivCardBack, ivCardFront,
          tvSave);
    }
    // getResourceName gives the full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
