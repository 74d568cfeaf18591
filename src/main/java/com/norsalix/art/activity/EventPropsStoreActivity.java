/*
 * Shows a store screen that offers subscription plans and one-off purchases, and fills in their
 * prices as store product details arrive. onCreate inflates the layout, checks that every required
 * view exists and builds the binding, then calls the base class onCreate. loadData wires the click
 * handlers, binds two purchase buttons and preselects the yearly plan through updatePlanUi. The
 * price listener returned by getDataListener writes each product's price into its label. For the
 * two subscription products, the listener also stores a price string and rewrites the description
 * when that plan is the selected one. The binding, the selected plan and the two cached price
 * strings are the state that these steps share.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.ActivityEventPropsStoreBinding;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.EventStoreViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.LayoutPlanMonthBinding;
import com.ixvonix.lib.LayoutPlanYearBinding;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ProductCatalog;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.StoreCloseClickListener;
import com.ixvonix.lib.StoreMonthPlanClickListener;
import com.ixvonix.lib.StorePrivacyClickListener;
import com.ixvonix.lib.StoreTermsClickListener;
import com.ixvonix.lib.StoreYearPlanClickListener;
import com.ixvonix.lib.SubscriptionPlan;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView;
import com.norsalix.art.view.RobotoBlackTextView;
import com.norsalix.art.view.RobotoMediumTextView;
import com.norsalix.art.view.RobotoTextView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Store activity built on BaseBillingActivity. It supplies the layout binding, the price listener
 * and the plan-selection UI, while the base class drives the purchase flow and decides when
 * loadData and the listener run.
 */
public final class EventPropsStoreActivity extends BaseBillingActivity {

    public static final int DEFAULT_FLAG;

    /**
     * Assigned only in onCreate, and only after every required view has been found. Each later
     * read checks it for null and throws the Kotlin uninitialized-property exception, so any
     * method here that runs before onCreate finishes fails loudly instead of drawing into missing
     * views.
     */
    public ActivityEventPropsStoreBinding binding;

    /**
     * Holds the plan most recently passed to updatePlanUi and is written as that method's last
     * step. The price listener dereferences it whenever a subscription price arrives, so a
     * subscription price must not come in before updatePlanUi has run at least once.
     */
    public SubscriptionPlan mSelectedPlan;

    /**
     * Stays null unless the renewal-description flag is on and the resource identifier resolves in
     * loadData. Every writer checks it for null first, so with the flag off the description text
     * is simply never set.
     */
    @Nullable
    public AppCompatTextView subscribeDescriptionView;

    /**
     * Set in loadData from a ViewModelProvider scoped to this activity, so it survives
     * configuration changes with the activity's view-model store.
     */
    public BillingViewModel storeViewModel;

    /**
     * Read once, when the activity object is constructed. A session that crosses the interval
     * boundary keeps the old value. updatePlanUi uses it to hide the yearly plan's normal and
     * selected containers while the interval is active.
     */
    public boolean isHalloweenIapInterval =
            HalloweenActivityInterval.Companion.isInHalloweenIAPInterval();

    /**
     * Created lazily. The four producer objects receive this activity and supply the view-model
     * store, factory and creation extras. The first getValue call creates or fetches the
     * EventStoreViewModel instance.
     */
    @NotNull
    public final ViewModelLazy promotionViewModel;

    /**
     * Currency code followed by the truncated monthly price, such as "USD12.34". It stays empty
     * until the monthly product's details arrive, and updatePlanUi substitutes "$9.99" while it is
     * empty.
     */
    @NotNull
    public String monthlyPriceText;

    /**
     * Yearly counterpart of monthlyPriceText. updatePlanUi substitutes "$59.99" while it is empty.
     */
    @NotNull
    public String yearlyPriceText;

    /**
     * Single listener instance created in the constructor and returned by getDataListener. It
     * turns a map of product ID to SkuInfo into label text on this screen.
     */
    @NotNull
    public final BaseBillingActivity.DataListener priceListener;

    static {
        DEFAULT_FLAG = 0;
    }

    public EventPropsStoreActivity() {
        // The factory producer is built first because the ViewModelLazy constructor needs it
        // together with the store and extras producers. Nothing is created until
        // promotionViewModel.getValue is called.
        final EventPropsStoreFactoryProducer factoryProducer = new EventPropsStoreFactoryProducer(this);
        promotionViewModel =
                new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EventStoreViewModel.class),
                        new EventPropsStoreViewModelStoreProducer(this), factoryProducer,
                        new EventPropsStoreExtrasProducer(this));
        // Both price strings start empty, not null. updatePlanUi tests them with length() == 0 to
        // choose its hard-coded fallback price.
        monthlyPriceText = "";
        yearlyPriceText = "";
        // Callback from the billing base class. Each call may carry any subset of products, and
        // every entry is handled on its own, so a partial map updates only the labels whose IDs it
        // contains.
        priceListener = new BaseBillingActivity.DataListener() {
            @Override
            public final void onSkuDetailsLoaded(@NotNull final HashMap<String, SkuInfo> map) {
                Intrinsics.checkNotNullParameter(map, "map");
                final EventPropsStoreActivity activity = EventPropsStoreActivity.this;
                // An empty map changes nothing. A product ID that matches no case falls through to
                // default and is ignored, so a new product needs its own case here before its
                // label shows a price.
                for (Map.Entry<String, SkuInfo> entry : map.entrySet()) {
                    final String key = entry.getKey();
                    final SkuInfo priceDetails = entry.getValue();
                    // Reset for every entry, so a subscription with no micros value is formatted
                    // as 0 rather than carrying over the previous entry's price.
                    float price = 0.0f;
                    switch (key) {
                        case "9.99usd_unlimitedhints": {
                            // The label is written only when the catalog's current unlimited-hints
                            // SKU equals this literal. If the catalog returns a different ID, this
                            // entry is skipped and the label keeps its layout text.
                            if (Intrinsics.areEqual(key, ProductCatalog.CatalogEntries.INSTANCE.getUnlimitedHintsSku())) {
                                final ActivityEventPropsStoreBinding binding = activity.binding;
                                if (binding == null) {
                                    // This call always throws, so the following throw null is
                                    // never reached. It only lets the compiler treat the branch as
                                    // ending.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatTextView) binding.hintPlanX.findViewById(R.id.tv_action))
                                        .setText(priceDetails.getFormattedPrice());
                            }
                            break;
                        }
                        // The one-off products copy the store's preformatted price string as it
                        // is. Only the two subscription cases below do arithmetic on the price.
                        case "5.99_10cardevents": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) binding.couponsPlan10.findViewById(R.id.tv_action))
                                    .setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        case "19.99_unlock_all_event_pics": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvUnlockAllEventImages.setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        case "9.99usd_month_discount": {
                            // Micros are millionths of the currency unit. For example, 12345678
                            // micros becomes 12.345678.
                            final Long micros = priceDetails.getPriceAmountMicros();
                            if (micros != null) {
                                price = micros.longValue() / 1000000.0f;
                            }
                            // Truncates, not rounds, to two decimals: 12.345678 × 100 = 1234.5678,
                            // the int cast gives 1234, and 1234 / 100 gives 12.34. Prices of 0.1
                            // or less, including the 0 used when micros is missing, are left as
                            // they are.
                            if (price > 0.1) {
                                price = (int) (price * 100.0f) / 100.0f;
                            }
                            // Fetching the value creates the EventStoreViewModel on first access.
                            // The price text itself comes from the static formatPrice call below.
                            final EventStoreViewModel viewModel = (EventStoreViewModel) activity.promotionViewModel.getValue();
                            // A missing currency code becomes an empty string, so formatPrice and
                            // the StringBuilder below never receive null.
                            String currency = priceDetails.getPriceCurrencyCode();
                            if (currency == null) {
                                currency = "";
                            }
                            final String period;
                            // The "monthly" period label is added only when the feature flag
                            // allows it. Otherwise an empty period is passed and the formatted
                            // price has no period text.
                            if (FeatureFlags.isSubscriptionPeriodShown()) {
                                period = activity.getResources().getString(R.string.monthly);
                            } else {
                                period = "";
                            }
                            Intrinsics.checkNotNullExpressionValue(period, "if (Constants.isSubscrip\u2026                        }");
                            // The same text goes to both the normal and the selected price views.
                            // Whichever of the two containers updatePlanUi has made visible then
                            // shows the current price.
                            final String priceText = EventStoreViewModel.formatPrice(price, currency, period);
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.layoutPlanMonth.tvPriceNormal.setText(priceText);
                            final ActivityEventPropsStoreBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.layoutPlanMonth.tvPriceSelected.setText(priceText);
                            final String currencyPrefix = priceDetails.getPriceCurrencyCode();
                            // Built separately from the formatted text: currency code plus the
                            // float's default string. For example, "USD" and 12.34f give
                            // "USD12.34", while a code-less price of 9.5f gives "9.5". This string
                            // is what the compliance description shows.
                            final String monthlyPrice = new StringBuilder(currencyPrefix != null ? currencyPrefix : "")
                                    .append(price).toString();
                            Intrinsics.checkNotNullExpressionValue(monthlyPrice, "StringBuilder(productDet\u2026.append(price).toString()");
                            activity.monthlyPriceText = monthlyPrice;
                            // Throws if no plan has been selected yet. loadData prevents this by
                            // calling updatePlanUi with the yearly plan before it returns.
                            final SubscriptionPlan selectedPlan = activity.mSelectedPlan;
                            if (selectedPlan == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                                throw null;
                            }
                            // The description is rewritten only while the monthly plan is
                            // selected. A monthly price that arrives while the yearly plan is
                            // chosen is only cached in monthlyPriceText, and updatePlanUi uses
                            // that cached text when the user switches plans.
                            if (Intrinsics.areEqual(selectedPlan.productId, "9.99usd_month_discount")) {
                                final TextView descriptionView = activity.subscribeDescriptionView;
                                if (descriptionView != null) {
                                    descriptionView.setText(activity.getString(
                                            R.string.subscription_monthly_price_description_compliant,
                                            activity.monthlyPriceText));
                                }
                            }
                            break;
                        }
                        // Price for the remove-ads product, which loadData binds as an in-app
                        // purchase on the remove-all-ads container.
                        case "6.99_remove_ads": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvRemoveAllAdsPrice.setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        // Follows the same steps as the monthly case: convert micros, truncate to
                        // two decimals, format with the optional "yearly" period, fill both year
                        // price views, cache yearlyPriceText, and update the description only
                        // while the yearly plan is selected.
                        case "59.99usd_year_discount": {
                            final Long micros = priceDetails.getPriceAmountMicros();
                            if (micros != null) {
                                price = micros.longValue() / 1000000.0f;
                            }
                            if (price > 0.1) {
                                price = (int) (price * 100.0f) / 100.0f;
                            }
                            final EventStoreViewModel viewModel = (EventStoreViewModel) activity.promotionViewModel.getValue();
                            String currency = priceDetails.getPriceCurrencyCode();
                            if (currency == null) {
                                currency = "";
                            }
                            final String period;
                            if (FeatureFlags.isSubscriptionPeriodShown()) {
                                period = activity.getResources().getString(R.string.yearly);
                            } else {
                                period = "";
                            }
                            Intrinsics.checkNotNullExpressionValue(period, "if (Constants.isSubscrip\u2026                        }");
                            final String priceText = EventStoreViewModel.formatPrice(price, currency, period);
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.layoutPlanYear.tvPriceNormal.setText(priceText);
                            final ActivityEventPropsStoreBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.layoutPlanYear.tvPriceSelected.setText(priceText);
                            final String currencyPrefix = priceDetails.getPriceCurrencyCode();
                            final String yearlyPrice = new StringBuilder(currencyPrefix != null ? currencyPrefix : "")
                                    .append(price).toString();
                            Intrinsics.checkNotNullExpressionValue(yearlyPrice, "StringBuilder(productDet\u2026.append(price).toString()");
                            // Cached even when another plan is selected, so a later switch to the
                            // yearly plan shows the real price instead of the "$59.99" fallback.
                            activity.yearlyPriceText = yearlyPrice;
                            final SubscriptionPlan selectedPlan = activity.mSelectedPlan;
                            if (selectedPlan == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                                throw null;
                            }
                            // Compared by product ID, so any SubscriptionPlan whose productId is
                            // this yearly SKU receives the yearly description.
                            if (Intrinsics.areEqual(selectedPlan.productId, "59.99usd_year_discount")) {
                                final TextView descriptionView = activity.subscribeDescriptionView;
                                if (descriptionView != null) {
                                    descriptionView.setText(activity.getString(
                                            R.string.subscription_yearly_description_compliant,
                                            activity.yearlyPriceText));
                                }
                            }
                            break;
                        }
                        // Like the other coupon packs, this product's price goes into the
                        // tv_action child of its plan view.
                        case "9.99_50cardevents": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) binding.couponsPlan50.findViewById(R.id.tv_action))
                                    .setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        // Like hintPlanX and hintPlan100, this product's price is written into the
                        // tv_action child view found inside its plan view.
                        case "1.99usd_12hints": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) binding.hintPlan12.findViewById(R.id.tv_action))
                                    .setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        case "2.99_3cardevents": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) binding.couponsPlan3.findViewById(R.id.tv_action))
                                    .setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        case "5.99_100hints": {
                            final ActivityEventPropsStoreBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatTextView) binding.hintPlan100.findViewById(R.id.tv_action))
                                    .setText(priceDetails.getFormattedPrice());
                            break;
                        }
                        // Product IDs not listed above are ignored without error.
                        default:
                            break;
                    }
                }
            }
        };
    }

    /**
     * Granting hints changes nothing on this screen.
     */
    @Override
    public final void onHintsGranted(final int hints) {
    }

    @Override
    @Nullable
    public final String getFromSource() {
        // Gives the base class no source value for this screen.
        return null;
    }

    @NotNull
    @Override
    public final String getScreenName() {
        // Screen name passed to the base class is an empty string.
        return "";
    }

    @NotNull
    @Override
    public final BaseBillingActivity.DataListener getDataListener() {
        // Returns the same listener on every call, so the base class always reports into the
        // fields of this activity instance.
        return priceListener;
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The root is attached later by setContentView,
        // after all child views have been checked.
        final View view = getLayoutInflater().inflate(R.layout.activity_event_props_store, null, false);
        final ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Every required view must exist; the first missing one is reported by its resource name
        int missingId = R.id.cl_subscribe_button;
        // A break from this labeled block skips the normal return and lands on the exception after
        // the block. missingId always holds the ID being checked when the break happens, so the
        // message names the first missing top-level view.
        bind:
        {
            final ShimmerFrameLayout clSubscribeButton = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.cl_subscribe_button);
            if (clSubscribeButton == null) {
                break bind;
            }
            // Several views, such as this container, are only checked for presence and are not
            // kept in the binding. The layout must still contain them or the screen fails to open.
            missingId = R.id.coupons_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.coupons_container) == null) {
                break bind;
            }
            missingId = R.id.coupons_plan10;
            final HalloweenPromotionStoreHintsPlanView couponsPlan10 =
                    (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(view, R.id.coupons_plan10);
            if (couponsPlan10 == null) {
                break bind;
            }
            missingId = R.id.coupons_plan3;
            final HalloweenPromotionStoreHintsPlanView couponsPlan3 =
                    (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(view, R.id.coupons_plan3);
            if (couponsPlan3 == null) {
                break bind;
            }
            missingId = R.id.coupons_plan50;
            final HalloweenPromotionStoreHintsPlanView couponsPlan50 =
                    (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(view, R.id.coupons_plan50);
            if (couponsPlan50 == null) {
                break bind;
            }
            // The hint animation's own children are checked inside it. Those checks throw straight
            // away with the child's resource name instead of going through missingId.
            missingId = R.id.hint_animation;
            final View hintAnimation = ViewBindings.findChildViewById(view, R.id.hint_animation);
            if (hintAnimation == null) {
                break bind;
            }
            // The cast is the only use of this local. A hint_animation view that is not a
            // RelativeLayout fails here with a ClassCastException.
            final RelativeLayout hintAnimationLayout = (RelativeLayout) hintAnimation;
            if ((ImageView) ViewBindings.findChildViewById(hintAnimation, R.id.light) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(hintAnimation.getResources().getResourceName(R.id.light)));
            }
            if ((AppCompatTextView) ViewBindings.findChildViewById(hintAnimation, R.id.tv_hint_count) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(hintAnimation.getResources().getResourceName(R.id.tv_hint_count)));
            }
            missingId = R.id.hint_plan100;
            final HalloweenPromotionStoreHintsPlanView hintPlan100 =
                    (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(view, R.id.hint_plan100);
            if (hintPlan100 == null) {
                break bind;
            }
            missingId = R.id.hint_plan12;
            final HalloweenPromotionStoreHintsPlanView hintPlan12 =
                    (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(view, R.id.hint_plan12);
            if (hintPlan12 == null) {
                break bind;
            }
            missingId = R.id.hint_planX;
            final HalloweenPromotionStoreHintsPlanView hintPlanX =
                    (HalloweenPromotionStoreHintsPlanView) ViewBindings.findChildViewById(view, R.id.hint_planX);
            if (hintPlanX == null) {
                break bind;
            }
            missingId = R.id.hints_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.hints_container) == null) {
                break bind;
            }
            missingId = R.id.icon_remove_all_ads;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon_remove_all_ads) == null) {
                break bind;
            }
            missingId = R.id.icon_unlock_all_event_images;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon_unlock_all_event_images) == null) {
                break bind;
            }
            missingId = R.id.iv_close_btn;
            final AppCompatImageView ivCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close_btn);
            if (ivCloseBtn == null) {
                break bind;
            }
            missingId = R.id.iv_coupons_icon;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_coupons_icon) == null) {
                break bind;
            }
            missingId = R.id.iv_discount90;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_discount90) == null) {
                break bind;
            }
            missingId = R.id.iv_hint_icon;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_hint_icon) == null) {
                break bind;
            }
            missingId = R.id.iv_remove_watermark;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_remove_watermark) == null) {
                break bind;
            }
            // The layout must contain this ID. loadData looks up the same ID by name when the
            // renewal-description flag is on.
            missingId = R.id.iv_subscribe_renewal_description;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.iv_subscribe_renewal_description) == null) {
                break bind;
            }
            missingId = R.id.iv_super_deals;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_super_deals) == null) {
                break bind;
            }
            // The month plan is an included layout. Its inner views are looked up under
            // planMonthView, so IDs such as tv_price_normal can be reused in the year layout
            // without clashing.
            missingId = R.id.layout_plan_month;
            final View planMonthView = ViewBindings.findChildViewById(view, R.id.layout_plan_month);
            if (planMonthView == null) {
                break bind;
            }
            final ConstraintLayout clMonthNormal = (ConstraintLayout) ViewBindings.findChildViewById(planMonthView, R.id.cl_month_normal);
            if (clMonthNormal == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.cl_month_normal)));
            }
            final ConstraintLayout clMonthSelected = (ConstraintLayout) ViewBindings.findChildViewById(planMonthView, R.id.cl_month_selected);
            if (clMonthSelected == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.cl_month_selected)));
            }
            final RobotoTextView monthPriceNormal = (RobotoTextView) ViewBindings.findChildViewById(planMonthView, R.id.tv_price_normal);
            if (monthPriceNormal == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.tv_price_normal)));
            }
            // The per-day price views and the title views are required but not kept. Only the two
            // containers and the two price views go into LayoutPlanMonthBinding.
            if ((AppCompatTextView) ViewBindings.findChildViewById(planMonthView, R.id.tv_price_normal_day) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.tv_price_normal_day)));
            }
            if ((AppCompatTextView) ViewBindings.findChildViewById(planMonthView, R.id.tv_price_select_day) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.tv_price_select_day)));
            }
            final RobotoMediumTextView monthPriceSelected =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(planMonthView, R.id.tv_price_selected);
            if (monthPriceSelected == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.tv_price_selected)));
            }
            if ((RobotoTextView) ViewBindings.findChildViewById(planMonthView, R.id.tv_title_normal) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.tv_title_normal)));
            }
            if ((RobotoMediumTextView) ViewBindings.findChildViewById(planMonthView, R.id.tv_title_selected) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planMonthView.getResources().getResourceName(R.id.tv_title_selected)));
            }
            // Keeps the root plus the normal and selected containers that updatePlanUi toggles,
            // and the two price views that the price listener fills.
            final LayoutPlanMonthBinding layoutPlanMonth = new LayoutPlanMonthBinding((ConstraintLayout) planMonthView,
                    clMonthNormal, clMonthSelected, monthPriceNormal, monthPriceSelected);
            // The year plan layout is checked the same way as the month plan, plus the two
            // original-price views, which are also required but not kept.
            missingId = R.id.layout_plan_year;
            final View planYearView = ViewBindings.findChildViewById(view, R.id.layout_plan_year);
            if (planYearView == null) {
                break bind;
            }
            final ConstraintLayout clYearNormal = (ConstraintLayout) ViewBindings.findChildViewById(planYearView, R.id.cl_year_normal);
            if (clYearNormal == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.cl_year_normal)));
            }
            final ConstraintLayout clYearSelected = (ConstraintLayout) ViewBindings.findChildViewById(planYearView, R.id.cl_year_selected);
            if (clYearSelected == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.cl_year_selected)));
            }
            if ((AppCompatTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_original_price_normal) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_original_price_normal)));
            }
            if ((AppCompatTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_original_price_selected) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_original_price_selected)));
            }
            final RobotoTextView yearPriceNormal = (RobotoTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_price_normal);
            if (yearPriceNormal == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_price_normal)));
            }
            if ((AppCompatTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_price_normal_day) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_price_normal_day)));
            }
            if ((AppCompatTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_price_select_day) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_price_select_day)));
            }
            final RobotoMediumTextView yearPriceSelected =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_price_selected);
            if (yearPriceSelected == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_price_selected)));
            }
            if ((RobotoTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_title_normal) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_title_normal)));
            }
            if ((RobotoMediumTextView) ViewBindings.findChildViewById(planYearView, R.id.tv_title_selected) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(planYearView.getResources().getResourceName(R.id.tv_title_selected)));
            }
            // Mirrors LayoutPlanMonthBinding, with the yearly containers and price views.
            final LayoutPlanYearBinding layoutPlanYear = new LayoutPlanYearBinding((ConstraintLayout) planYearView,
                    clYearNormal, clYearSelected, yearPriceNormal, yearPriceSelected);
            missingId = R.id.loading;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loading) == null) {
                break bind;
            }
            missingId = R.id.plan_btn_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.plan_btn_container) == null) {
                break bind;
            }
            missingId = R.id.tv_coupons_title;
            if ((RobotoBlackTextView) ViewBindings.findChildViewById(view, R.id.tv_coupons_title) == null) {
                break bind;
            }
            missingId = R.id.tv_discount_tips;
            final RobotoTextView tvDiscountTips = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.tv_discount_tips);
            if (tvDiscountTips == null) {
                break bind;
            }
            missingId = R.id.tv_hint_title;
            if ((RobotoBlackTextView) ViewBindings.findChildViewById(view, R.id.tv_hint_title) == null) {
                break bind;
            }
            missingId = R.id.tv_privacy_policy;
            final AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_privacy_policy);
            if (tvPrivacyPolicy == null) {
                break bind;
            }
            missingId = R.id.tv_remove_ad;
            if ((RobotoTextView) ViewBindings.findChildViewById(view, R.id.tv_remove_ad) == null) {
                break bind;
            }
            missingId = R.id.tv_remove_all_ads_price;
            final RobotoMediumTextView tvRemoveAllAdsPrice =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_remove_all_ads_price);
            if (tvRemoveAllAdsPrice == null) {
                break bind;
            }
            missingId = R.id.tv_remove_watermark;
            if ((RobotoTextView) ViewBindings.findChildViewById(view, R.id.tv_remove_watermark) == null) {
                break bind;
            }
            missingId = R.id.tv_subscribe_button_text;
            final RobotoMediumTextView tvSubscribeButtonText =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_subscribe_button_text);
            if (tvSubscribeButtonText == null) {
                break bind;
            }
            missingId = R.id.tv_subscribe_description;
            final AppCompatTextView tvSubscribeDescription =
                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_subscribe_description);
            if (tvSubscribeDescription == null) {
                break bind;
            }
            missingId = R.id.tv_super_title;
            if ((RobotoBlackTextView) ViewBindings.findChildViewById(view, R.id.tv_super_title) == null) {
                break bind;
            }
            missingId = R.id.tv_terms_of_service;
            final AppCompatTextView tvTermsOfService = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_terms_of_service);
            if (tvTermsOfService == null) {
                break bind;
            }
            missingId = R.id.tv_top_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_top_title) == null) {
                break bind;
            }
            missingId = R.id.tv_unlimited_hints;
            if ((RobotoTextView) ViewBindings.findChildViewById(view, R.id.tv_unlimited_hints) == null) {
                break bind;
            }
            missingId = R.id.tv_unlock_all_event_images;
            final RobotoMediumTextView tvUnlockAllEventImages =
                    (RobotoMediumTextView) ViewBindings.findChildViewById(view, R.id.tv_unlock_all_event_images);
            if (tvUnlockAllEventImages == null) {
                break bind;
            }
            missingId = R.id.tv_unlock_image;
            if ((RobotoTextView) ViewBindings.findChildViewById(view, R.id.tv_unlock_image) == null) {
                break bind;
            }
            missingId = R.id.view_card_event_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_card_event_container) == null) {
                break bind;
            }
            missingId = R.id.view_remove_all_ad;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_remove_all_ad) == null) {
                break bind;
            }
            missingId = R.id.view_remove_all_ads;
            final ConstraintLayout viewRemoveAllAds = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_remove_all_ads);
            if (viewRemoveAllAds == null) {
                break bind;
            }
            missingId = R.id.view_remove_watermark;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_remove_watermark) == null) {
                break bind;
            }
            missingId = R.id.view_store_tips;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_store_tips) == null) {
                break bind;
            }
            missingId = R.id.view_unlimited_hints;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_unlimited_hints) == null) {
                break bind;
            }
            missingId = R.id.view_unlock_all_event_images;
            final ConstraintLayout viewUnlockAllEventImages =
                    (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_unlock_all_event_images);
            if (viewUnlockAllEventImages == null) {
                break bind;
            }
            missingId = R.id.view_unlock_all_images;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_unlock_all_images) == null) {
                break bind;
            }
            // Built from the subset of views that code in this class reads or wires. The other
            // views found above serve only as required-presence checks.
            binding = new ActivityEventPropsStoreBinding(rootLayout, clSubscribeButton, couponsPlan10, couponsPlan3,
                    couponsPlan50, hintPlan100, hintPlan12, hintPlanX, ivCloseBtn, layoutPlanMonth, layoutPlanYear,
                    tvDiscountTips, tvPrivacyPolicy, tvRemoveAllAdsPrice, tvSubscribeButtonText,
                    tvSubscribeDescription, tvTermsOfService, tvUnlockAllEventImages, viewRemoveAllAds,
                    viewUnlockAllEventImages);
            // The content view is installed and the binding assigned before the base class
            // onCreate runs.
            setContentView(rootLayout);
            super.onCreate(savedInstanceState);
            // Returns on success so that the shared exception below runs only after a break.
            return;
        }
        // Reached only through a break above. The resource name of missingId, not its raw integer,
        // goes into the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // Scoped to this activity, so repeated loadData calls get the same BillingViewModel
        // instance.
        storeViewModel = (new ViewModelProvider(this)).get(BillingViewModel.class);
        final String props_store_tips_text = getResources().getString(R.string.props_store_tips_text);
        Intrinsics.checkNotNullExpressionValue(props_store_tips_text, "resources.getString(R.st\u2026ng.props_store_tips_text)");
        final String event_pros_store_tips_text_color = getResources().getString(R.string.event_pros_store_tips_text_color);
        Intrinsics.checkNotNullExpressionValue(event_pros_store_tips_text_color, "resources.getString(R.st\u2026os_store_tips_text_color)");
        // Replaces each occurrence of the literal colour "#FFC85B" in the tips HTML with the
        // colour string from resources. If the tips text does not contain that exact literal, the
        // text keeps its own colours.
        final String tipsHtml = props_store_tips_text.replace("#FFC85B", event_pros_store_tips_text_color);
        final ActivityEventPropsStoreBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Legacy HTML mode turns the tips markup into styled text for the discount tips view.
        binding2.tvDiscountTips.setText(HtmlCompat.fromHtml(tipsHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
        final ActivityEventPropsStoreBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every store listener class takes this activity and an integer. Each class is reused on
        // several views with different integers: StoreCloseClickListener with 0, 1 and 2, for
        // example. The integer passed, not only the class, decides which handler a view gets.
        binding3.ivCloseBtn.setOnClickListener(new StoreCloseClickListener(this, 0));
        // The description view is resolved by name at runtime. It stays null when the flag is off
        // or when the name does not resolve.
        if (FeatureFlags.isRenewalDescriptionEnabled()) {
            final int identifier = this.getResources().getIdentifier("iv_subscribe_renewal_description", "id", this.getPackageName());
            // getIdentifier returns 0 when no resource of that name exists in this package. In
            // that case the lookup is skipped.
            if (identifier != 0) {
                final ActivityEventPropsStoreBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.subscribeDescriptionView = (AppCompatTextView) binding4.root.findViewById(identifier);
            }
        }
        final ActivityEventPropsStoreBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tapping either plan container hands control to its listener, which can call updatePlanUi
        // to switch the selection.
        binding5.layoutPlanYear.root.setOnClickListener(new StoreYearPlanClickListener(this, 0));
        final ActivityEventPropsStoreBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.layoutPlanMonth.root.setOnClickListener(new StoreMonthPlanClickListener(this, 0));
        final ActivityEventPropsStoreBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Set before updatePlanUi, which in its yearly branch only changes this view's visibility
        // and leaves this text in place.
        binding7.tvSubscribeDescription.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_year_large));
        // Preselects the yearly plan. This shows the yearly selected container and stores
        // mSelectedPlan, which the price listener requires before any subscription price arrives.
        this.updatePlanUi(SubscriptionPlan.YEARLY_DISCOUNT);
        final ActivityEventPropsStoreBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.clSubscribeButton.setOnClickListener(new StoreCloseClickListener(this, 1));
        final ActivityEventPropsStoreBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The remove-ads container becomes an in-app purchase button for the "6.99_remove_ads"
        // product, with null as the last argument.
        this.bindPurchaseButton(binding9.viewRemoveAllAds, "6.99_remove_ads", "inapp", null);
        final ActivityEventPropsStoreBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final HalloweenPromotionStoreHintsPlanView hintPlanX = binding10.hintPlanX;
        // The unlimited-hints SKU comes from the catalog. The price listener writes this view's
        // price only when that SKU equals "9.99usd_unlimitedhints".
        this.bindPurchaseButton(hintPlanX, ProductCatalog.CatalogEntries.INSTANCE.getUnlimitedHintsSku(), "inapp", null);
        final ActivityEventPropsStoreBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Unlike the two views above, the unlock-all, hint-pack and coupon-pack views are wired
        // with store listener instances rather than bindPurchaseButton.
        binding11.viewUnlockAllEventImages.setOnClickListener(new StoreTermsClickListener(this, 1));
        final ActivityEventPropsStoreBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding12.hintPlan12.setOnClickListener(new StorePrivacyClickListener(this, 1));
        final ActivityEventPropsStoreBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding13.hintPlan100.setOnClickListener(new StoreYearPlanClickListener(this, 1));
        final ActivityEventPropsStoreBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding14.couponsPlan3.setOnClickListener(new StoreMonthPlanClickListener(this, 1));
        final ActivityEventPropsStoreBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding15.couponsPlan10.setOnClickListener(new StoreCloseClickListener(this, 2));
        final ActivityEventPropsStoreBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding16.couponsPlan50.setOnClickListener(new StoreTermsClickListener(this, 2));
        final ActivityEventPropsStoreBinding binding17 = this.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The terms and privacy links use index 0 of their listener classes, while the purchase
        // tiles above use indices 1 and 2.
        binding17.tvTermsOfService.setOnClickListener(new StoreTermsClickListener(this, 0));
        final ActivityEventPropsStoreBinding binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding18.tvPrivacyPolicy.setOnClickListener(new StorePrivacyClickListener(this, 0));
        // Marks this flag true each time loadData runs.
        PreferenceUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
    }

    /**
     * Switches the plan UI between monthly and yearly by swapping which plan container shows its
     * normal and which its selected look. It also updates the subscribe button and description
     * text, then records the plan in mSelectedPlan.
     */
    public final void updatePlanUi(final SubscriptionPlan selectedPlan) {
        // Branches on the enum's ordinal, so the grouping depends on the declaration order of
        // SubscriptionPlan. Reordering its constants changes which branch each plan takes.
        switch (selectedPlan.ordinal()) {
            // Monthly plans
            case 3:
            case 6: {
                final ActivityEventPropsStoreBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 means VISIBLE and 4 means INVISIBLE. With the monthly plan selected, the
                // yearly plan shows its normal look unless the Halloween interval is active, and
                // then both yearly containers stay hidden.
                binding.layoutPlanYear.clYearNormal.setVisibility(this.isHalloweenIapInterval ? 4 : 0);
                final ActivityEventPropsStoreBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.layoutPlanYear.clYearSelected.setVisibility(4);
                final ActivityEventPropsStoreBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The month containers are swapped to the selected look. INVISIBLE, not GONE,
                // keeps their space so the layout does not shift between plans.
                binding3.layoutPlanMonth.clMonthNormal.setVisibility(4);
                final ActivityEventPropsStoreBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.layoutPlanMonth.clMonthSelected.setVisibility(0);
                final ActivityEventPropsStoreBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final RobotoMediumTextView subscribeButtonText = binding5.tvSubscribeButtonText;
                subscribeButtonText.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
                // Only the monthly branch sets all caps. Switching back to yearly does not turn it
                // off, so the button text stays in caps after a monthly selection.
                subscribeButtonText.setAllCaps(true);
                final ActivityEventPropsStoreBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 means GONE. With the new store enabled the description view takes no space,
                // and otherwise it only becomes invisible.
                binding6.tvSubscribeDescription.setVisibility(BaseBillingActivity.newStoreEnabled ? 8 : 4);
                final TextView descriptionView = this.subscribeDescriptionView;
                if (descriptionView == null) {
                    break;
                }
                // Uses the cached monthly price, or "$9.99" while the price listener has not yet
                // delivered one.
                descriptionView.setText(this.getString(R.string.subscription_monthly_price_description_compliant,
                        (this.monthlyPriceText.length() == 0) ? "$9.99" : this.monthlyPriceText));
                break;
            }
            // Yearly plans
            case 4:
            case 7:
            case 8:
            case 9:
            case 11: {
                final ActivityEventPropsStoreBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The yearly branch is the mirror image: the year plan shows its selected look and
                // the month plan its normal look.
                binding.layoutPlanYear.clYearNormal.setVisibility(4);
                final ActivityEventPropsStoreBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // During the Halloween interval the selected yearly container stays invisible too,
                // so neither yearly container shows.
                binding2.layoutPlanYear.clYearSelected.setVisibility(this.isHalloweenIapInterval ? 4 : 0);
                final ActivityEventPropsStoreBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.layoutPlanMonth.clMonthNormal.setVisibility(0);
                final ActivityEventPropsStoreBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.layoutPlanMonth.clMonthSelected.setVisibility(4);
                final ActivityEventPropsStoreBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The lazy flag's value chooses between the generic subscribe label and the
                // year-specific label.
                binding5.tvSubscribeButtonText.setText(((Boolean) FeatureFlags.useDefaultSubscribeText.getValue()).booleanValue()
                        ? this.getString(R.string.christmas_promotion_btn_subscribe)
                        : this.getString(R.string.christmas_promotion_store_btn_subscribe_year));
                final ActivityEventPropsStoreBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In the yearly branch the description is always made visible, whatever
                // newStoreEnabled holds.
                binding6.tvSubscribeDescription.setVisibility(0);
                final TextView descriptionView = this.subscribeDescriptionView;
                if (descriptionView == null) {
                    break;
                }
                // Uses the cached yearly price, or "$59.99" until the listener has stored one.
                descriptionView.setText(this.getString(R.string.subscription_yearly_description_compliant,
                        (this.yearlyPriceText.length() == 0) ? "$59.99" : this.yearlyPriceText));
                break;
            }
            // Any other plan changes no visibility or text, but it still reaches the relayout and
            // is stored as the selected plan.
            default:
                break;
        }
        final ActivityEventPropsStoreBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Requests a new layout pass for both plan roots after their children's visibility has
        // changed.
        binding.layoutPlanYear.root.requestLayout();
        final ActivityEventPropsStoreBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.layoutPlanMonth.root.requestLayout();
        // Stored after the UI has changed. The price listener compares this plan's productId to
        // decide whether an arriving price should rewrite the description.
        this.mSelectedPlan = selectedPlan;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Passes each touch event to DetectTouchUtils with the tag "bolts", then returns whatever
        // the normal dispatch returns.
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }
}
