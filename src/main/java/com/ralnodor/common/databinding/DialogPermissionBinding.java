/*
 * Exposes an EasyConstraintLayout root through getRoot; nothing here sets the field, so it stays
 * null until assigned from outside.
 */
package com.ralnodor.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.easyview.EasyConstraintLayout;

public final class DialogPermissionBinding implements ViewBinding {

    @NonNull
    public EasyConstraintLayout root;

    @Override
    @NonNull
    public EasyConstraintLayout getRoot() {
        return root;
    }
}
