/*
 * Runs a seasonal subscription store screen. loadData inflates the layout, binds the plan cards
 * and price labels into fields, wires the click handlers and picks a starting plan. selectPlan
 * then switches each card between its normal and selected look. Store prices arrive later through
 * priceListener, which getDataListener hands out and which writes into the same fields, so
 * loadData must run before either of them. The halloweenPricing flag, fixed when the instance is
 * built, decides throughout whether the regular or the seasonal yearly card is shown.
 * HalloweenPromotionGate reads a preference that loadData writes, so the page is not opened again
 * at launch.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.PurchaseRequest;
import com.ixvonix.lib.MerchandiseRepo;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FontUtils;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.LibraryTaskListSource;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ProductCatalog;
import com.ixvonix.lib.HalloweenPromotionClickListener;
import com.ixvonix.lib.HalloweenPromotionClickListener2;
import com.ixvonix.lib.PromotionPlanClickListener;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.SwitchObserver;
import com.ixvonix.lib.TickRunnable;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.PrivacyPolicyDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.PromotionRemoveAdsView;
import com.norsalix.art.view.StoreBannerView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the hooks of the billing base activity: the data listener, the source extra, the screen
 * name and content loading. It keeps every view it touches in fields, so the plan selection and
 * the price callbacks can reach the same views after loadData.
 */
public final class HalloweenPromotionActivity extends BaseBillingActivity {
    /**
     * Process-wide flag read by HalloweenPromotionGate. While it is true, the gate returns false
     * whatever the remote config says, because the static outlives a single activity instance.
     */
    public static boolean isPromotionShown;
    /**
     * These view fields are null until loadData binds them. Each read below goes through a Kotlin
     * null guard, so reading one too early throws UninitializedPropertyAccessException naming the
     * field, instead of a plain NullPointerException.
     */
    public View weeklyPlanSelected;
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
    public View yearlyPlanHalloweenNormal;
    public View yearlyPlanHalloweenSelected;
    public AppCompatTextView tvYearlyPlanHalloweenPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenPriceSelected;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceSelected;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    /**
     * May stay null: it is looked up without a not-null check, so a monthly card layout without
     * this id is allowed. Every later use checks for null first.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
    /**
     * Bound only when at least one of the four remove-ads or seasonal-pricing flags is on in
     * loadData. The remove-ads cases of priceListener check flags from that same set before using
     * it.
     */
    public PromotionRemoveAdsView removeAdView;
    public AppCompatTextView tvSubscribeBtnText;
    public AppCompatTextView tvSubscribeBtnDescription;
    public AppCompatTextView tvSubscribeRenewalDescription;
    public View planContentWeek;
    public View planContentMonth;
    public View planContentYear;
    public AppCompatImageView ivCloseBtn;
    /**
     * Looked up by resource name, so it is null when the layout has no store_banner_view. Both
     * loadData and finish skip the banner wiring in that case.
     */
    @Nullable
    public StoreBannerView storeBannerView;
    /**
     * Set only when the daily-price layout is on and the resource id exists. Otherwise it stays
     * null, and the monthly price case skips it.
     */
    @Nullable
    public AppCompatTextView tvPriceDaysNormal;
    @Nullable
    public AppCompatTextView tvPriceDaysSelected;
    /**
     * Holds the last plan passed to selectPlan. This includes plans whose ordinal matches no
     * branch there, because the assignment comes after the switch.
     */
    public SubscriptionPlan selectedPlan;
    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvTopTitleShadow;
    public AppCompatTextView tvDate;
    public View weeklyPlan;
    public View yearlyPlan;
    public View monthlyPlan;
    public View yearlyPlanHalloween;
    public View weeklyPlanNormal;
    /**
     * Evaluated once, when the instance is constructed: it is true when the seasonal interval is
     * active or either seasonal pricing flag is on. A flag change while the screen is open
     * therefore does not move the cards. True shows the seasonal yearly card and a $39.99
     * placeholder; false shows the regular yearly card and a $59.99 placeholder.
     */
    public boolean halloweenPricing = HalloweenActivityInterval.Companion.isInHalloweenIAPInterval() || NetworkUtils.isHalloweenPricingEnabled() || NetworkUtils.isHalloweenPricingExtended();
    @NotNull
    public final BaseBillingActivity.DataListener priceListener = new BaseBillingActivity.DataListener() {
        @Override
        public final void onSkuDetailsLoaded(@NotNull HashMap<String, SkuInfo> map) {
            Intrinsics.checkNotNullParameter(map, "map");
            HalloweenPromotionActivity activity = HalloweenPromotionActivity.this;
            for (Map.Entry<String, SkuInfo> entry : map.entrySet()) {
                String key = entry.getKey();
                SkuInfo value = entry.getValue();
                // Branches on the key's hashCode and then confirms with equals, because different
                // strings can share a hash. A failed equals check moves on to the next entry
                // through continue, so unknown or colliding ids change nothing.
                switch (key.hashCode()) {
                    case -1506692057: {
                        if (!key.equals("4.99usd_week")) {
                            continue;
                        }
                        // Both the normal and the selected label get the same price, so the weekly
                        // card reads the same whichever look selectPlan has made visible.
                        TextView view = activity.tvWeeklyPlanPriceNormal;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceNormal");
                            throw null;
                        }
                        view.setText(value.getFormattedPrice());
                        TextView view1 = activity.tvWeeklyPlanPriceSelected;
                        if (view1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceSelected");
                            throw null;
                        }
                        view1.setText(value.getFormattedPrice());
                        continue;
                    }
                    case -850024018: {
                        if (!key.equals("9.99usd_month_discount")) {
                            continue;
                        }
                        // Sets the discounted monthly price on both looks of the monthly card,
                        // then derives the per-day price from the raw amount.
                        TextView view = activity.tvMonthlyPlanPriceNormal;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                            throw null;
                        }
                        view.setText(value.getFormattedPrice());
                        TextView view1 = activity.tvMonthlyPlanPriceSelected;
                        if (view1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                            throw null;
                        }
                        view1.setText(value.getFormattedPrice());
                        // Skipped when the store gave no micros amount. The daily labels then keep
                        // whatever text the layout gave them.
                        if (value.getPriceAmountMicros() != null) {
                            Object[] args = new Object[1];
                            Long micros = value.getPriceAmountMicros();
                            Intrinsics.checkNotNull(micros);
                            // Monthly price in micros spread over 30 days
                            args[0] = micros / 1000000.0 / 30.0;
                            // For example, 9,990,000 micros gives 9.99, divided by 30 that is
                            // 0.333, printed as 0.33. The currency symbol is then put in front,
                            // giving a text such as $0.33 for the one_day string. The format
                            // follows the default locale, so some locales print a comma instead of
                            // a dot.
                            String format = String.format("%.2f", args);
                            TextView daysSelected = activity.tvPriceDaysSelected;
                            // Both daily labels can be null, since they exist only in the
                            // daily-price layout. A null normal label ends this entry through
                            // continue, after the selected label has already been set.
                            if (daysSelected != null) {
                                daysSelected.setText(activity.getResources().getString(R.string.one_day, value.getCurrencySymbol() + format));
                            }
                            TextView daysNormal = activity.tvPriceDaysNormal;
                            if (daysNormal == null) {
                                continue;
                            }
                            daysNormal.setText(activity.getResources().getString(R.string.one_day, value.getCurrencySymbol() + format));
                        }
                        continue;
                    }
                    case -566559428: {
                        // Needs the key and at least one of the four flags. These are the same
                        // four flags that made loadData bind removeAdView, so the view is bound
                        // here as long as the flags still return what they returned during
                        // loadData.
                        if (!key.equals("6.99_remove_ads") || !NetworkUtils.isRemoveAdsEnabled() && !NetworkUtils.isRemoveAdsDiscountEnabled() && !NetworkUtils.isHalloweenPricingEnabled() && !NetworkUtils.isHalloweenPricingExtended()) {
                            continue;
                        }
                        // Inside the seasonal interval this price is set as the original price,
                        // and the current price comes from the 5.99usd_removeads entry. Outside
                        // the interval it becomes the shown price. The two cases therefore never
                        // both call setPrice.
                        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                            PromotionRemoveAdsView view = activity.removeAdView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("removeAdView");
                                throw null;
                            }
                            view.setOriginalPrice(value.getFormattedPrice());
                            continue;
                        }
                        PromotionRemoveAdsView view = activity.removeAdView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("removeAdView");
                            throw null;
                        }
                        view.setPrice(value.getFormattedPrice());
                        continue;
                    }
                    case -111918205: {
                        if (!key.equals("89.99usd_year")) {
                            continue;
                        }
                        // Joins the formatted price and the R.string.yearly text with nothing in
                        // between. The same text goes to both original-price labels, which
                        // loadData gave the strike-through paint flag.
                        String yearlyPriceText = String.format("%s%s", new Object[]{value.getFormattedPrice(), activity.getString(R.string.yearly)});
                        TextView view = activity.tvYearlyPlanOriginalPriceNormal;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
                            throw null;
                        }
                        view.setText(yearlyPriceText);
                        TextView view1 = activity.tvYearlyPlanOriginalPriceSelected;
                        if (view1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
                            throw null;
                        }
                        view1.setText(yearlyPriceText);
                        continue;
                    }
                    case 24671904: {
                        if (!key.equals("59.99usd_year_discount")) {
                            continue;
                        }
                        // Sets the regular discounted yearly price on both looks of the regular
                        // yearly card, which is the visible yearly card when halloweenPricing is
                        // false.
                        TextView view = activity.tvYearlyPlanPriceNormal;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceNormal");
                            throw null;
                        }
                        view.setText(value.getFormattedPrice());
                        TextView view1 = activity.tvYearlyPlanPriceSelected;
                        if (view1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceSelected");
                            throw null;
                        }
                        view1.setText(value.getFormattedPrice());
                        // Replaces the $59.99 placeholder that loadData wrote, only when seasonal
                        // pricing is off. The 39.99usd_year case does the same only when it is on,
                        // so exactly one key owns the subscribe description.
                        if (!activity.halloweenPricing) {
                            TextView view2 = activity.tvSubscribeBtnDescription;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                throw null;
                            }
                            view2.setText(activity.getString(R.string.christmas_promotion_store_btn_subscribe_description, value.getFormattedPrice()));
                        }
                        continue;
                    }
                    case 458421082: {
                        // Used only when the remove-ads discount flag is on and the seasonal
                        // interval is active. That is the situation where the 6.99_remove_ads
                        // entry supplies the original price instead of the current one.
                        if (!key.equals("5.99usd_removeads") || !NetworkUtils.isRemoveAdsDiscountEnabled() || !HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                            continue;
                        }
                        PromotionRemoveAdsView view = activity.removeAdView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("removeAdView");
                            throw null;
                        }
                        view.setPrice(value.getFormattedPrice());
                        continue;
                    }
                    case 1355096830: {
                        if (!key.equals("39.99usd_year")) {
                            continue;
                        }
                        // Fills both looks of the seasonal yearly card, which loadData makes
                        // visible only when halloweenPricing is true.
                        TextView view = activity.tvYearlyPlanHalloweenPriceNormal;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanHalloweenPriceNormal");
                            throw null;
                        }
                        view.setText(value.getFormattedPrice());
                        TextView view1 = activity.tvYearlyPlanHalloweenPriceSelected;
                        if (view1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanHalloweenPriceSelected");
                            throw null;
                        }
                        view1.setText(value.getFormattedPrice());
                        if (activity.halloweenPricing) {
                            TextView view2 = activity.tvSubscribeBtnDescription;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                throw null;
                            }
                            view2.setText(activity.getString(R.string.christmas_promotion_store_btn_subscribe_description, value.getFormattedPrice()));
                        }
                        continue;
                    }
                    case 2112495386: {
                        if (!key.equals("12.99usd_month")) {
                            continue;
                        }
                        // The monthly original-price labels are optional, so each one is checked
                        // for null. The price text is built like the yearly one, with the
                        // R.string.monthly text appended.
                        String monthlyPriceText = String.format("%s%s", new Object[]{value.getFormattedPrice(), activity.getString(R.string.monthly)});
                        TextView view = activity.tvMonthlyPlanOriginalPriceNormal;
                        if (view != null) {
                            view.setText(monthlyPriceText);
                        }
                        TextView view1 = activity.tvMonthlyPlanOriginalPriceSelected;
                        if (view1 == null) {
                            continue;
                        }
                        view1.setText(monthlyPriceText);
                        continue;
                    }
                    default:
                        continue;
                }
            }
        }
    };

    /**
     * Decides whether the store page should open by itself at app start. It only reads static
     * flags, preferences and remote config, so it can be called before any instance of the
     * activity exists.
     */
    public static final class HalloweenPromotionGate {
        public static boolean shouldShowPromotion(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The static Boolean is unboxed after a not-null check, so a null value throws here
            // instead of being read as false.
            Boolean bool = BooleanConstants.enableNewEventTab;
            Intrinsics.checkNotNullExpressionValue(bool, "enableNewEventTab");
            boolean booleanValue = bool;
            boolean show = false;
            // When the new event tab is enabled, an event tab switched off in remote config blocks
            // the page at once, before any other condition is checked.
            if (booleanValue) {
                FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
                if (!FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(context).isEventTabShowEnabled()) {
                    return false;
                }
            }
            Boolean bool2 = BooleanConstants.halloweenStore;
            Intrinsics.checkNotNullExpressionValue(bool2, "halloweenStore");
            // Needs the seasonal store flag, no showing yet in this process, and no launch showing
            // stored in preferences. loadData stores that preference when it is opened from
            // first_open or openscreen. For example: flag on, not shown, preference false and the
            // open-app subscription page switched on gives true. Any one of these failing gives
            // false.
            if (bool2 && !HalloweenPromotionActivity.isPromotionShown
                    && !PreferenceUtils.getBoolean(context, "prefHalloweenPromotionShownWhenLaunchApp", false)) {
                FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
                if (FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(context).isOpenAppSubscriptionPageOn()) {
                    show = true;
                }
            }
            return show;
        }
    }

    /**
     * Logs the call, and does nothing more when the intent is null. Otherwise it passes the intent
     * to the brand-safety click check and then starts it from the given context. finish uses it to
     * open the task list.
     */
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    @NotNull
    public final BaseBillingActivity.DataListener getDataListener() {
        // Returns the single listener this instance holds, so every caller gets the same object
        // and its writes go into this activity's fields.
        return this.priceListener;
    }

    @Override
    @Nullable
    public final String getFromSource() {
        // Returns the from extra, or null when there is no intent or no such extra. loadData
        // compares the result with first_open and openscreen to decide whether to record a launch
        // showing.
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra("from");
        }
        return null;
    }

    @Override
    public final void finish() {
        PaintingApplication.Companion companion = PaintingApplication.Companion;
        // The base finish runs first. When the screen was opened with launch_task_list_activity,
        // the task list is started afterwards and receives all of this screen's extras, that flag
        // included.
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            startActivityTracked(this, PaintingTaskListActivity.createIntent(this).putExtras(getIntent()));
        }
        // The banner was added as a lifecycle observer in loadData. It is removed here so that
        // this activity's lifecycle stops driving it.
        StoreBannerView storeBannerView = this.storeBannerView;
        if (storeBannerView != null) {
            getLifecycle().removeObserver(storeBannerView);
        }
    }

    @Override
    public final void loadData() {
        // The content view must be set before any lookup, because every findViewById below
        // searches this layout. The not-null checks make a missing required id fail right here,
        // not at some later use.
        setContentView(R.layout.activity_halloween_promotion);
        View findViewById = findViewById(R.id.iv_close_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close_btn)");
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById;
        this.ivCloseBtn = appCompatImageView;
        // The close button gets its click handler before its image is set. The image resource used
        // is the seasonal back arrow.
        appCompatImageView.setOnClickListener(new HalloweenPromotionClickListener(this, 0));

        AppCompatImageView appCompatImageView2 = this.ivCloseBtn;
        if (appCompatImageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCloseBtn");
            throw null;
        }
        appCompatImageView2.setImageResource(R.drawable.ic_back_premium_halloween_mirror);

        View findViewById2 = findViewById(R.id.tv_top_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_top_title)");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById2;
        this.tvTopTitle = appCompatTextView;
        appCompatTextView.setTypeface(FontUtils.FontLoader.getFont(this, "Exo2-Black.ttf"));
        AppCompatTextView appCompatTextView2 = this.tvTopTitle;
        if (appCompatTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
            throw null;
        }
        // Posted to the title view instead of run at once, so it runs later on the main thread,
        // after loadData has returned.
        appCompatTextView2.post(new TickRunnable(this, 10));

        View findViewById3 = findViewById(R.id.tv_top_title_shadow);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_top_title_shadow)");
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById3;
        this.tvTopTitleShadow = appCompatTextView3;
        appCompatTextView3.setTypeface(FontUtils.FontLoader.getFont(this, "Exo2-Black.ttf"));
        View findViewById4 = findViewById(R.id.tv_date);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_date)");
        this.tvDate = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.cl_plan_content_week);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cl_plan_content_week)");
        this.planContentWeek = findViewById5;
        View findViewById6 = findViewById(R.id.cl_plan_content_month);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.cl_plan_content_month)");
        this.planContentMonth = findViewById6;
        View findViewById7 = findViewById(R.id.cl_plan_content_year);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.cl_plan_content_year)");
        this.planContentYear = findViewById7;

        // getIdentifier returns 0 when the name has no id, so findViewById finds nothing,
        // storeBannerView stays null and the observers below are skipped.
        StoreBannerView storeBannerView = (StoreBannerView) findViewById(getResources().getIdentifier("store_banner_view", "id", getPackageName()));
        this.storeBannerView = storeBannerView;
        if (storeBannerView != null) {
            // The banner follows the task-list live data, for as long as this activity's lifecycle
            // allows. It also observes that lifecycle directly, and finish undoes this second
            // part.
            LibraryTaskListSource.liveData.observe(this, new SwitchObserver(0, this, storeBannerView));
            getLifecycle().addObserver(storeBannerView);
        }

        View findViewById8 = findViewById(R.id.layout_plan_week);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.layout_plan_week)");
        this.weeklyPlan = findViewById8;
        // The plan cards reuse child ids such as tv_price_normal. Each child is therefore searched
        // inside its own card; a search from the activity root would return only the first match.
        View findViewById9 = findViewById8.findViewById(R.id.cl_week_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "weeklyPlan.findViewById(R.id.cl_week_normal)");
        this.weeklyPlanNormal = findViewById9;
        View view = this.weeklyPlan;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        View findViewById10 = view.findViewById(R.id.cl_week_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "weeklyPlan.findViewById(R.id.cl_week_selected)");
        this.weeklyPlanSelected = findViewById10;
        View view2 = this.weeklyPlan;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        View findViewById11 = view2.findViewById(R.id.tv_price_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "weeklyPlan.findViewById(R.id.tv_price_normal)");
        this.tvWeeklyPlanPriceNormal = (AppCompatTextView) findViewById11;
        View view3 = this.weeklyPlan;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        View findViewById12 = view3.findViewById(R.id.tv_price_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "weeklyPlan.findViewById(R.id.tv_price_selected)");
        this.tvWeeklyPlanPriceSelected = (AppCompatTextView) findViewById12;
        View view4 = this.weeklyPlan;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        // Tapping anywhere on the weekly card goes to its handler. The handlers of the yearly,
        // seasonal yearly and monthly cards are set the same way below.
        view4.setOnClickListener(new HalloweenPromotionClickListener2(this, 1));

        View findViewById13 = findViewById(R.id.layout_plan_year);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.layout_plan_year)");
        this.yearlyPlan = findViewById13;
        View findViewById14 = findViewById13.findViewById(R.id.cl_year_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "yearlyPlan.findViewById(R.id.cl_year_normal)");
        this.yearlyPlanNormal = findViewById14;
        View view5 = this.yearlyPlan;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        View findViewById15 = view5.findViewById(R.id.cl_year_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "yearlyPlan.findViewById(R.id.cl_year_selected)");
        this.yearlyPlanSelected = findViewById15;
        View view6 = this.yearlyPlan;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        View findViewById16 = view6.findViewById(R.id.tv_price_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "yearlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvYearlyPlanPriceNormal = (AppCompatTextView) findViewById16;
        View view7 = this.yearlyPlan;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        View findViewById17 = view7.findViewById(R.id.tv_price_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "yearlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvYearlyPlanPriceSelected = (AppCompatTextView) findViewById17;
        View view8 = this.yearlyPlan;
        if (view8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        View findViewById18 = view8.findViewById(R.id.tv_original_price_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "yearlyPlan.findViewById(\u2026tv_original_price_normal)");
        this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) findViewById18;
        View view9 = this.yearlyPlan;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        View findViewById19 = view9.findViewById(R.id.tv_original_price_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "yearlyPlan.findViewById(\u2026_original_price_selected)");
        this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) findViewById19;
        View view10 = this.yearlyPlan;
        if (view10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        view10.setOnClickListener(new PromotionPlanClickListener(this, 1));
        // Strike through the original prices
        AppCompatTextView appCompatTextView5 = this.tvYearlyPlanOriginalPriceSelected;
        if (appCompatTextView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
            throw null;
        }
        appCompatTextView5.getPaint().setFlags(16);
        AppCompatTextView appCompatTextView6 = this.tvYearlyPlanOriginalPriceNormal;
        if (appCompatTextView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
            throw null;
        }
        appCompatTextView6.getPaint().setFlags(16);

        // The seasonal yearly card reuses the child ids of the regular yearly card. Its labels are
        // found the same way inside their own container, and its original prices get the same
        // strike-through flag.
        View findViewById20 = findViewById(R.id.layout_plan_year_halloween);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(R.id.layout_plan_year_halloween)");
        this.yearlyPlanHalloween = findViewById20;
        View findViewById21 = findViewById20.findViewById(R.id.cl_year_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById21, "yearlyPlanHalloween.find\u2026ById(R.id.cl_year_normal)");
        this.yearlyPlanHalloweenNormal = findViewById21;
        View view11 = this.yearlyPlanHalloween;
        if (view11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        View findViewById22 = view11.findViewById(R.id.cl_year_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById22, "yearlyPlanHalloween.find\u2026Id(R.id.cl_year_selected)");
        this.yearlyPlanHalloweenSelected = findViewById22;
        View view12 = this.yearlyPlanHalloween;
        if (view12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        View findViewById23 = view12.findViewById(R.id.tv_price_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById23, "yearlyPlanHalloween.find\u2026yId(R.id.tv_price_normal)");
        this.tvYearlyPlanHalloweenPriceNormal = (AppCompatTextView) findViewById23;
        View view13 = this.yearlyPlanHalloween;
        if (view13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        View findViewById24 = view13.findViewById(R.id.tv_price_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById24, "yearlyPlanHalloween.find\u2026d(R.id.tv_price_selected)");
        this.tvYearlyPlanHalloweenPriceSelected = (AppCompatTextView) findViewById24;
        View view14 = this.yearlyPlanHalloween;
        if (view14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        View findViewById25 = view14.findViewById(R.id.tv_original_price_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById25, "yearlyPlanHalloween.find\u2026tv_original_price_normal)");
        this.tvYearlyPlanHalloweenOriginalPriceNormal = (AppCompatTextView) findViewById25;
        View view15 = this.yearlyPlanHalloween;
        if (view15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        View findViewById26 = view15.findViewById(R.id.tv_original_price_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById26, "yearlyPlanHalloween.find\u2026_original_price_selected)");
        this.tvYearlyPlanHalloweenOriginalPriceSelected = (AppCompatTextView) findViewById26;
        View view16 = this.yearlyPlanHalloween;
        if (view16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        view16.setOnClickListener(new HalloweenPromotionClickListener(this, 1));
        AppCompatTextView appCompatTextView7 = this.tvYearlyPlanHalloweenOriginalPriceSelected;
        if (appCompatTextView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanHalloweenOriginalPriceSelected");
            throw null;
        }
        appCompatTextView7.getPaint().setFlags(16);
        AppCompatTextView appCompatTextView8 = this.tvYearlyPlanHalloweenOriginalPriceNormal;
        if (appCompatTextView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanHalloweenOriginalPriceNormal");
            throw null;
        }
        appCompatTextView8.getPaint().setFlags(16);

        View findViewById27 = findViewById(R.id.layout_plan_month);
        Intrinsics.checkNotNullExpressionValue(findViewById27, "findViewById(R.id.layout_plan_month)");
        this.monthlyPlan = findViewById27;
        View findViewById28 = findViewById27.findViewById(R.id.cl_month_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById28, "monthlyPlan.findViewById(R.id.cl_month_normal)");
        this.monthlyPlanNormal = findViewById28;
        View view17 = this.monthlyPlan;
        if (view17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        View findViewById29 = view17.findViewById(R.id.cl_month_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById29, "monthlyPlan.findViewById(R.id.cl_month_selected)");
        this.monthlyPlanSelected = findViewById29;

        // In the daily-price layout the per-day labels are looked up by name. A resource id of 0
        // means the id does not exist, and the field then stays null for priceListener to skip.
        if (NetworkUtils.isDailyPriceLayout()) {
            int identifier2 = getResources().getIdentifier("tv_price_days_select", "id", getPackageName());
            if (identifier2 != 0) {
                View view18 = this.monthlyPlan;
                if (view18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                    throw null;
                }
                this.tvPriceDaysSelected = (AppCompatTextView) view18.findViewById(identifier2);
            }
            int identifier3 = getResources().getIdentifier("tv_price_days_normal", "id", getPackageName());
            if (identifier3 != 0) {
                View view19 = this.monthlyPlan;
                if (view19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                    throw null;
                }
                this.tvPriceDaysNormal = (AppCompatTextView) view19.findViewById(identifier3);
            }
        }

        View view20 = this.monthlyPlan;
        if (view20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        View findViewById30 = view20.findViewById(R.id.tv_price_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById30, "monthlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvMonthlyPlanPriceNormal = (AppCompatTextView) findViewById30;
        View view21 = this.monthlyPlan;
        if (view21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        View findViewById31 = view21.findViewById(R.id.tv_price_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById31, "monthlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvMonthlyPlanPriceSelected = (AppCompatTextView) findViewById31;
        View view22 = this.monthlyPlan;
        if (view22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        // Looked up without a not-null check, since the monthly card may have no original-price
        // labels. Both the labels and their paints are treated as optional.
        this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) view22.findViewById(R.id.tv_original_price_normal);
        View view23 = this.monthlyPlan;
        if (view23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) view23.findViewById(R.id.tv_original_price_selected);
        AppCompatTextView appCompatTextView9 = this.tvMonthlyPlanOriginalPriceNormal;
        Paint paint = appCompatTextView9 != null ? appCompatTextView9.getPaint() : null;
        if (paint != null) {
            paint.setFlags(16);
        }
        AppCompatTextView appCompatTextView10 = this.tvMonthlyPlanOriginalPriceSelected;
        Paint paint2 = appCompatTextView10 != null ? appCompatTextView10.getPaint() : null;
        if (paint2 != null) {
            paint2.setFlags(16);
        }
        View view24 = this.monthlyPlan;
        if (view24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        view24.setOnClickListener(new GreetingCardClickListener(this, 11));

        // Exactly one yearly card is visible. The other is INVISIBLE, not GONE, so it keeps its
        // space and the layout does not shift when the choice differs.
        if (this.halloweenPricing) {
            View view25 = this.yearlyPlan;
            if (view25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                throw null;
            }
            view25.setVisibility(View.INVISIBLE);
            View view26 = this.yearlyPlanHalloween;
            if (view26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
                throw null;
            }
            view26.setVisibility(View.VISIBLE);
        } else {
            View view27 = this.yearlyPlan;
            if (view27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                throw null;
            }
            view27.setVisibility(View.VISIBLE);
            View view28 = this.yearlyPlanHalloween;
            if (view28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
                throw null;
            }
            view28.setVisibility(View.INVISIBLE);
        }
        // The weekly card is forced visible only outside the daily-price layout. Otherwise it
        // keeps the visibility the layout gave it.
        if (!NetworkUtils.isDailyPriceLayout()) {
            View view29 = this.weeklyPlan;
            if (view29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
                throw null;
            }
            view29.setVisibility(View.VISIBLE);
        }
        View view30 = this.monthlyPlan;
        if (view30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        view30.setVisibility(View.VISIBLE);
        // Uses the same four flags as the listener's 6.99_remove_ads case. The ViewModel comes
        // from this activity's ViewModelProvider, so it survives configuration changes, and the
        // view supplies the observer for the full remove-ads product details.
        if (NetworkUtils.isRemoveAdsDiscountEnabled() || NetworkUtils.isHalloweenPricingEnabled() || NetworkUtils.isRemoveAdsEnabled() || NetworkUtils.isHalloweenPricingExtended()) {
            View findViewById32 = findViewById(getResources().getIdentifier("remove_ad", "id", getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById32, "findViewById(resources.g\u2026_ad\", \"id\", packageName))");
            PromotionRemoveAdsView promotionRemoveAdsView = (PromotionRemoveAdsView) findViewById32;
            this.removeAdView = promotionRemoveAdsView;
            promotionRemoveAdsView.setOnClickListener(new CloseClickListener(this, 6));
            BillingViewModel billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            LiveData liveData = billingViewModel.removeAdProductDetailFull;
            PromotionRemoveAdsView promotionRemoveAdsView2 = this.removeAdView;
            if (promotionRemoveAdsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("removeAdView");
                throw null;
            }
            liveData.observe(this, promotionRemoveAdsView2.getRemoveAdObserver(billingViewModel));
        }
        View findViewById33 = findViewById(R.id.cl_subscribe_button);
        Intrinsics.checkNotNullExpressionValue(findViewById33, "findViewById(R.id.cl_subscribe_button)");
        ((ShimmerFrameLayout) findViewById33).setOnClickListener(new HalloweenPromotionClickListener2(this, 2));
        View findViewById34 = findViewById(R.id.tv_subscribe_button_text);
        Intrinsics.checkNotNullExpressionValue(findViewById34, "findViewById(R.id.tv_subscribe_button_text)");
        this.tvSubscribeBtnText = (AppCompatTextView) findViewById34;
        View findViewById35 = findViewById(R.id.iv_subscribe_description);
        Intrinsics.checkNotNullExpressionValue(findViewById35, "findViewById(R.id.iv_subscribe_description)");
        this.tvSubscribeBtnDescription = (AppCompatTextView) findViewById35;
        View findViewById36 = findViewById(R.id.iv_subscribe_renewal_description);
        Intrinsics.checkNotNullExpressionValue(findViewById36, "findViewById(R.id.iv_sub\u2026ribe_renewal_description)");
        this.tvSubscribeRenewalDescription = (AppCompatTextView) findViewById36;
        AppCompatTextView appCompatTextView11 = this.tvSubscribeBtnDescription;
        if (appCompatTextView11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
            throw null;
        }
        // A fixed placeholder amount matching halloweenPricing. priceListener overwrites it with
        // the store's formatted price once the store details for the matching yearly product
        // arrive.
        appCompatTextView11.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, this.halloweenPricing ? "$39.99" : "$59.99"));
        View findViewById37 = findViewById(R.id.tv_terms_of_service);
        Intrinsics.checkNotNullExpressionValue(findViewById37, "findViewById(R.id.tv_terms_of_service)");
        ((AppCompatTextView) findViewById37).setOnClickListener(new HalloweenPromotionClickListener2(this, 0));
        View findViewById38 = findViewById(R.id.tv_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(findViewById38, "findViewById(R.id.tv_privacy_policy)");
        ((AppCompatTextView) findViewById38).setOnClickListener(new PromotionPlanClickListener(this, 0));
        // An optional extra that names a product to preselect. An unknown name or a missing extra
        // falls through to the default selection below.
        String str = getIntent().getStringExtra("highlight_sku");
        // A known highlighted SKU selects its plan; otherwise the default yearly plan is selected
        highlight: {
            if (str != null) {
                switch (str) {
                    case "4.99usd_week": {
                        selectPlan(SubscriptionPlan.WEEKLY);
                        break highlight;
                    }
                    case "5.99usd_month_discount": {
                        selectPlan(SubscriptionPlan.MONTHLY_XMAS_DISCOUNT);
                        break highlight;
                    }
                    case "9.99usd_month_discount": {
                        selectPlan(SubscriptionPlan.MONTHLY_DISCOUNT);
                        break highlight;
                    }
                    case "59.99usd_year_discount": {
                        selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
                        break highlight;
                    }
                    case "39.99usd_year_xmas": {
                        selectPlan(SubscriptionPlan.YEARLY_XMAS_DISCOUNT_3999);
                        break highlight;
                    }
                    case "9.99usd_year_discount": {
                        selectPlan(SubscriptionPlan.YEARLY_XMAS_DISCOUNT);
                        break highlight;
                    }
                    case "39.99usd_year": {
                        selectPlan(SubscriptionPlan.YEARLY_DISCOUNT_3999);
                        break highlight;
                    }
                    default:
                        break;
                }
            }
            // Reached only when no known product name matched. A match leaves the labelled block
            // through break, so the catalog load and the default yearly selection are both skipped
            // in that case.
            ProductCatalog.Companion productCatalog = ProductCatalog.Companion;
            productCatalog.loadProducts();
            // With halloweenPricing true this selects the seasonal yearly plan; otherwise it
            // selects the regular discounted yearly plan. selectPlan works either way, because all
            // card fields are bound by now.
            selectPlan(this.halloweenPricing ? SubscriptionPlan.YEARLY_DISCOUNT_3999 : SubscriptionPlan.YEARLY_DISCOUNT);
        }
        int dialogState = PrivacyPolicyDialog.DEFAULT_STATE;
        // The showing time is stored before the upload call, so shared preferences that are
        // uploaded now already contain it.
        PreferenceUtils.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
        CloudSyncManager.INSTANCE.getClass();
        CloudSyncManager.uploadDataOrShowDialog(this, "type_shared_preference");
        // Records that the page was shown at launch, and HalloweenPromotionGate then returns
        // false. This happens only when the from extra equals first_open or openscreen.
        if (Intrinsics.areEqual(getFromSource(), "first_open") || Intrinsics.areEqual(getFromSource(), "openscreen")) {
            PreferenceUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
        }
        // Inside the seasonal interval, both the title and its shadow get the seasonal text, so
        // the two stay identical, and the date line is made visible.
        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
            AppCompatTextView appCompatTextView12 = this.tvTopTitle;
            if (appCompatTextView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
                throw null;
            }
            appCompatTextView12.setText(getString(R.string.halloween_promotion_store_premium));
            AppCompatTextView appCompatTextView13 = this.tvTopTitleShadow;
            if (appCompatTextView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTopTitleShadow");
                throw null;
            }
            appCompatTextView13.setText(getString(R.string.halloween_promotion_store_premium));
            AppCompatTextView appCompatTextView14 = this.tvDate;
            if (appCompatTextView14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDate");
                throw null;
            }
            appCompatTextView14.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = getIntent();
        // With disable_back set to true, the back press is ignored entirely. Without the extra the
        // default is false, so back works as usual.
        if (!intent.getBooleanExtra("disable_back", false)) {
            PaintingApplication.Companion companion = PaintingApplication.Companion;
            super.onBackPressed();
        }
    }

    /** Selects the plan and buys it, when the store sells it. */
    public final void purchasePlan(SubscriptionPlan plan) {
        // The selection changes first, even when the store has no merchandise for the plan's
        // product id. In that case the plan is shown as selected and no purchase starts.
        selectPlan(plan);
        Merchandise merchandise = MerchandiseRepo.findMerchandise(plan.productId);
        if (merchandise != null) {
            handlePurchase(new PurchaseRequest(plan.productId, plan.productType, merchandise), null);
        }
    }

    /**
     * Branches on the plan's ordinal position. Each branch sets every card's normal and selected
     * look, the three plan content panels, and the button texts. Ordinals without a branch change
     * no views, but still trigger the relayout and are stored.
     */
    public final void selectPlan(SubscriptionPlan plan) {
        switch (plan.ordinal()) {
            case 2: {
                // Weekly plan selected
                View view = this.weeklyPlanNormal;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                View view2 = this.weeklyPlanSelected;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                    throw null;
                }
                view2.setVisibility(View.VISIBLE);
                View view3 = this.yearlyPlanNormal;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                    throw null;
                }
                // 4 is INVISIBLE and 0 is VISIBLE. The regular yearly card shows its normal look
                // only without seasonal pricing, and the seasonal card only with it, so the one
                // visible yearly card appears unselected.
                view3.setVisibility(this.halloweenPricing ? 4 : 0);
                View view4 = this.yearlyPlanSelected;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                    throw null;
                }
                view4.setVisibility(View.INVISIBLE);
                View view5 = this.yearlyPlanHalloweenNormal;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view5.setVisibility(this.halloweenPricing ? 0 : 4);
                View view6 = this.yearlyPlanHalloweenSelected;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view6.setVisibility(View.INVISIBLE);
                View view7 = this.monthlyPlanNormal;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                    throw null;
                }
                view7.setVisibility(View.VISIBLE);
                View view8 = this.monthlyPlanSelected;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                    throw null;
                }
                view8.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView = this.tvSubscribeBtnDescription;
                if (appCompatTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                    throw null;
                }
                // GONE for the weekly plan, so the description line takes no space. The yearly
                // branch shows it again.
                appCompatTextView.setVisibility(View.GONE);
                View view9 = this.planContentWeek;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentWeek");
                    throw null;
                }
                view9.setVisibility(View.VISIBLE);
                View view10 = this.planContentMonth;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentMonth");
                    throw null;
                }
                view10.setVisibility(View.INVISIBLE);
                View view11 = this.planContentYear;
                if (view11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentYear");
                    throw null;
                }
                view11.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView2 = this.tvSubscribeBtnText;
                if (appCompatTextView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                    throw null;
                }
                appCompatTextView2.setText(getString(R.string.christmas_promotion_btn_subscribe));
                AppCompatTextView appCompatTextView3 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView3.setText(R.string.promotion_store_subscribe_button_description_weekly);
                break;
            }
            // Four ordinals share the yearly layout. Which yearly card appears selected depends
            // only on halloweenPricing, not on which of these four plans was passed.
            case 4:
            case 7:
            case 8:
            case 9: {
                // Yearly plan selected
                View view12 = this.weeklyPlanNormal;
                if (view12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                    throw null;
                }
                view12.setVisibility(View.VISIBLE);
                View view13 = this.weeklyPlanSelected;
                if (view13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                    throw null;
                }
                view13.setVisibility(View.INVISIBLE);
                View view14 = this.yearlyPlanNormal;
                if (view14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                    throw null;
                }
                view14.setVisibility(View.INVISIBLE);
                View view15 = this.yearlyPlanSelected;
                if (view15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                    throw null;
                }
                view15.setVisibility(this.halloweenPricing ? 4 : 0);
                View view16 = this.yearlyPlanHalloweenNormal;
                if (view16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view16.setVisibility(View.INVISIBLE);
                View view17 = this.yearlyPlanHalloweenSelected;
                if (view17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view17.setVisibility(this.halloweenPricing ? 0 : 4);
                View view18 = this.monthlyPlanNormal;
                if (view18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                    throw null;
                }
                view18.setVisibility(View.VISIBLE);
                View view19 = this.monthlyPlanSelected;
                if (view19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                    throw null;
                }
                view19.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView4 = this.tvSubscribeBtnDescription;
                if (appCompatTextView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                    throw null;
                }
                appCompatTextView4.setVisibility(View.VISIBLE);
                View view20 = this.planContentWeek;
                if (view20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentWeek");
                    throw null;
                }
                view20.setVisibility(View.INVISIBLE);
                View view21 = this.planContentMonth;
                if (view21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentMonth");
                    throw null;
                }
                view21.setVisibility(View.INVISIBLE);
                View view22 = this.planContentYear;
                if (view22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentYear");
                    throw null;
                }
                view22.setVisibility(View.VISIBLE);
                // The button text depends on the daily-price layout, which loadData also uses to
                // decide on the per-day labels.
                if (NetworkUtils.isDailyPriceLayout()) {
                    AppCompatTextView appCompatTextView5 = this.tvSubscribeBtnText;
                    if (appCompatTextView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                        throw null;
                    }
                    appCompatTextView5.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year_large));
                } else {
                    AppCompatTextView appCompatTextView6 = this.tvSubscribeBtnText;
                    if (appCompatTextView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                        throw null;
                    }
                    appCompatTextView6.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year));
                }
                AppCompatTextView appCompatTextView7 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView7.setText(R.string.promotion_store_subscribe_button_description_yearly);
                break;
            }
            case 6: {
                // Monthly plan selected
                View view23 = this.weeklyPlanNormal;
                if (view23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                    throw null;
                }
                view23.setVisibility(View.VISIBLE);
                View view24 = this.weeklyPlanSelected;
                if (view24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                    throw null;
                }
                view24.setVisibility(View.INVISIBLE);
                View view25 = this.yearlyPlanNormal;
                if (view25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                    throw null;
                }
                view25.setVisibility(this.halloweenPricing ? 4 : 0);
                View view26 = this.yearlyPlanSelected;
                if (view26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                    throw null;
                }
                view26.setVisibility(View.INVISIBLE);
                View view27 = this.yearlyPlanHalloweenNormal;
                if (view27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view27.setVisibility(this.halloweenPricing ? 0 : 4);
                View view28 = this.yearlyPlanHalloweenSelected;
                if (view28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view28.setVisibility(View.INVISIBLE);
                View view29 = this.monthlyPlanNormal;
                if (view29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                    throw null;
                }
                view29.setVisibility(View.INVISIBLE);
                View view30 = this.monthlyPlanSelected;
                if (view30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                    throw null;
                }
                view30.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView8 = this.tvSubscribeBtnDescription;
                if (appCompatTextView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                    throw null;
                }
                // GONE, as in the weekly branch, because only the yearly selection shows the
                // subscribe description.
                appCompatTextView8.setVisibility(View.GONE);
                View view31 = this.planContentWeek;
                if (view31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentWeek");
                    throw null;
                }
                view31.setVisibility(View.INVISIBLE);
                View view32 = this.planContentMonth;
                if (view32 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentMonth");
                    throw null;
                }
                view32.setVisibility(View.VISIBLE);
                View view33 = this.planContentYear;
                if (view33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("planContentYear");
                    throw null;
                }
                view33.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView9 = this.tvSubscribeBtnText;
                if (appCompatTextView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                    throw null;
                }
                appCompatTextView9.setText(getString(R.string.christmas_promotion_btn_subscribe));
                AppCompatTextView appCompatTextView10 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView10.setText(R.string.promotion_store_subscribe_button_description_monthly);
                break;
            }
            default:
                break;
        }
        // Asks all four plan containers to lay out again after their children's visibility
        // changed, including the yearly card that is currently invisible.
        View view54 = this.weeklyPlan;
        if (view54 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        view54.requestLayout();
        View view55 = this.yearlyPlan;
        if (view55 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
            throw null;
        }
        view55.requestLayout();
        View view56 = this.monthlyPlan;
        if (view56 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
            throw null;
        }
        view56.requestLayout();
        View view57 = this.yearlyPlanHalloween;
        if (view57 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanHalloween");
            throw null;
        }
        view57.requestLayout();
        // Stored last, after all view changes. A failure on an unbound field therefore leaves the
        // previous selection in place.
        this.selectedPlan = plan;
    }

    @Override
    @NotNull
    public final String getScreenName() {
        // Returns a fixed screen name, whatever the season flags or the selected plan are.
        return "ChristmasPage";
    }

    @Override
    public final void onHintsGranted(int hints) {
    }
}
