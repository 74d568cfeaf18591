/*
 * Runs the hint store screen: loadData inflates the layout, finds each offer's container and its
 * price label, and binds every offer to a product id and product type. The price labels start
 * empty. They are filled when priceListener receives a map from SKU id to SkuInfo, matched by id
 * string. onAdRequested shows the loading overlay and starts billingHelper's animation, and
 * onStateChanged hides the overlay and stops the animation. onHintsGranted shows the reward banner
 * with the granted count. Every view field is assigned in loadData, so each callback that reads
 * one throws UninitializedPropertyAccessException if it runs before loadData.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FontUtils;
import com.ixvonix.lib.LoadingPanel;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.SwitchRunnable;
import com.ixvonix.lib.SwitchTouchListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The activity that displays the hint store page.
 */

public final class HintsStoreActivity extends BaseBillingActivity {
    /** Read by compiled callers only to load this class; no meaning beyond that. */
    public static final int INIT_MARKER = 0;

    /**
     * Loading overlay. It is assigned only through setLoadView in loadData, and onAdRequested and
     * onStateChanged show or hide it.
     */
    public View loadView;
    public static final int NO_VALUE = 0;
    public RewardNotifyView rewardNotifyView;
    /**
     * Price labels found inside the offer views in loadData; priceListener writes the store's
     * formatted prices into them.
     */
    public TextView tvWeeklyPlanPrice, mRemoveAdPrice, mHintsPlan12Price, mHintsPlan50Price, mHintsPlanUnlimitedPrice;
    @NotNull
    public final DataListener priceListener = new DataListener() {
        @Override
        public final void onSkuDetailsLoaded(@NotNull HashMap<String, SkuInfo> map) {
            // Throws if map is null, before any label is touched.
            Intrinsics.checkNotNullParameter(map, "map");

            for(Map.Entry<String, SkuInfo> entry : map.entrySet()) {
                String sku = entry.getKey();
                SkuInfo value = entry.getValue();
                switch(sku) {
                    case "4.99usd_week":
                        // Each label is null until loadData runs; the Kotlin helper then throws
                        // UninitializedPropertyAccessException naming the field, and the throw
                        // null after it is never reached.
                        if(tvWeeklyPlanPrice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPrice");
                            throw null;
                        }
                        // Only the weekly plan puts its formatted price into the price_per_week
                        // string resource; the other labels show the bare formatted price.
                        tvWeeklyPlanPrice.setText(getString(R.string.price_per_week, value.getFormattedPrice()));
                        break;
                    case "5.99usd_50hints":
                        if(mHintsPlan50Price == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan50Price");
                            throw null;
                        }
                        mHintsPlan50Price.setText(value.getFormattedPrice());
                        break;
                    case "9.99usd_unlimitedhints":
                        if(mHintsPlanUnlimitedPrice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                            throw null;
                        }
                        mHintsPlanUnlimitedPrice.setText(value.getFormattedPrice());
                        break;
                    case "6.99_remove_ads":
                        if(mRemoveAdPrice == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRemoveAdPrice");
                            throw null;
                        }
                        mRemoveAdPrice.setText(value.getFormattedPrice());
                        break;
                    case "1.99usd_12hints":
                        if(mHintsPlan12Price == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan12Price");
                            throw null;
                        }
                        mHintsPlan12Price.setText(value.getFormattedPrice());
                        break;
                    default:
                        break;
                }
            }

        }
    };

    @Override
    @NotNull
    public final DataListener getDataListener() {
        // Returns the same priceListener instance on every call, so loaded prices always reach
        // this activity's labels.
        return this.priceListener;
    }

    @Override
    @NotNull
    public final String getScreenName() {
        // A fixed screen name that differs from the class-name string returned by getFromSource.
        return "HintStore";
    }

    /**
     * Undoes onAdRequested: hides the loading overlay, then stops billingHelper's animation.
     */
    @Override
    public final void onStateChanged() {
        View currentLoadView = this.loadView;
        if(currentLoadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        } else {
            currentLoadView.setVisibility(View.GONE);
            this.billingHelper.stopAnimation();
        }
    }

    /**
     * Drives the loading animation: onAdRequested binds it to this activity and starts it, and
     * onStateChanged stops it.
     */
    @NotNull
    public LoadingPanel billingHelper = new LoadingPanel();

    /**
     * Builds the whole screen and must run before any other method here that reads a view field.
     * Most lookups are checked as non-null right away, so a layout missing one of those ids fails
     * here rather than in a later callback.
     */
    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    public final void loadData() {
        this.setContentView(R.layout.activity_hints_store);
        ImageView close = (ImageView)this.findViewById(R.id.close);
        View hintPlanUnlimited = this.findViewById(R.id.hint_unlimited);
        Intrinsics.checkNotNullExpressionValue(hintPlanUnlimited, "findViewById(R.id.hint_unlimited)");
        View hintPlan12 = this.findViewById(R.id.hint_12);
        Intrinsics.checkNotNullExpressionValue(hintPlan12, "findViewById(R.id.hint_12)");
        View hintPlan50 = this.findViewById(R.id.hint_50);
        Intrinsics.checkNotNullExpressionValue(hintPlan50, "findViewById(R.id.hint_50)");
        View adVIewForHint = this.findViewById(R.id.ad_hint);
        Intrinsics.checkNotNullExpressionValue(adVIewForHint, "findViewById(R.id.ad_hint)");
        View subscribeWeekly = this.findViewById(R.id.week);
        Intrinsics.checkNotNullExpressionValue(subscribeWeekly, "findViewById(R.id.week)");
        View removeAd = this.findViewById(R.id.cl_remove_ad_container);
        Intrinsics.checkNotNullExpressionValue(removeAd, "findViewById(R.id.cl_remove_ad_container)");
        View loading = this.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loading, "findViewById(R.id.loading)");
        // Stored through setLoadView, then read back with the same uninitialized check the other
        // methods use.
        this.setLoadView(loading);
        View currentLoadView = this.loadView;
        if(currentLoadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        } else {
            currentLoadView.setOnTouchListener(new SwitchTouchListener(1));
            View foundView = this.findViewById(R.id.reward_notify);
            Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.reward_notify)");
            this.rewardNotifyView = (RewardNotifyView)foundView;
            // Each price label is looked up inside its offer container rather than the whole
            // window, so the id resolves within that offer.
            foundView = subscribeWeekly.findViewById(R.id.week_price);
            Intrinsics.checkNotNullExpressionValue(foundView, "subscribe_weekly.findViewById(R.id.week_price)");
            this.tvWeeklyPlanPrice = (TextView)foundView;
            // Unlike the other price labels, the remove-ads price is looked up from the activity
            // root.
            View removeAdPrice = this.findViewById(R.id.tv_remove_ad_price);
            Intrinsics.checkNotNullExpressionValue(removeAdPrice, "findViewById(R.id.tv_remove_ad_price)");
            this.mRemoveAdPrice = (TextView)removeAdPrice;
            foundView = hintPlan12.findViewById(R.id.hint_12_price);
            Intrinsics.checkNotNullExpressionValue(foundView, "hint_12.findViewById(R.id.hint_12_price)");
            this.mHintsPlan12Price = (TextView)foundView;
            foundView = hintPlan50.findViewById(R.id.hint_50_price);
            Intrinsics.checkNotNullExpressionValue(foundView, "hint_50.findViewById(R.id.hint_50_price)");
            this.mHintsPlan50Price = (TextView)foundView;
            foundView = hintPlanUnlimited.findViewById(R.id.hint_unlimited_price);
            Intrinsics.checkNotNullExpressionValue(foundView, "hint_unlimited.findViewB\u2026.id.hint_unlimited_price)");
            this.mHintsPlanUnlimitedPrice = (TextView)foundView;
            TextView title = (TextView)this.findViewById(R.id.title);
            int defaultValue = FontUtils.defaultValue;
            Typeface typeface = ((FontUtils.FontLoader)null).getFont(this, "Exo2-Black.ttf");
            title.setTypeface(typeface);
            // The close button lookup is not checked, so a layout without it gets no close
            // listener instead of failing.
            if(close != null) {
                close.setOnClickListener(new CloseClickListener(this, 8));
            }

            this.findViewById(R.id.tv_privacy_policy).setOnClickListener(new ClickDispatcher(this, 14));
            this.findViewById(R.id.tv_terms_of_service).setOnClickListener(new PreviewClickListener(this, 15));
            // Each offer container is tied to its product id and billing type: subs for the weekly
            // subscription and inapp for the one-time products. These ids are the same strings
            // priceListener switches on.
            this.bindPurchaseButton(subscribeWeekly, "4.99usd_week", "subs", null);
            this.bindPurchaseButton(removeAd, "6.99_remove_ads", "inapp", null);
            this.bindPurchaseButton(hintPlanUnlimited, "9.99usd_unlimitedhints", "inapp", null);
            this.bindPurchaseButton(hintPlan50, "5.99usd_50hints", "inapp", null);
            this.bindPurchaseButton(hintPlan12, "1.99usd_12hints", "inapp", null);
            // The ad-hint container is bound with no product id, type or third argument.
            this.bindPurchaseButton(adVIewForHint, null, null, null);
        }
    }

    @Override
    public final void onBackPressed() {
        // Logs a cancel click first, then closes the activity without calling super.onBackPressed.
        this.logCancelClick();
        this.finish();
    }

    /**
     * Passed to the reward banner's flash animation in onHintsGranted; built in the constructor
     * with this activity.
     */
    @NotNull
    public final SwitchRunnable rewardHideTask;

    /**
     * The initializers for priceListener and billingHelper run before this body assigns
     * rewardHideTask.
     */
    public HintsStoreActivity() {
        this.rewardHideTask = new SwitchRunnable(this, 4);
    }

    /**
     * Shows the reward banner for hintCount hints. It makes the banner visible and resets its
     * alpha to 1 so it shows fully opaque whatever alpha it was left at. Then it sets the count
     * and starts the flash animation with rewardHideTask. The field is re-read and re-checked
     * before each step.
     */
    @Override
    public final void onHintsGranted(int hintCount) {
        RewardNotifyView notifyView = this.rewardNotifyView;
        if(notifyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        } else {
            notifyView.setVisibility(View.VISIBLE);
            notifyView = this.rewardNotifyView;
            if(notifyView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                throw null;
            } else {
                notifyView.setAlpha(1.0F);
                notifyView = this.rewardNotifyView;
                if(notifyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                } else {
                    notifyView.setNotifyCount(hintCount);
                    notifyView = this.rewardNotifyView;
                    if(notifyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    } else {
                        notifyView.playFlashAnimation(this.rewardHideTask);
                    }
                }
            }
        }
    }

    /**
     * Shows the loading overlay, binds billingHelper to this activity's views, and only then
     * starts its animation.
     */
    @Override
    public final void onAdRequested() {
        View currentLoadView = this.loadView;
        if(currentLoadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        } else {
            currentLoadView.setVisibility(View.VISIBLE);
            this.billingHelper.bindViews(this);
            this.billingHelper.startAnimation(this);
        }
    }

    @Override
    @Nullable
    public final String getFromSource() {
        return "HintsStoreActivity";
    }

    /**
     * Throws on a null view, so loadView is never set to null through here.
     */
    public final void setLoadView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.loadView = view;
    }

    /**
     * Reports every touch event to DetectTouchUtils first, then dispatches normally and returns
     * the superclass result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }


}
