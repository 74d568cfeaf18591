package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;

/**
 * View binding of the monthly plan card (layout_plan_month): its normal and selected states and prices.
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

    /**
     * The two prices have different view types, so the selected and normal price cannot be swapped
     * at construction.
     */
    @NonNull
    public final RobotoMediumTextView tvPriceSelected;

    /**
     * All views are required non-null; the root layout is what getRoot returns to the host.
     */
    public LayoutPlanMonthBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout iconLayout, @NonNull ConstraintLayout rewardLayout, @NonNull RobotoTextView statusText, @NonNull RobotoMediumTextView titleText) {
        // Arguments are taken by position: root, clMonthNormal, clMonthSelected, tvPriceNormal,
        // tvPriceSelected. The parameter names do not tell where each one goes.
        this.root = rootLayout;
        this.clMonthNormal = iconLayout;
        this.clMonthSelected = rewardLayout;
        this.tvPriceNormal = statusText;
        this.tvPriceSelected = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
