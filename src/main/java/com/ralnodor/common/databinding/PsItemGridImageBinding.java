/*
 * Exposes a SquareRelativeLayout root through getRoot; the field is never assigned here, so it
 * stays null until set from outside.
 */
package com.ralnodor.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class PsItemGridImageBinding implements ViewBinding {

    @NonNull
    public SquareRelativeLayout root;

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return root;
    }
}
