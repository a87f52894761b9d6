/*
 * Holds typed references to the views of a screen whose root is a ConstraintLayout, so calling
 * code can reach each row layout, icon and label without repeated lookups. The static bind method
 * is the only factory here. It takes a root that was inflated elsewhere, looks up 27 views beneath
 * it by id, and passes them with the root to the constructor. If a lookup fails, no instance is
 * made and a NullPointerException naming the resource is thrown. Every field is final and set
 * once, so an instance reflects the view tree as it was at bind time.
 */
package com.ralnodor.app_real.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyTextView;
import com.ralnodor.app_real.R;

public final class RealFragmentMineBinding implements ViewBinding {

    /**
     * This is the same object bind received, cast to ConstraintLayout; every other field is a view
     * found beneath it, never the root itself.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout aboutLayout;

    @NonNull
    public final ConstraintLayout connectLayout;

    /**
     * 多个条目视图
     */
    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final ConstraintLayout orderLayout;

    @NonNull
    public final ConstraintLayout privacyLayout;

    @NonNull
    public final ConstraintLayout refundLayout;

    @NonNull
    public final ConstraintLayout serviceLayout;

    /**
     * 用户Layout
     */
    @NonNull
    public final ConstraintLayout userInfoLayout;

    @NonNull
    public final ConstraintLayout vipInfoLayout;

    @NonNull
    public final ImageView aboutIcon;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ImageView connectIcon;

    @NonNull
    public final ImageView orderIcon;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final ImageView refundIcon;

    @NonNull
    public final ImageView serviceIcon;

    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final ImageView vipLogo;

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final TextView connectText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Unlike the other labels this is an EasyTextView, so bind succeeds only if the view with id
     * tv_open_vip in the layout is of that type or a subclass.
     */
    @NonNull
    public final EasyTextView openVipText;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView refundText;

    @NonNull
    public final TextView serviceText;

    @NonNull
    public final TextView titleText;

    public RealFragmentMineBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout aboutLayout, @NonNull ConstraintLayout connectLayout,
                                    @NonNull ConstraintLayout listLayout, @NonNull ConstraintLayout orderLayout,
                                    @NonNull ConstraintLayout privacyLayout, @NonNull ConstraintLayout refundLayout,
                                    @NonNull ConstraintLayout serviceLayout, @NonNull ConstraintLayout userInfoLayout,
                                    @NonNull ConstraintLayout vipInfoLayout, @NonNull ImageView aboutIcon,
                                    @NonNull ImageView avatarIcon, @NonNull ImageView connectIcon,
                                    @NonNull ImageView orderIcon, @NonNull ImageView privacyIcon,
                                    @NonNull ImageView refundIcon, @NonNull ImageView serviceIcon,
                                    @NonNull ImageView titleIcon, @NonNull ImageView vipLogo,
                                    @NonNull TextView aboutText, @NonNull TextView connectText,
                                    @NonNull TextView nicknameText, @NonNull EasyTextView openVipText,
                                    @NonNull TextView orderText, @NonNull TextView privacyText,
                                    @NonNull TextView refundText, @NonNull TextView serviceText,
                                    @NonNull TextView titleText) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.connectLayout = connectLayout;
        this.listLayout = listLayout;
        this.orderLayout = orderLayout;
        this.privacyLayout = privacyLayout;
        this.refundLayout = refundLayout;
        this.serviceLayout = serviceLayout;
        this.userInfoLayout = userInfoLayout;
        this.vipInfoLayout = vipInfoLayout;
        this.aboutIcon = aboutIcon;
        this.avatarIcon = avatarIcon;
        this.connectIcon = connectIcon;
        this.orderIcon = orderIcon;
        this.privacyIcon = privacyIcon;
        this.refundIcon = refundIcon;
        this.serviceIcon = serviceIcon;
        this.titleIcon = titleIcon;
        this.vipLogo = vipLogo;
        this.aboutText = aboutText;
        this.connectText = connectText;
        this.nicknameText = nicknameText;
        this.openVipText = openVipText;
        this.orderText = orderText;
        this.privacyText = privacyText;
        this.refundText = refundText;
        this.serviceText = serviceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a ConstraintLayout whose descendants carry all 27 ids. The cast of rootView happens
     * only in the final return, after every lookup has passed. A root of another type that has all
     * the ids therefore fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static RealFragmentMineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id goes into the exception.
        int id;
        // A labeled block replaces nested ifs: any break skips the return and lands on the throw,
        // so the return inside is the only normal exit. A layout lacking several ids reports them
        // one at a time, on successive attempts.
        missingId: {
            id = R.id.clAbout;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself, and returns null when rootView is not a ViewGroup. The generic
            // result is checked against the declared type on assignment, so a view of the wrong
            // class under this id throws ClassCastException here before the null check.
            ConstraintLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }

            // Suppose clAbout is found but nothing has clConnect: id is R.id.clConnect when the
            // break runs, and the message becomes the prefix followed by that id's full name in
            // package:id/entry form.
            id = R.id.clConnect;
            ConstraintLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectLayout == null) {
                break missingId;
            }

            id = R.id.clList;
            ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.clOrder;
            ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.clPrivacy;
            ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.clRefund;
            ConstraintLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
            if (refundLayout == null) {
                break missingId;
            }

            id = R.id.clService;
            ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.clUserInfo;
            ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.clVipInfo;
            ConstraintLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipInfoLayout == null) {
                break missingId;
            }

            // The order of lookups (layouts, then icons, then text views) only decides which
            // missing id is reported first, because all lookups read the same unchanged tree.
            id = R.id.ivAbout;
            ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
            if (aboutIcon == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = R.id.ivConnect;
            ImageView connectIcon = ViewBindings.findChildViewById(rootView, id);
            if (connectIcon == null) {
                break missingId;
            }

            id = R.id.ivOrder;
            ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
            if (orderIcon == null) {
                break missingId;
            }

            id = R.id.ivPrivacy;
            ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
            if (privacyIcon == null) {
                break missingId;
            }

            id = R.id.ivRefund;
            ImageView refundIcon = ViewBindings.findChildViewById(rootView, id);
            if (refundIcon == null) {
                break missingId;
            }

            id = R.id.ivService;
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.ivVipLogo;
            ImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
            if (vipLogo == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView connectText = ViewBindings.findChildViewById(rootView, id);
            if (connectText == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            EasyTextView openVipText = ViewBindings.findChildViewById(rootView, id);
            if (openVipText == null) {
                break missingId;
            }

            id = R.id.tvOrder;
            TextView orderText = ViewBindings.findChildViewById(rootView, id);
            if (orderText == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.tvRefund;
            TextView refundText = ViewBindings.findChildViewById(rootView, id);
            if (refundText == null) {
                break missingId;
            }

            id = R.id.tvService;
            TextView serviceText = ViewBindings.findChildViewById(rootView, id);
            if (serviceText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many share a type, so swapping
            // two of the same type would compile and bind the wrong views; keep this list in step
            // with the constructor.
            return new RealFragmentMineBinding((ConstraintLayout) rootView, aboutLayout, connectLayout,
                    listLayout, orderLayout, privacyLayout, refundLayout, serviceLayout, userInfoLayout,
                    vipInfoLayout, aboutIcon, avatarIcon, connectIcon, orderIcon, privacyIcon, refundIcon,
                    serviceIcon, titleIcon, vipLogo, aboutText, connectText, nicknameText, openVipText,
                    orderText, privacyText, refundText, serviceText, titleText);
        }
        // Only reached through a break, so id is the lookup that failed; getResourceName turns the
        // number into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return: callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
