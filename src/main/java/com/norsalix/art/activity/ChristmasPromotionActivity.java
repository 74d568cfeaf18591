/*
 * Shows a Christmas subscription offer with weekly, monthly and yearly plans, built on
 * BaseBillingActivity. loadData inflates the layout, caches each plan card's normal and selected
 * views, wires the clicks and picks the first plan from the highlight_sku extra. selectPlan then
 * swaps which card variant is visible and updates the button texts. priceListener rewrites the
 * price labels when SKU details arrive, matched against fixed SKU ids. shouldShowPromotion limits
 * automatic display to once per 24 hours using a timestamp that loadData writes, and IntentFactory
 * chooses the store screen and the extras that finish and onBackPressed later read back.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontUtils;
import com.ixvonix.lib.FormatUtils;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.UiTaskRunnable;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ChristmasPromotionClickListener;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.SubscriptionPlan;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChristmasPromotionActivity extends BaseBillingActivity {

    public static final int ZERO_VALUE = 0;

    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvSubscribeBtnText;
    public AppCompatTextView tvSubscribeBtnDescription;
    public AppCompatTextView tvSubscribeRenewalDescription;

    /**
     * Each plan card holds two overlapping variants, a normal one and a selected one, and
     * selectPlan keeps exactly one of them visible for each card.
     */
    public View weeklyPlan;
    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;

    public View yearlyPlan;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;

    public View monthlyPlan;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    /**
     * These two stay null unless FeatureFlags.showWeeklyPrice() was true when loadData ran, so
     * every write to them must be null-checked.
     */
    public @Nullable AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    public @Nullable AppCompatTextView tvMonthlyPlanOriginalPriceSelected;

    /**
     * Only the yearly plan shows the svip content; the weekly and monthly plans show the vip
     * content instead.
     */
    public View planContentVip;
    public View planContentSvip;

    /**
     * Set as the last step of selectPlan, so it always names the plan whose views are currently
     * shown.
     */
    public SubscriptionPlan selectedPlan;

    /**
     * Matches each loaded SKU by its exact id string, and entries with any other key are ignored.
     * The HashMap order does not matter, because each key writes only its own views.
     */
    @NotNull
    public final DataListener priceListener = new DataListener() {
        @Override
        public final void onSkuDetailsLoaded(@NotNull HashMap<String, SkuInfo> map) {
            // Only the yearly entry touches tvSubscribeBtnDescription, so that text keeps the
            // value set in loadData until a yearly SKU is delivered.
            for (Map.Entry<String, SkuInfo> entry : map.entrySet()) {
                String key2 = entry.getKey();
                SkuInfo value = entry.getValue();
                switch (key2) {
                    case "4.99usd_week":
                        tvWeeklyPlanPriceNormal.setText(value.getFormattedPrice());
                        tvWeeklyPlanPriceSelected.setText(value.getFormattedPrice());
                        break;
                    case "12.99usd_month":
                        tvMonthlyPlanPriceNormal.setText(value.getFormattedPrice());
                        tvMonthlyPlanPriceSelected.setText(value.getFormattedPrice());
                        // Show the monthly price as a weekly amount in the original price views
                        if (FeatureFlags.showWeeklyPrice()) {
                            // Micros are millionths of the currency unit, and a month is counted
                            // as 4 weeks: 12000000 micros gives 12.0 / 4 = 3.0 as the amount. With
                            // null micros, null is passed as the amount.
                            String priceOriginText = FormatUtils.format(new Object[]{
                                    value.getPriceCurrencyCode(),
                                    value.getPriceAmountMicros() != null
                                            ? value.getPriceAmountMicros() / 1000000F / 4
                                            : null,
                                    getString(R.string.weekly)
                            }, 3, "%s%.2f%s", "format(...)");
                            // The flag is read again here after loadData, so the views may still
                            // be null if the flag was false at layout time.
                            if (tvMonthlyPlanOriginalPriceNormal != null)
                                tvMonthlyPlanOriginalPriceNormal.setText(priceOriginText);
                            if (tvMonthlyPlanOriginalPriceSelected != null)
                                tvMonthlyPlanOriginalPriceSelected.setText(priceOriginText);
                        }
                        break;
                    case "89.99usd_year":
                        tvYearlyPlanPriceNormal.setText(value.getFormattedPrice());
                        tvYearlyPlanPriceSelected.setText(value.getFormattedPrice());
                        // Either the yearly price as a weekly amount or the original price
                        String priceOriText = FeatureFlags.showWeeklyPrice()
                                ? FormatUtils.format(new Object[]{
                                value.getPriceCurrencyCode(),
                                value.getPriceAmountMicros() != null
                                        ? value.getPriceAmountMicros() / 1000000F / 52
                                        : null,
                                getString(R.string.weekly)
                        }, 3, "%s%.2f%s", "format(...)")
                                : BaseBillingActivity.PriceHelper.getOriginalPrice(ChristmasPromotionActivity.this, value.getPriceCurrencyCode());
                        tvYearlyPlanOriginalPriceNormal.setText(priceOriText);
                        tvYearlyPlanOriginalPriceSelected.setText(priceOriText);

                        // Overwrites the description that loadData set with the store's formatted
                        // yearly price.
                        tvSubscribeBtnDescription.setText(
                                getString(R.string.christmas_promotion_store_btn_subscribe_description, value.getFormattedPrice()));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Whether the list should open with this promotion at launch: only while the Christmas store is
     * on and the promotion not over, at most once a day, and when remote config allows the open-app
     * subscription page.
     */
    public static boolean shouldShowPromotion(@NotNull Context context) {
        // The checks run from cheapest to costliest: the feature flags first, then the stored
        // timestamp, and the remote config lookup last.
        if (!FeatureFlags.isChristmasStoreEnabled() || FeatureFlags.isChristmasPromotionOver()) {
            return false;
        }
        long last = PreferenceUtils.getLong(context, "prefLastChristmasPromotionTimestamp");
        // 86400000 ms is 24 hours. loadData stores the current time on every opening, so each
        // display restarts this window.
        if (System.currentTimeMillis() - last < 86400000L) {
            return false;
        }
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstanceWithContext(context).isOpenAppSubscriptionPageOn();
    }

    public static final class IntentFactory {
        /**
         * Checks run in a fixed order: the new-store flag, then the default-store flag, then the
         * Christmas-store flag. The first match returns an intent without the disable_back, from
         * or highlight_sku extras, and only the final path uses all parameters.
         */
        public static Intent buildIntent(Context context, boolean disableBack, String highLightSpec, Intent intent, String from, int n) {
            // All three screens in this branch get a bare intent with no extras at all.
            if(BaseBillingActivity.newStoreEnabled == true) {
                if (FeatureFlags.useEventPropsStore()) {
                    return new Intent(context, EventPropsStoreActivity.class);
                } else {
                    if (BooleanConstants.enableNewEventTab) {
                        return new Intent(context, EventStoreActivity.class);
                    } else {
                        return new Intent(context, HalloweenPromotionStoreActivity.class);
                    }
                }
            }  else if(FeatureFlags.useDefaultStore()) {
                return BaseBillingActivity.PriceHelper.createStoreIntent(context, true);
            }
            // Bits of n mark the parameters that take their default value
            if ((n & 8) != 0) {
                highLightSpec = null;
            }
            if ((n & 32) != 0) {
                intent = null;
            }
            if ((n & 64) != 0) {
                from = "vip";
            }
            if (FeatureFlags.useChristmasStore()) {
                // This path keeps only immediate_result, so the disable_back and highlight_sku
                // values are dropped.
                Intent storeIntent = new Intent(context, ChristmasPromotionStoreActivity.class);
                storeIntent.putExtra("immediate_result", true);
                return storeIntent;
            }
            Class<?> clazz = BooleanConstants.halloweenStore ? HalloweenPromotionActivity.class : ChristmasPromotionActivity.class;
            Intent targetIntent = new Intent(context, clazz);
            targetIntent.putExtra("immediate_result", true);
            targetIntent.putExtra("disable_back", disableBack);
            targetIntent.putExtra("from", from);
            // Set to false here, so finish does not open the task list for intents built by this
            // factory, unless the copied extras below set it again.
            targetIntent.putExtra("launch_task_list_activity", false);
            if (highLightSpec != null) {
                targetIntent.putExtra("highlight_sku", highLightSpec);
            }
            if (intent != null) {
                // The caller's extras are copied last, so any key they share with the ones above
                // replaces the value set here.
                targetIntent.putExtras(intent);
            }
            return targetIntent;
        }
    }

    @NotNull
    @Override
    public final DataListener getDataListener() {
        // Returns the same priceListener instance on every call.
        return priceListener;
    }

    @Nullable
    @Override
    public final String getFromSource() {
        Intent value = getIntent();
        // Null-safe when the activity has no intent, and yields null if the from extra is absent.
        String stringExtra = value != null ? value.getStringExtra("from") : null;
        return stringExtra;
    }

    @Override
    public final void finish() {
        // The current screen is closed first; when the flag is set, the task list opens with a
        // copy of every extra of this screen's intent.
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            Intent e = PaintingTaskListActivity.createIntent(this);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, e.putExtras(getIntent()));
        }
    }

    @Override
    public final void onBackPressed() {
        // With disable_back set, the back press is swallowed and the screen stays open.
        if (!getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onHintsGranted(int hints) {
    }

    @Override
    public final void loadData() {
        // The layout must be inflated before any of the findViewById calls below, or they would
        // find nothing.
        setContentView(R.layout.activity_christmas_promotion);
        this.findViewById(R.id.iv_close_btn).setOnClickListener(new ChristmasPromotionClickListener(this, 0));
        View view2 = this.findViewById(R.id.tv_top_title);
        this.tvTopTitle = (AppCompatTextView) view2;
        this.tvTopTitle.setTypeface(FontUtils.FontLoader.getFont(this, "Exo2-Black.ttf"));
        // The runnable is queued on the title view, so it runs on the UI thread only after the
        // already queued work.
        this.tvTopTitle.post(new UiTaskRunnable(this, 7));
        final View shadowTitle = this.findViewById(R.id.tv_top_title_shadow);
        ((AppCompatTextView) shadowTitle).setTypeface(FontUtils.FontLoader.getFont(this, "Exo2-Black.ttf"));
        // These two containers are found by resource name at run time, not through the generated
        // R.id constants.
        View clPlanContentVip = this.findViewById(this.getResources().getIdentifier("cl_plan_content_vip", "id", this.getPackageName()));
        this.planContentVip = clPlanContentVip;
        View clPlanContentSvip = this.findViewById(this.getResources().getIdentifier("cl_plan_content_svip", "id", this.getPackageName()));
        this.planContentSvip = clPlanContentSvip;
        View layoutPlanWeek = this.findViewById(R.id.layout_plan_week);
        this.weeklyPlan = layoutPlanWeek;
        // The three plan layouts reuse the same child ids (tv_price_normal and others), so each
        // lookup is scoped to its own card; a lookup on the activity would find only the first
        // match.
        View clWeekNormal = this.weeklyPlan.findViewById(R.id.cl_week_normal);
        this.weeklyPlanNormal = clWeekNormal;
        View view3 = this.weeklyPlan.findViewById(R.id.cl_week_selected);
        this.weeklyPlanSelected = view3;
        View view4 = this.weeklyPlan.findViewById(R.id.tv_price_normal);
        this.tvWeeklyPlanPriceNormal = (AppCompatTextView) view4;
        View view5 = this.weeklyPlan.findViewById(R.id.tv_price_selected);
        this.tvWeeklyPlanPriceSelected = (AppCompatTextView) view5;
        this.weeklyPlan.setOnClickListener(v -> selectPlan(SubscriptionPlan.WEEKLY));
        View layoutPlanYear = this.findViewById(R.id.layout_plan_year);
        this.yearlyPlan = layoutPlanYear;
        View clYearNormal = this.yearlyPlan.findViewById(R.id.cl_year_normal);
        this.yearlyPlanNormal = clYearNormal;
        View view6 = this.yearlyPlan.findViewById(R.id.cl_year_selected);
        this.yearlyPlanSelected = view6;
        View view7 = this.yearlyPlan.findViewById(R.id.tv_price_normal);
        this.tvYearlyPlanPriceNormal = (AppCompatTextView) view7;
        View view8 = this.yearlyPlan.findViewById(R.id.tv_price_selected);
        this.tvYearlyPlanPriceSelected = (AppCompatTextView) view8;
        View view9 = this.yearlyPlan.findViewById(R.id.tv_original_price_normal);
        this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) view9;
        View view10 = this.yearlyPlan.findViewById(R.id.tv_original_price_selected);
        this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) view10;
        this.yearlyPlan.setOnClickListener(new ClickRouter(this, 7));
        // The strike-through is applied only when the labels show an original price, not a weekly
        // amount.
        if (!FeatureFlags.showWeeklyPrice()) {
            // Strike through the original yearly price
            this.tvYearlyPlanOriginalPriceSelected.getPaint().setFlags(16);
            this.tvYearlyPlanOriginalPriceNormal.getPaint().setFlags(16);
        }
        View layoutPlanMonth = this.findViewById(R.id.layout_plan_month);
        this.monthlyPlan = layoutPlanMonth;
        View clMonthNormal = this.monthlyPlan.findViewById(R.id.cl_month_normal);
        this.monthlyPlanNormal = clMonthNormal;
        View view11 = this.monthlyPlan.findViewById(R.id.cl_month_selected);
        this.monthlyPlanSelected = view11;
        View view12 = this.monthlyPlan.findViewById(R.id.tv_price_normal);
        this.tvMonthlyPlanPriceNormal = (AppCompatTextView) view12;
        View view13 = this.monthlyPlan.findViewById(R.id.tv_price_selected);
        this.tvMonthlyPlanPriceSelected = (AppCompatTextView) view13;
        // The monthly original-price views are looked up only in weekly-price mode, which is why
        // they may stay null.
        if (FeatureFlags.showWeeklyPrice()) {
            this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) this.monthlyPlan.findViewById(R.id.tv_original_price_normal);
            this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) this.monthlyPlan.findViewById(R.id.tv_original_price_selected);
        }
        this.monthlyPlan.setOnClickListener(new GreetingCardClickListener(this, 5));
        this.findViewById(R.id.cl_subscribe_button).setOnClickListener(new ChristmasPromotionClickListener(this, 1));
        View viewSubscribeButtonText = this.findViewById(R.id.tv_subscribe_button_text);
        this.tvSubscribeBtnText = (AppCompatTextView) viewSubscribeButtonText;
        View viewSubscribeDescription = this.findViewById(R.id.iv_subscribe_description);
        this.tvSubscribeBtnDescription = (AppCompatTextView) viewSubscribeDescription;
        View viewSubscribeRenewalDescription = this.findViewById(R.id.iv_subscribe_renewal_description);
        this.tvSubscribeRenewalDescription = (AppCompatTextView) viewSubscribeRenewalDescription;
        // The yearly case in priceListener later replaces this text with the loaded store price.
        this.tvSubscribeBtnDescription.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_description, "$59.99"));
        View termsOfService = this.findViewById(R.id.tv_terms_of_service);
        termsOfService.setOnClickListener(new ClickDispatcher(this, 9));
        View privacyPolicy = this.findViewById(R.id.tv_privacy_policy);
        privacyPolicy.setOnClickListener(new ClickDispatcher(this, 9));
        // A missing or unknown SKU id falls back to the yearly plan. selectPlan can only run here,
        // after every plan view has been assigned, because it touches all of them.
        String highLightSku = this.getIntent().getStringExtra("highlight_sku");
        if (highLightSku != null) {
            switch (highLightSku) {
                case "4.99usd_week":
                    this.selectPlan(SubscriptionPlan.WEEKLY);
                    break;
                case "12.99usd_month":
                    this.selectPlan(SubscriptionPlan.MONTHLY);
                    break;
                case "89.99usd_year":
                    this.selectPlan(SubscriptionPlan.YEARLY);
                    break;
                default:
                    this.selectPlan(SubscriptionPlan.YEARLY);
                    break;
            }
        } else {
            this.selectPlan(SubscriptionPlan.YEARLY);
        }
        // Records the display time that shouldShowPromotion compares against, which starts the
        // next 24-hour wait.
        PreferenceUtils.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
        CloudSyncManager.uploadDataOrShowDialog(this, "type_shared_preference");
    }

    /**
     * Each case sets all six card variants and the button texts, so the outcome does not depend on
     * the plan that was selected before. INVISIBLE keeps the hidden variant's space, so the cards
     * do not shift, while GONE removes the button description from the layout.
     */
    public final void selectPlan(SubscriptionPlan plan) {
        switch (plan) {
            case YEARLY:
                this.weeklyPlanNormal.setVisibility(View.VISIBLE);
                this.weeklyPlanSelected.setVisibility(View.INVISIBLE);
                this.yearlyPlanNormal.setVisibility(View.INVISIBLE);
                this.yearlyPlanSelected.setVisibility(View.VISIBLE);
                this.monthlyPlanNormal.setVisibility(View.VISIBLE);
                this.monthlyPlanSelected.setVisibility(View.INVISIBLE);
                // Only the yearly plan shows the price description under the subscribe button.
                this.tvSubscribeBtnDescription.setVisibility(View.VISIBLE);
                this.planContentVip.setVisibility(View.INVISIBLE);
                this.planContentSvip.setVisibility(View.VISIBLE);
                this.tvSubscribeBtnText.setText(this.getString(R.string.christmas_promotion_store_btn_subscribe_year));
                this.tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_yearly);
                break;
            case MONTHLY:
                this.weeklyPlanNormal.setVisibility(View.VISIBLE);
                this.weeklyPlanSelected.setVisibility(View.INVISIBLE);
                this.yearlyPlanNormal.setVisibility(View.VISIBLE);
                this.yearlyPlanSelected.setVisibility(View.INVISIBLE);
                this.monthlyPlanNormal.setVisibility(View.INVISIBLE);
                this.monthlyPlanSelected.setVisibility(View.VISIBLE);
                this.tvSubscribeBtnDescription.setVisibility(View.GONE);
                this.planContentVip.setVisibility(View.VISIBLE);
                this.planContentSvip.setVisibility(View.INVISIBLE);
                this.tvSubscribeBtnText.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
                this.tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_monthly);
                break;
            case WEEKLY:
                this.weeklyPlanNormal.setVisibility(View.INVISIBLE);
                this.weeklyPlanSelected.setVisibility(View.VISIBLE);
                this.yearlyPlanNormal.setVisibility(View.VISIBLE);
                this.yearlyPlanSelected.setVisibility(View.INVISIBLE);
                this.monthlyPlanNormal.setVisibility(View.VISIBLE);
                this.monthlyPlanSelected.setVisibility(View.INVISIBLE);
                this.tvSubscribeBtnDescription.setVisibility(View.GONE);
                this.planContentVip.setVisibility(View.VISIBLE);
                this.planContentSvip.setVisibility(View.INVISIBLE);
                this.tvSubscribeBtnText.setText(this.getString(R.string.christmas_promotion_btn_subscribe));
                this.tvSubscribeRenewalDescription.setText(R.string.promotion_store_subscribe_button_description_weekly);
                break;
            // For any other enum value the views stay unchanged, but selectedPlan is still updated
            // below.
            default:
                break;
        }
        // Re-lays out each card after its variants have switched.
        this.weeklyPlan.requestLayout();
        this.yearlyPlan.requestLayout();
        this.monthlyPlan.requestLayout();
        this.selectedPlan = plan;
    }

    @NotNull
    @Override
    public final String getScreenName() {
        // Constant name of this screen, returned for every instance.
        return "ChristmasPage";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent himself) {
        // Every touch is reported to DetectTouchUtils first and then goes through normal dispatch,
        // whose result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", himself);
        return super.dispatchTouchEvent(himself);
    }

    /**
     * Logs the call and returns without starting anything when the intent is null. Otherwise it
     * passes the intent to BrandSafetyUtils.detectAdClick before starting the activity from ctx.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context ctx, Intent i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (i == null) {
            return;
        }

        BrandSafetyUtils.detectAdClick(i, "bolts");
        ctx.startActivity(i);
    }
}
