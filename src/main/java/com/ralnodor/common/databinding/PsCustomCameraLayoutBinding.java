/*
 * Exposes a LinearLayout root through getRoot; the field is never set here, so it stays null until
 * assigned.
 */
package com.ralnodor.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PsCustomCameraLayoutBinding implements ViewBinding {

    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
