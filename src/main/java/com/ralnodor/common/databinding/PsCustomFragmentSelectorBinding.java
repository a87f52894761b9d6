/*
 * Exposes a ConstraintLayout root through getRoot; nothing in this class assigns it, so it stays
 * null until set from outside.
 */
package com.ralnodor.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PsCustomFragmentSelectorBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
