package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView;
import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the event props store (activity_event_props_store) that the screen uses.
 */
public final class ActivityEventPropsStoreBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * A shimmer container, not a button: the subscribe text and description are the separate views
     * below.
     */
    @NonNull
    public final ShimmerFrameLayout clSubscribeButton;
    /**
     * The plan views here and down to hintPlanX share one view class. Each is told apart only by
     * its field.
     */
    @NonNull
    public final HalloweenPromotionStoreHintsPlanView couponsPlan10;
    @NonNull
    public final HalloweenPromotionStoreHintsPlanView couponsPlan3;
    @NonNull
    public final HalloweenPromotionStoreHintsPlanView couponsPlan50;
    @NonNull
    public final HalloweenPromotionStoreHintsPlanView hintPlan100;
    @NonNull
    public final HalloweenPromotionStoreHintsPlanView hintPlan12;
    @NonNull
    public final HalloweenPromotionStoreHintsPlanView hintPlanX;
    @NonNull
    public final AppCompatImageView ivCloseBtn;
    /**
     * The binding of an included layout, not a view. Its views are reached through its own fields,
     * as with layoutPlanYear.
     */
    @NonNull
    public final LayoutPlanMonthBinding layoutPlanMonth;
    @NonNull
    public final LayoutPlanYearBinding layoutPlanYear;
    @NonNull
    public final RobotoTextView tvDiscountTips;
    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final RobotoMediumTextView tvRemoveAllAdsPrice;
    @NonNull
    public final RobotoMediumTextView tvSubscribeButtonText;
    @NonNull
    public final AppCompatTextView tvSubscribeDescription;
    @NonNull
    public final AppCompatTextView tvTermsOfService;
    @NonNull
    public final RobotoMediumTextView tvUnlockAllEventImages;
    @NonNull
    public final ConstraintLayout viewRemoveAllAds;
    @NonNull
    public final ConstraintLayout viewUnlockAllEventImages;

    public ActivityEventPropsStoreBinding(@NonNull ConstraintLayout root,
            @NonNull ShimmerFrameLayout clSubscribeButton,
            @NonNull HalloweenPromotionStoreHintsPlanView couponsPlan10,
            @NonNull HalloweenPromotionStoreHintsPlanView couponsPlan3,
            @NonNull HalloweenPromotionStoreHintsPlanView couponsPlan50,
            @NonNull HalloweenPromotionStoreHintsPlanView hintPlan100,
            @NonNull HalloweenPromotionStoreHintsPlanView hintPlan12,
            @NonNull HalloweenPromotionStoreHintsPlanView hintPlanX,
            @NonNull AppCompatImageView ivCloseBtn,
            @NonNull LayoutPlanMonthBinding layoutPlanMonth,
            @NonNull LayoutPlanYearBinding layoutPlanYear,
            @NonNull RobotoTextView tvDiscountTips,
            @NonNull AppCompatTextView tvPrivacyPolicy,
            @NonNull RobotoMediumTextView tvRemoveAllAdsPrice,
            @NonNull RobotoMediumTextView tvSubscribeButtonText,
            @NonNull AppCompatTextView tvSubscribeDescription,
            @NonNull AppCompatTextView tvTermsOfService,
            @NonNull RobotoMediumTextView tvUnlockAllEventImages,
            @NonNull ConstraintLayout viewRemoveAllAds,
            @NonNull ConstraintLayout viewUnlockAllEventImages) {
        this.root = root;
        this.clSubscribeButton = clSubscribeButton;
        this.couponsPlan10 = couponsPlan10;
        this.couponsPlan3 = couponsPlan3;
        this.couponsPlan50 = couponsPlan50;
        this.hintPlan100 = hintPlan100;
        this.hintPlan12 = hintPlan12;
        this.hintPlanX = hintPlanX;
        this.ivCloseBtn = ivCloseBtn;
        this.layoutPlanMonth = layoutPlanMonth;
        this.layoutPlanYear = layoutPlanYear;
        this.tvDiscountTips = tvDiscountTips;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRemoveAllAdsPrice = tvRemoveAllAdsPrice;
        this.tvSubscribeButtonText = tvSubscribeButtonText;
        this.tvSubscribeDescription = tvSubscribeDescription;
        this.tvTermsOfService = tvTermsOfService;
        this.tvUnlockAllEventImages = tvUnlockAllEventImages;
        this.viewRemoveAllAds = viewRemoveAllAds;
        this.viewUnlockAllEventImages = viewUnlockAllEventImages;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The same ConstraintLayout as root, typed as View for the ViewBinding contract.
        return root;
    }
}
