/*
 * Binds the item_real_mine_bought_order layout, a ConstraintLayout row that holds two ImageViews
 * and five TextViews, into one object whose fields are all non-null once it is built. inflate
 * creates the row for a given parent and passes its root to bind. bind resolves the seven children
 * in a fixed order and stops at the first one that is absent. There is no inflate overload without
 * a parent, so callers always supply the container.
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

import com.ralnodor.app_real.R;

public final class ItemRealMineBoughtOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRealOrderCopy;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvRealAmountTip;

  @NonNull
  public final TextView tvRealOrder;

  @NonNull
  public final TextView tvRealPayDate;

  @NonNull
  public final TextView tvRealPayTypeTitle;

  public ItemRealMineBoughtOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRealOrderCopy, @NonNull ImageView ivRefund,
      @NonNull TextView tvRealAmount, @NonNull TextView tvRealAmountTip,
      @NonNull TextView tvRealOrder, @NonNull TextView tvRealPayDate,
      @NonNull TextView tvRealPayTypeTitle) {
    this.rootView = rootView;
    this.ivRealOrderCopy = ivRealOrderCopy;
    this.ivRefund = ivRefund;
    this.tvRealAmount = tvRealAmount;
    this.tvRealAmountTip = tvRealAmountTip;
    this.tvRealOrder = tvRealOrder;
    this.tvRealPayDate = tvRealPayDate;
    this.tvRealPayTypeTitle = tvRealPayTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealMineBoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned View is the row root while parent still supplies layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_real_mine_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealMineBoughtOrderBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path: if only
    // tv_real_pay_date is absent, the first five lookups succeed, tv_real_pay_type_title is never
    // looked up and the message names tv_real_pay_date.
    missingId: {
      id = R.id.iv_real_order_copy;
      ImageView ivRealOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivRealOrderCopy == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.tv_real_amount;
      TextView tvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tv_real_amount_tip;
      TextView tvRealAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_real_order;
      TextView tvRealOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRealOrder == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_date;
      TextView tvRealPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayDate == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_type_title;
      TextView tvRealPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayTypeTitle == null) {
        break missingId;
      }

      // Reached only once all seven children are found; the constructor stores them without
      // further checks, and the cast throws if the row root is not a ConstraintLayout.
      return new ItemRealMineBoughtOrderBinding((ConstraintLayout) rootView, ivRealOrderCopy,
          ivRefund, tvRealAmount, tvRealAmountTip, tvRealOrder, tvRealPayDate, tvRealPayTypeTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
