package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the yearly plan card (layout_plan_year): its normal and selected states and prices.
 */
public final class LayoutPlanYearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clYearNormal;
    @NonNull
    public final ConstraintLayout clYearSelected;
    @NonNull
    public final RobotoTextView tvPriceNormal;
    @NonNull
    public final RobotoMediumTextView tvPriceSelected;

    public LayoutPlanYearBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clYearNormal,
            @NonNull ConstraintLayout clYearSelected,
            @NonNull RobotoTextView tvPriceNormal,
            @NonNull RobotoMediumTextView tvPriceSelected) {
        this.root = root;
        this.clYearNormal = clYearNormal;
        this.clYearSelected = clYearSelected;
        this.tvPriceNormal = tvPriceNormal;
        this.tvPriceSelected = tvPriceSelected;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is the card view that the host adds to its layout.
        return root;
    }
}
