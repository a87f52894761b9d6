/*
 * Exposes a ConstraintLayout root through getRoot; with no constructor or factory, the field stays
 * null until other code assigns it.
 */
package com.ralnodor.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterTabLayoutBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
