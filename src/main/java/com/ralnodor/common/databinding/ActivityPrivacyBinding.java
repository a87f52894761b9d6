/*
 * Binds the activity_privacy layout: a back icon, a title text and a FrameLayout container under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks the three ids
 * in order and either returns a binding or throws a NullPointerException naming the first id it
 * did not find.
 */
package com.ralnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.common.R;

public final class ActivityPrivacyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    /**
     * The FrameLayout with id layout_container. This class only holds the reference and adds
     * nothing to it, so any content inside comes from the layout or from callers.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView titleText;

    public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView backIcon, @NonNull FrameLayout containerLayout,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to parent,
        // yet returns the root itself. When attachToParent is true, parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id goes into the exception.
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.layout_container;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast follows all lookups, so a missing id is reported before a wrong root
            // type would be.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, backIcon, containerLayout,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
