package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the monthly plan card (layout_plan_month): its normal and selected states and prices.
 */
public final class LayoutPlanMonthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMonthNormal;
    @NonNull
    public final ConstraintLayout clMonthSelected;
    @NonNull
    public final RobotoTextView tvPriceNormal;
    @NonNull
    public final RobotoMediumTextView tvPriceSelected;

    public LayoutPlanMonthBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clMonthNormal,
            @NonNull ConstraintLayout clMonthSelected,
            @NonNull RobotoTextView tvPriceNormal,
            @NonNull RobotoMediumTextView tvPriceSelected) {
        this.root = root;
        this.clMonthNormal = clMonthNormal;
        this.clMonthSelected = clMonthSelected;
        this.tvPriceNormal = tvPriceNormal;
        this.tvPriceSelected = tvPriceSelected;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
