/*
 * Binds the item_version_tips layout, a LinearLayout root with one TextView. inflate builds the
 * tree and hands the root to bind. bind requires a descendant with id tvState and throws a
 * NullPointerException with that resource name if none is found. Only the three-argument inflate
 * exists, so callers must pass a parent and an attach flag.
 */
package com.ralnodor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.common.R;

public final class ItemVersionTipsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView: bind casts one reference twice, so both fields point at the
     * root.
     */
    @NonNull
    public final LinearLayout rootAlias;

    @NonNull
    public final TextView stateText;

    public ItemVersionTipsBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout rootAlias, @NonNull TextView stateText) {
        this.rootView = rootView;
        this.rootAlias = rootAlias;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVersionTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_version_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionTipsBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if tvState is present.
        LinearLayout rootAlias = (LinearLayout) rootView;

        int id = R.id.tvState;
        TextView stateText = ViewBindings.findChildViewById(rootView, id);
        if (stateText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemVersionTipsBinding((LinearLayout) rootView, rootAlias, stateText);
    }
}
