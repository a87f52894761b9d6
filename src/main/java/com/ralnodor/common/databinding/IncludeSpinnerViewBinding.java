/*
 * Binds a ConstraintLayout holding two PowerSpinnerView widgets and a plain divider view. With no
 * inflate method, bind is the only factory. It takes a root inflated elsewhere and looks up the
 * left spinner, the right spinner and the line, in that order. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.ralnodor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnodor.common.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class IncludeSpinnerViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PowerSpinnerView leftSpinner;

    @NonNull
    public final PowerSpinnerView rightSpinner;

    /**
     * Typed only as View, so bind accepts a view of any class under v_line; no further type check
     * applies to it.
     */
    @NonNull
    public final View dividerLine;

    public IncludeSpinnerViewBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull PowerSpinnerView leftSpinner,
                                      @NonNull PowerSpinnerView rightSpinner, @NonNull View dividerLine) {
        this.rootView = rootView;
        this.leftSpinner = leftSpinner;
        this.rightSpinner = rightSpinner;
        this.dividerLine = dividerLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSpinnerViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id goes into the exception.
        int id;
        missingId: {
            id = R.id.left_spinner_view;
            PowerSpinnerView leftSpinner = ViewBindings.findChildViewById(rootView, id);
            if (leftSpinner == null) {
                break missingId;
            }

            id = R.id.right_spinner_view;
            PowerSpinnerView rightSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rightSpinner == null) {
                break missingId;
            }

            id = R.id.v_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after the three lookups, so a wrong
            // root type surfaces as ClassCastException rather than as a missing-view error.
            return new IncludeSpinnerViewBinding((ConstraintLayout) rootView, leftSpinner,
                    rightSpinner, dividerLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
