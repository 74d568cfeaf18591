/*
 * Shows a subscription and hint-pack store: plan cards for week, month and year, hint and
 * remove-ads packs, and an extra section when discount or store-test flags are on. loadData builds
 * the screen, finds and wires the views, tunes them by feature flags and remote config, and
 * preselects a plan through selectPlan. Prices arrive later through PriceUpdateListener, which the
 * base billing activity gets from getDataListener and which writes each SKU's price into the
 * matching views. selectPlan records currentPlan, and the subscribe button buys that plan through
 * processClick. onAdRequested and onStateChanged show and hide a loading overlay, and
 * onHintsGranted plays the hint reward animation.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.AutoScrollAdapter
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FontUtils
import com.ixvonix.lib.LoadingPanel
import com.ixvonix.lib.MerchandiseRepo
import com.ixvonix.lib.EasterViewModel
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ProductCatalog
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.SkuInfo
import com.ixvonix.lib.SubscriptionPlan
import com.ixvonix.lib.TaskViewModelFactory
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.ChristmasPromotionStoreHintsPlanView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

class ChristmasPromotionStoreActivity : BaseBillingActivity() {
    /**
     * The week card views are nullable and every use goes through ?., so the screen still works
     * when the layout has no week card.
     */
    private var weekPlan: View? = null
    private var weekPlanNormal: View? = null
    private var weekPlanSelected: View? = null
    private var weekPriceNormal: AppCompatTextView? = null
    private var weekPriceSelected: AppCompatTextView? = null

    /**
     * These lateinit views are set in loadData with !!, and the price listener and selectPlan
     * touch them directly, so neither may run before loadData has finished.
     */
    private lateinit var yearlyPlan: View
    private lateinit var yearlyPlanNormal: View
    private lateinit var yearlyPlanSelected: View
    private lateinit var tvYearlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanPriceSelected: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceSelected: AppCompatTextView
    private lateinit var monthlyPlan: View
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView
    /**
     * Stays null unless per-week pricing or a discount mode is on (see loadData), and the
     * listener's writes to it are then skipped by ?. calls.
     */
    private var tvMonthlyPlanOriginalPriceNormal: AppCompatTextView?=null
    private var tvMonthlyPlanOriginalPriceSelected: AppCompatTextView?=null

    private var tvSubscribeButtonText: AppCompatTextView? = null
    private var vipPlanContent: View? = null
    private var svipPlanContent: View? = null

    private var tvSubscribeRenewalDescription: AppCompatTextView? = null
    private var hintPlan12View: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlan50View: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanUnlimitedView: ChristmasPromotionStoreHintsPlanView? = null
    private var tvAction12: AppCompatTextView? = null
    private var tvAction50: AppCompatTextView? = null
    private var tvActionUnlimited: AppCompatTextView? = null
    private var tvUnlimitedOriginalPrice: AppCompatTextView? = null
    private var hintPlanAdView: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanRemoveAdView: ChristmasPromotionStoreHintsPlanView? = null
    private var tvActionRemoveAd: AppCompatTextView? = null
    private lateinit var loadView: View

    private lateinit var hintImage: ImageView
    private lateinit var hintAnimation: RelativeLayout
    private lateinit var tvHintCount: AppCompatTextView
    /**
     * Drives the loading overlay's animation: onAdRequested starts it and onStateChanged stops it.
     */
    private var dataLoader: LoadingPanel = LoadingPanel()

    /**
     * The plan last passed to selectPlan, which the subscribe button buys; null only until
     * loadData preselects one.
     */
    private var currentPlan : SubscriptionPlan ? = null

    /**
     * A single listener instance, handed to the base class by getDataListener, so each price
     * delivery writes into this activity's views.
     */
    private val priceListener = PriceUpdateListener()

    private lateinit var tvTopTitle: AppCompatTextView
    
    /**
     * Defaults to true and is read from remote config only when the store test flag is on.
     */
    private var yearlyFreeTrialEnabled = true

    /**
     * An inner class so it can write straight into the activity's views; it maps each SKU id in
     * the delivered map to the views that show it and ignores ids it has no branch for.
     */
    inner class PriceUpdateListener : DataListener {
        override fun onSkuDetailsLoaded(mapSkuDetails: HashMap<String, SkuInfo>) {
            for ((key, details) in mapSkuDetails) {
                when (key) {
                    "4.99usd_unlimitedhint", "6.99usd_unlimitedhints_xmas", "3.99usd_unlimitedhints" -> {
                        // Several unlimited-hint SKUs share this branch, but only the one the
                        // catalog currently sells updates the views, so a stale SKU in the map
                        // can't overwrite the active price.
                        if (key == ProductCatalog.CatalogEntries.getUnlimitedHintsSku()) {
                            tvActionUnlimited?.text = details.formattedPrice
                            // For USD the struck-out price is a fixed string, and for other
                            // currencies it is three times the real price, e.g. 4.99 EUR gives
                            // 14.97 EUR; a missing amount counts as 0.
                            val localizedPrice: String = if ("USD" == details.priceCurrencyCode) {
                                getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            } else {
                                val tripleLongPrice = BaseBillingActivity.PriceHelper.formatPrice(details.priceCurrencyCode, 3 * ((details.priceAmountMicros ?: 0L) / 1000000f))
                                tripleLongPrice
                            }

                            tvUnlimitedOriginalPrice?.text = localizedPrice

                            // Falls back to the USD string when the helper produced nothing for
                            // the currency.
                            if (TextUtils.isEmpty(localizedPrice)) {
                                tvUnlimitedOriginalPrice?.text = getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            }
                        }
                    }
                    "9.99usd_unlimitedhints" -> {
                        if (key == ProductCatalog.CatalogEntries.getUnlimitedHintsSku()) {
                            tvActionUnlimited?.text = details.formattedPrice
                        }
                    }
                    "5.99usd_50hints" -> {
                        tvAction50?.text = details.formattedPrice
                    }
                    "1.99usd_12hints" -> {
                        tvAction12?.text = details.formattedPrice
                    }
                    "4.99usd_week" -> {
                        weekPriceNormal?.text = details.formattedPrice
                        weekPriceSelected?.text = details.formattedPrice
                    }
                    "89.99usd_year" -> {
                        tvYearlyPlanPriceNormal.text = details.formattedPrice
                        tvYearlyPlanPriceSelected.text = details.formattedPrice

                        // With per-week pricing the yearly amount is divided by 52, e.g. 89990000
                        // micros gives 89.99 / 52 = 1.73 followed by the weekly suffix; otherwise
                        // the helper supplies a crossed-out list price for the currency.
                        val originalPrice = if (FeatureFlags.isPerWeekPriceEnabled()) {
                            String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 52f }, getString(R.string.weekly))
                        } else {
                            BaseBillingActivity.PriceHelper.getOriginalPrice(this@ChristmasPromotionStoreActivity, details.priceCurrencyCode)
                        }

                        tvYearlyPlanOriginalPriceNormal.text = originalPrice
                        tvYearlyPlanOriginalPriceSelected.text = originalPrice
                    }
                    "12.99usd_month" -> {
                        tvMonthlyPlanPriceNormal.text = details.formattedPrice
                        tvMonthlyPlanPriceSelected.text = details.formattedPrice

                                // Shown only in per-week mode, as the month price divided by 4,
                                // e.g. 12.99 / 4 = 3.2475, printed as 3.25.
                                if (FeatureFlags.isPerWeekPriceEnabled()) {
                                    tvMonthlyPlanOriginalPriceNormal?.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 4f }, getString(R.string.weekly))
                                    tvMonthlyPlanOriginalPriceSelected?.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 4f }, getString(R.string.weekly))
                                }
                    }
                    "6.99_remove_ads" -> {
                        tvActionRemoveAd?.text = details.formattedPrice
                    }
                    "59.99usd_year_discount" -> {
                        // Kotlin binds && tighter than ||, so this reads as discount store, or
                        // store test together with newStoreEnabled; it replaces the yearly price
                        // text with the discounted year per week, e.g. 59.99 / 52 = 1.15.
                        if (FeatureFlags.isDiscountStoreEnabled() || FeatureFlags.isStoreTestEnabled() && newStoreEnabled) {
                            tvYearlyPlanPriceNormal.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 52f }, getString(R.string.weekly))
                            tvYearlyPlanPriceSelected.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 52f }, getString(R.string.weekly))
                        }
                    }
                    "9.99usd_month_discount" -> {
                        // In discount mode these fields point at the monthly main price views (see
                        // loadData), so the per-week figure, e.g. 9.99 / 4 = 2.50, replaces the
                        // monthly price.
                        if (FeatureFlags.isDiscountStoreEnabled()) {
                            tvMonthlyPlanOriginalPriceNormal?.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 4f }, getString(R.string.weekly))
                            tvMonthlyPlanOriginalPriceSelected?.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 4f }, getString(R.string.weekly))
                        }
                    }
                    "" -> {
                        if (FeatureFlags.isStoreTestEnabled()) {
                            FirebaseRemoteConfigManager.getInstance(this@ChristmasPromotionStoreActivity).run {
                                if (isIapUiTestEnabled) {
                                    tvMonthlyPlanOriginalPriceNormal?.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 4f }, getString(R.string.weekly))
                                    tvMonthlyPlanOriginalPriceSelected?.text = String.format("%s%.2f%s", details.priceCurrencyCode, details.priceAmountMicros?.let { it / 1000000f / 4f }, getString(R.string.weekly))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The base billing activity uses this listener to push loaded SKU details to this screen.
     */
    override fun getDataListener(): DataListener {
        return priceListener
    }

    override fun finish() {
        super.finish()
    }

    override fun getFromSource(): String? {
        return null
    }

    override fun getScreenName(): String {
        return "HintStore"
    }

    /**
     * Paired with onAdRequested: hides the overlay and stops its animation.
     */
    override fun onStateChanged() {
        loadView.visibility = View.GONE
        dataLoader.stopAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun loadData() {
        setContentView(R.layout.activity_christmas_promotion_store)

        findViewById<AppCompatImageView>(R.id.iv_close_btn)?.setOnClickListener {
            logCancelClick()
            this.finish()
        }

        tvTopTitle = findViewById(R.id.tv_top_title)!!
        tvTopTitle.typeface = FontUtils.FontLoader.getFont(this, "Exo2-Black.ttf")
        // Posting the clear defers it until after the current pass, so the empty title wins over
        // the layout's text.
        if (!FeatureFlags.isPerWeekPriceEnabled()) {
            tvTopTitle.post {
                tvTopTitle.text = ""
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_top_title_shadow)?.typeface = FontUtils.FontLoader.getFont(this, "Exo2-Black.ttf")

        // These two ids are looked up by name at runtime, and findViewById gives null if they
        // don't resolve, which the nullable fields allow.
        vipPlanContent = findViewById(resources.getIdentifier("cl_plan_content_vip", "id", packageName))
        svipPlanContent = findViewById(resources.getIdentifier("cl_plan_content_svip", "id", packageName))
        weekPlan = findViewById(R.id.layout_plan_week)
        weekPlanNormal = weekPlan?.findViewById(R.id.cl_week_normal)
        weekPlanSelected = weekPlan?.findViewById(R.id.cl_week_selected)
        weekPriceNormal = weekPlan?.findViewById(R.id.tv_price_normal)
        weekPriceSelected = weekPlan?.findViewById(R.id.tv_price_selected)
        weekPlan?.setOnClickListener {
            selectPlan(SubscriptionPlan.WEEKLY)
        }

        yearlyPlan = findViewById(R.id.layout_plan_year)!!
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_year_normal)!!
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_year_selected)!!
        tvYearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)!!
        tvYearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)!!
        tvYearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)!!
        tvYearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)!!
        yearlyPlan.setOnClickListener {
            selectPlan(SubscriptionPlan.YEARLY)
        }

        // The original yearly price is shown struck through only when it is a list price, not when
        // it is a per-week figure.
        if (!FeatureFlags.isPerWeekPriceEnabled()) {
            tvYearlyPlanOriginalPriceNormal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvYearlyPlanOriginalPriceSelected.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        if (FeatureFlags.isStoreTestEnabled()) {
            val remoteConfig = FirebaseRemoteConfigManager.getInstance()
            // The defaults map must hold a Boolean under this key, or the cast throws; the remote
            // value overrides that default.
            yearlyFreeTrialEnabled = remoteConfig.getBooleanValue(
                "yearly_subscription_freetrial_enable",
                remoteConfig.defaults["yearly_subscription_freetrial_enable"] as Boolean
            )

            // With no yearly free trial, the trial labels are hidden, both yearly cards take the
            // monthly backgrounds, and both price texts get a 25 dp top margin; the !! makes a
            // view missing from the layout throw.
            if (!yearlyFreeTrialEnabled) {
                val ytvFreeTrial = yearlyPlan.findViewById<View>(
                    resources.getIdentifier(
                        "tv_free_trial",
                        "id",
                        packageName
                    )
                )!!
                val freeTrialNormal = yearlyPlan.findViewById<View>(
                    resources.getIdentifier(
                        "tv_free_trial_normal",
                        "id",
                        packageName
                    )
                )!!

                val clYearNormal = yearlyPlan.findViewById<View>(
                    resources.getIdentifier(
                        "cl_year_normal",
                        "id",
                        packageName
                    )
                )!!

                        clYearNormal.setBackgroundResource(R.drawable.bg_promotion_store_monthly_normal)
                    

                val clSelected = yearlyPlan.findViewById<View>(resources.getIdentifier("cl_year_selected", "id", packageName))!!
                
                        clSelected.setBackgroundResource(R.drawable.bg_promotion_store_monthly_selected)
                    

                val tvPriceNormal = yearlyPlan.findViewById<View>(resources.getIdentifier("tv_price_normal","id",packageName))!!

                var paddingSize = DensityUtils.dpToPx(25f).toInt()
                // Only MarginLayoutParams carry margins, and changing the params in place doesn't
                // relayout the view by itself, so requestLayout follows.
                if (tvPriceNormal.getLayoutParams() is ViewGroup.MarginLayoutParams) {
                    val params = tvPriceNormal.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.setMargins(0, paddingSize, 0, 0)
                    tvPriceNormal.requestLayout()
                }

                val tvPriceSelected = yearlyPlan.findViewById<View>(resources.getIdentifier("tv_price_selected","id",packageName))!!

                paddingSize = DensityUtils.dpToPx(25f).toInt()
                if (tvPriceSelected.getLayoutParams() is ViewGroup.MarginLayoutParams) {
                    val params = tvPriceSelected.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.setMargins(0, paddingSize, 0, 0)
                    tvPriceSelected.requestLayout()
                }

                ytvFreeTrial.visibility = View.GONE
                freeTrialNormal.visibility = View.GONE
                yearlyPlan.invalidate()
            }
        }

        monthlyPlan = findViewById(R.id.layout_plan_month)!!
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)!!
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)!!
        tvMonthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)!!
        tvMonthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)!!
                // Per-week mode points these fields at the original-price views, and discount mode
                // points them at the main price views so the listener's per-week text replaces the
                // price; in any other mode they stay null.
                if (FeatureFlags.isPerWeekPriceEnabled()) {
                    tvMonthlyPlanOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
                    tvMonthlyPlanOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
                } else if (FeatureFlags.isDiscountStoreEnabled() || FeatureFlags.isStoreTestEnabled() && newStoreEnabled) {
                    tvMonthlyPlanOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
                    tvMonthlyPlanOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
                }
        monthlyPlan.setOnClickListener {
            selectPlan(SubscriptionPlan.MONTHLY)
        }

        // currentPlan is set by the preselection at the end of loadData, so after that a tap
        // always has a plan to buy.
        findViewById<ShimmerFrameLayout>(R.id.cl_subscribe_button)?.setOnClickListener {
            logCancelClick()
            currentPlan?.let { processClick(it) }
        }
        // The renewal description's id starts with iv_, but the view is cast to a text view.
        tvSubscribeButtonText = findViewById<View>(R.id.tv_subscribe_button_text) as AppCompatTextView?
        tvSubscribeRenewalDescription = findViewById<View>(R.id.iv_subscribe_renewal_description) as AppCompatTextView?

        hintPlan12View = findViewById<ChristmasPromotionStoreHintsPlanView>(R.id.hint_plan12)
        hintPlan50View = findViewById<ChristmasPromotionStoreHintsPlanView>(R.id.hint_plan50)
        hintPlanUnlimitedView = findViewById<ChristmasPromotionStoreHintsPlanView>(R.id.hint_plan_unlimited)
        hintPlanAdView = findViewById<ChristmasPromotionStoreHintsPlanView>(R.id.hint_plan_ad)
        hintPlanRemoveAdView = findViewById<ChristmasPromotionStoreHintsPlanView>(
            resources.getIdentifier("hint_plan_remove_ad", "id", packageName)
        )

        // Each hint plan view holds its own tv_action child, so each lookup is scoped to its
        // parent view to pick the right price label.
        tvAction12 = hintPlan12View?.findViewById<View>(R.id.tv_action) as AppCompatTextView?
        tvAction50 = hintPlan50View?.findViewById<View>(R.id.tv_action) as AppCompatTextView?
        tvActionUnlimited = hintPlanUnlimitedView?.findViewById<View>(R.id.tv_action) as AppCompatTextView?
        (hintPlanUnlimitedView?.findViewById<View>(R.id.iv_sale) as AppCompatImageView?)?.visibility = View.VISIBLE

        // The unlimited pack shows a sale badge and a struck-out original price, which the
        // listener fills in.
        tvUnlimitedOriginalPrice = hintPlanUnlimitedView?.findViewById<View>(R.id.tv_uh_original_price) as AppCompatTextView?
        tvUnlimitedOriginalPrice?.visibility = View.VISIBLE

        tvUnlimitedOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        tvActionRemoveAd = hintPlanRemoveAdView?.findViewById<View>(R.id.tv_action) as AppCompatTextView?

        hintPlanUnlimitedView?.let { bindPurchaseButton(it, ProductCatalog.CatalogEntries.getUnlimitedHintsSku(), "inapp", null) }

        // The 50-hint and 12-hint packs use fixed SKU ids that match the listener's branches, so
        // their buttons and price labels refer to the same products.
        hintPlan50View?.let { bindPurchaseButton(it, "5.99usd_50hints", "inapp", null) }

        hintPlan12View?.let { bindPurchaseButton(it, "1.99usd_12hints", "inapp", null) }

        // The ad plan view is bound with no SKU and no product type, unlike the purchase packs.
        hintPlanAdView?.let { bindPurchaseButton(it, null, null, null) }

        hintPlanRemoveAdView?.let { bindPurchaseButton(it, ProductCatalog.CatalogEntries.getRemoveAdsSku(), "inapp", null) }

        loadView = findViewById(R.id.loading)!!
        // swallow touches while the loading overlay is shown
        loadView.setOnTouchListener { _, _ -> true }

        // Both legal links log a cancel click before opening the page.
        findViewById<AppCompatTextView>(R.id.tv_terms_of_service)?.setOnClickListener {
            logCancelClick()
            openTermsOfService(this)
    }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy)?.setOnClickListener {
            logCancelClick()
            openPrivacyPolicy(this)
        }

        //extra hints grant animation
        hintImage = findViewById(R.id.light)!!
        // hintImage, hintAnimation and tvHintCount are used only by onHintsGranted.
        hintAnimation = findViewById(R.id.hint_animation)!!
        tvHintCount = findViewById(R.id.tv_hint_count)!!

        // initialize display
        selectPlan(if (FeatureFlags.isStoreTestEnabled() && newStoreEnabled) SubscriptionPlan.YEARLY_DISCOUNT_TEST else if(FeatureFlags.isDiscountStoreEnabled()) SubscriptionPlan.YEARLY_DISCOUNT else SubscriptionPlan.YEARLY)
                // Runs after the preselection and only in discount mode, or in store-test mode
                // with newStoreEnabled, using the same flag grouping as the price listener.
                if (FeatureFlags.isDiscountStoreEnabled() || FeatureFlags.isStoreTestEnabled() && newStoreEnabled) {
                    val unlockAndUnlimitedDescription = findViewById<TextView>(resources.getIdentifier("tv_unlock_and_unlimited_hints_description", "id", packageName))
                    unlockAndUnlimitedDescription?.apply {
                        val originalString = resources.getString(R.string.unlock_pics_and_unlimited_hints_description)
                        val highlightedString = getString(R.string.promotion_unlock_desc_value_color)

                        // Replaces the colour code in the description markup with the colour
                        // string from resources, then renders the result as HTML.
                        text = HtmlCompat.fromHtml(originalString.replace("#F85D74", highlightedString, false), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    
                    val autoScrollView = findViewById<AutoScrollRecyclerView>(resources.getIdentifier("rv_auto_scroll", "id", packageName))!!
                    val adapter = AutoScrollAdapter(this).apply {
                        // The recycler is asked to lay out again once the adapter reports it is
                        // ready.
                        readyListener = AutoScrollAdapter.OnReadyListener { autoScrollView.requestLayout() }
                    }
                    autoScrollView.adapter = adapter
                    // When both flags are on, the store-test placement takes precedence over the
                    // discount one.
                    val placementId = when {
                        FeatureFlags.isStoreTestEnabled() -> "ULypFlA-Zr"
                        FeatureFlags.isDiscountStoreEnabled() -> "0zBHo6DD7G"
                        else -> ""
                    }
                        
                    // The view model is scoped to this activity, and observe(this) follows its
                    // lifecycle; only non-null task data reaches the adapter.
                    val vmFactory = TaskViewModelFactory(application, placementId, "store")
                    val easterVm = ViewModelProvider(this, vmFactory).get(EasterViewModel::class.java)
                    easterVm.pagedTasks.observe(this) { tasks -> tasks.data?.let { adapter.submitList(it) } }
                }

        // Records in preferences that the promotion has been shown.
        PreferenceUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)
    }

    /**
     * Marks exactly one of the three cards as selected and the other two as normal, chooses which
     * plan content block shows, and sets the button and renewal texts; INVISIBLE rather than GONE
     * keeps each hidden layer's space.
     */
    fun selectPlan(clickPlan: SubscriptionPlan) {
        when (clickPlan) {
            SubscriptionPlan.MONTHLY, SubscriptionPlan.MONTHLY_DISCOUNT_TEST,SubscriptionPlan.MONTHLY_DISCOUNT -> {
                weekPlanNormal?.visibility = View.VISIBLE
                weekPlanSelected?.visibility = View.INVISIBLE

                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE

                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE

                vipPlanContent?.visibility = View.VISIBLE
                svipPlanContent?.visibility = View.INVISIBLE

                tvSubscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe)
                        tvSubscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)

            }
                SubscriptionPlan.WEEKLY -> {
                    weekPlanNormal?.visibility = View.INVISIBLE
                    weekPlanSelected?.visibility = View.VISIBLE

                    yearlyPlanNormal.visibility = View.VISIBLE
                    yearlyPlanSelected.visibility = View.INVISIBLE

                    monthlyPlanNormal.visibility = View.VISIBLE
                    monthlyPlanSelected.visibility = View.INVISIBLE

                    vipPlanContent?.visibility = View.VISIBLE
                    svipPlanContent?.visibility = View.INVISIBLE

                    tvSubscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe)
                            tvSubscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_weekly)

                }
            // A yearly selection shows the svip content and the yearly button text, while the
            // monthly and weekly branches show the vip content.
            SubscriptionPlan.YEARLY, SubscriptionPlan.YEARLY_DISCOUNT_TEST, SubscriptionPlan.YEARLY_DISCOUNT_TEST -> {
                weekPlanNormal?.visibility = View.VISIBLE
                weekPlanSelected?.visibility = View.INVISIBLE

                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE

                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE

                vipPlanContent?.visibility = View.INVISIBLE
                svipPlanContent?.visibility = View.VISIBLE

                tvSubscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe_year)
                        tvSubscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_yearly)

            }
            else -> {
            }
        }
        // Each card is laid out again so its visibility swap takes effect together.
        weekPlan?.requestLayout()
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()

        // Stored after the views change, so processClick buys whatever plan was passed, including
        // one that no visibility branch handled.
        currentPlan = clickPlan
    }

    /**
     * Puts the granted count into the label, starts the frame animation, and shows the overlay
     * with a scale animation that hides it again when it ends.
     */
    override fun onHintsGranted(granted: Int) {
        tvHintCount.text = getString(R.string.achievement_task_list_get_hint_animation, granted)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        (hintImage.drawable as AnimationDrawable).start()

        hintAnimation.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hintAnimation.startAnimation(animation)
    }

    /**
     * Shows the overlay, whose touch listener absorbs taps, until onStateChanged hides it.
     */
    override fun onAdRequested() {

        loadView.visibility = View.VISIBLE

        dataLoader.bindViews(this)
        dataLoader.startAnimation(this)

    }

    /** Buys the plan when the store sells it. */
    private fun processClick(plan: SubscriptionPlan) {
        // Returns silently when the repository has no merchandise for the plan's product id, so
        // nothing is bought.
        val merchandise = MerchandiseRepo.findMerchandise(plan.productId) ?: return
        handlePurchase(PurchaseRequest(plan.productId, plan.productType, merchandise), null)
    }

    /**
     * Both link helpers call openUrl on the given billing activity.
     */
    private fun openTermsOfService(activity: BaseBillingActivity) {
        activity.openUrl("http://app.example/paint_color_terms.html")
    }

    private fun openPrivacyPolicy(activity: BaseBillingActivity) {
        activity.openUrl("http://app.example/paint_color_privacy.html")
    }

    /**
     * Back works like the close button: log a cancel click, then finish.
     */
    override fun onBackPressed() {
        logCancelClick()
        finish()
    }

    /**
     * Every touch goes to DetectTouchUtils first, then through normal dispatch, whose result is
     * returned unchanged.
     */
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }
}
