/*
 * Exposes a plain View root via getRoot; no code here sets it, so it is null until assigned.
 */
package com.ralnodor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PsCustomCompleteSelectedLayoutBinding implements ViewBinding {

    @NonNull
    public View root;

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
