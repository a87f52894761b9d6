/*
 * Binds the activity_about layout. inflate creates the view tree from that layout and passes its
 * root to bind, which finds the back icon, the logo and three text views by id and wraps them with
 * the root in a new instance. bind can also be called alone on a root inflated elsewhere. A
 * missing view ends in a NullPointerException naming its resource, so callers get either all five
 * children or no binding.
 */
package com.ralnodor.common.databinding;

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

import com.ralnodor.common.R;

public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView mineLogoIcon;

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView appVersionText;

    public ActivityAboutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView backIcon, @NonNull ImageView mineLogoIcon,
                                 @NonNull TextView aboutText, @NonNull TextView appNameText,
                                 @NonNull TextView appVersionText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.mineLogoIcon = mineLogoIcon;
        this.aboutText = aboutText;
        this.appNameText = appNameText;
        this.appVersionText = appVersionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a container and is not
     * attached; the caller must place it.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent build layout params for
        // the root from its XML attributes. It also keeps the return value as the inflated root
        // rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout in the return happens only after all five lookups succeed; a
     * root of another type fails there with ClassCastException.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id goes into the exception.
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_mine_logo;
            ImageView mineLogoIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineLogoIcon == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView appNameText = ViewBindings.findChildViewById(rootView, id);
            if (appNameText == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionText == null) {
                break missingId;
            }

            return new ActivityAboutBinding((ConstraintLayout) rootView, backIcon, mineLogoIcon,
                    aboutText, appNameText, appVersionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
