/*
 * Runs a store screen that sells subscription plans, hint packs and ad removal, and keeps its
 * price labels in step with the store. loadData picks one of two layouts based on newStoreEnabled,
 * finds the views, attaches click listeners, binds the purchase rows and then calls updatePlanUi
 * to select the starting plan. Prices arrive later through billingListener, which getDataListener
 * hands to the base class, and each product id in the map fills its own labels. The price-text
 * fields and mSelectedPlan are shared between the listener and updatePlanUi, so updatePlanUi has
 * to run once before any listener branch reads mSelectedPlan. onAdRequested shows a loading
 * overlay and onStateChanged hides it again.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.AutoScrollAdapter
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.ClickDispatcher
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DispatchRunnable2
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FontUtils.FontLoader
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.LibraryTaskListViewModel
import com.ixvonix.lib.LoadingPanel
import com.ixvonix.lib.ModeTouchListener2
import com.ixvonix.lib.EasterViewModel
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.MerchandiseRepo
import com.ixvonix.lib.ProductCatalog
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.SkuInfo
import com.ixvonix.lib.PromotionClickListener
import com.ixvonix.lib.StoreClickListener
import com.ixvonix.lib.SubscriptionPlan
import com.ixvonix.lib.TaskViewModelFactory
import com.ixvonix.lib.ToolbarClickListener
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.HalloweenActivityInterval
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.GalleryRecyclerView
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView
import com.norsalix.art.view.PromotionRemoveAdsView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import java.util.HashMap
import java.util.Locale

/**
 * Overrides the BaseBillingActivity hooks loadData, getDataListener, onStateChanged, onAdRequested
 * and onHintsGranted, and holds every view those hooks change. Most view fields start as null and
 * are filled by loadData. The lateinit ones must be assigned there, or any later read throws.
 */
class HalloweenPromotionStoreActivity : BaseBillingActivity() {
    /**
     * Each plan card has a pair of views, one for the normal state and one for the selected state.
     * updatePlanUi shows one view of the pair and hides the other, so the two should never both be
     * visible for a card that is on screen.
     */
    private var weekPlanNormal: View? = null
    private var weekPlanSelected: View? = null
    /**
     * The normal and selected price labels of a card always receive the same text from
     * billingListener, so the price stays the same when the selection moves.
     */
    private var weekPlanPriceNormal: AppCompatTextView? = null
    private var weekPlanPriceSelected: AppCompatTextView? = null
    private var yearPlanNormal: View? = null
    private var yearPlanSelected: View? = null
    private var yearPlanPriceNormal: AppCompatTextView? = null
    private var yearPlanPriceSelected: AppCompatTextView? = null
    /**
     * Holds the struck-through original price of the yearly card. The label is filled only from
     * the "89.99usd_year" product, whose price is combined with the yearly suffix string.
     */
    private var yearPlanOriginalPriceNormal: AppCompatTextView? = null
    private var yearPlanOriginalPriceSelected: AppCompatTextView? = null
    /**
     * The Halloween yearly card mirrors the regular yearly card view for view, because it uses the
     * same child ids. loadData and updatePlanUi keep exactly one of the two yearly cards visible,
     * depending on isHalloweenInterval.
     */
    private var halloweenYearPlanNormal: View? = null
    private var halloweenYearPlanSelected: View? = null
    private var halloweenYearPriceNormal: AppCompatTextView? = null
    private var halloweenYearPriceSelected: AppCompatTextView? = null
    private var halloweenYearOriginalPriceNormal: AppCompatTextView? = null
    private var halloweenYearOriginalPriceSelected: AppCompatTextView? = null
    /**
     * The monthly card views are lateinit and are looked up with !! or a non-null cast. loadData
     * therefore fails if either layout lacks them, and updatePlanUi then depends on them without
     * null checks.
     */
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView
    /**
     * Per-day price labels. They are looked up only when FeatureFlags.dailyPriceEnabled is set and
     * the layout defines the id. Otherwise they stay null and the listener's ?. writes to them do
     * nothing.
     */
    private var yearPlanPriceNormalDay: AppCompatTextView? = null
    private var yearPlanPriceSelectedDay: AppCompatTextView? = null
    private var monthlyPlanPriceNormalDay: AppCompatTextView? = null
    private var monthlyPlanPriceSelectedDay: AppCompatTextView? = null

    /**
     * Original-price labels of the monthly card. loadData strikes them through, and the
     * "12.99usd_month" product fills them with its price plus the monthly suffix.
     */
    private var monthlyPlanOriginalPriceNormal: AppCompatTextView? = null
    private var monthlyPlanOriginalPriceSelected: AppCompatTextView? = null
    /**
     * The subscribe button is the target of the optional pulse animators in loadData, so its scale
     * can change continuously while the screen is open.
     */
    private lateinit var subscribeBtn: ShimmerFrameLayout
    private var subscribeButtonText: AppCompatTextView? = null
    /**
     * Content panels for the weekly, monthly and yearly plans. Every branch of updatePlanUi makes
     * exactly one of these panels visible.
     */
    private var weeklyPlanContent: View? = null
    private var monthlyPlanContent: View? = null
    private var yearlyPlanContent: View? = null
    /**
     * Starts with a fixed dollar price set in loadData. billingListener later replaces it with the
     * store's price for the yearly products.
     */
    private var subscribeDescription: AppCompatTextView? = null
    private var subscribeRenewalDescription: AppCompatTextView? = null

    /**
     * The 12-hint row is optional, while the 50-hint and unlimited rows are lateinit and required
     * by loadData.
     */
    private var hintPlan12: HalloweenPromotionStoreHintsPlanView? = null
    private lateinit var mHintsPlan50: HalloweenPromotionStoreHintsPlanView
    private lateinit var mHintsPlanUnlimited: HalloweenPromotionStoreHintsPlanView

    private var hintPlan12Price: AppCompatTextView? = null
    private lateinit var mHintsPlan50Price: AppCompatTextView
    private lateinit var mHintsPlanUnlimitedPrice: AppCompatTextView
    /**
     * Struck-through reference price on the unlimited-hints row. It starts as the USD resource
     * string and is rewritten when the unlimited-hints product loads.
     */
    private var unlimitedOriginalPrice: AppCompatTextView? = null
    private var saleIcon: AppCompatImageView? = null
    private var hintPlanAd: HalloweenPromotionStoreHintsPlanView? = null
    private var removeAdsPlan: PromotionRemoveAdsView? = null
    private var hintPlanRemoveAd: HalloweenPromotionStoreHintsPlanView? = null
    private var removeAdsPrice: AppCompatTextView? = null
    lateinit var tvTopTitle: AppCompatTextView
    private var tvTopTitleShadow: AppCompatTextView? = null
    /**
     * Full-screen loading overlay. onAdRequested shows it, onStateChanged hides it, and its touch
     * listener is set in loadData.
     */
    private lateinit var loadView: View
    /**
     * hintImage, hintAnimation and tvHintCount are used only by onHintsGranted to play the hint
     * reward animation.
     */
    private lateinit var hintImage: ImageView
    private var tvDate: AppCompatTextView? = null
    private lateinit var hintAnimation: RelativeLayout
    private lateinit var tvHintCount: AppCompatTextView

    private var weekPlanLayout: View? = null
    private var yearPlanLayout: View? = null

    /**
     * The presenter drives the loading animation. onAdRequested binds it to this activity and
     * starts it, and onStateChanged stops it.
     */
    private var presenter = LoadingPanel()
    private lateinit var monthlyPlan: View

    /**
     * Records the last plan passed to updatePlanUi. The price listener compares its productId to
     * decide whether to rewrite the renewal text. Reading it before the first updatePlanUi call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSelectedPlan: SubscriptionPlan

    /**
     * Evaluated once when the activity object is built. Several other places call
     * isInHalloweenIAPInterval again, each at its own time, rather than reading this field.
     */
    private val isHalloweenInterval = HalloweenActivityInterval.isInHalloweenIAPInterval()
    /**
     * Root of the Halloween yearly card. Its normal and selected children are stored in the
     * halloweenYear fields.
     */
    private var halloweenYearPlan: View? = null


    /**
     * Cached price strings such as "USD9.99", filled only by the new-store branches of
     * billingListener. While a field is still empty, updatePlanUi falls back to a fixed dollar
     * amount instead.
     */
    private var monthlyPriceText = ""
    private var quarterlyPriceText = ""
    private var yearlyPriceText = ""

    /**
     * Hands the base class the listener that writes store prices into this screen's labels.
     */
    override fun getDataListener(): BaseBillingActivity.DataListener {
        return billingListener
    }

    /**
     * Counterpart of onAdRequested: it hides the overlay and stops the presenter animation that
     * onAdRequested started.
     */
    override fun onStateChanged() {
        loadView.visibility = View.GONE
        presenter.stopAnimation()
    }

    /**
     * Builds the whole screen in this order: layout, remove-ads row, new-store lists, title, plan
     * cards, subscribe area, hint rows, product load, initial plan selection, optional pulse, and
     * finally the show event. Views that exist in only one of the two layouts are resolved by name
     * with getIdentifier, which returns 0 when the id is unknown, so those lookups find nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun loadData() {
        // The test layout is used when newStoreEnabled is set. Many later branches check the same
        // flag, because the two layouts expose different views.
        if (newStoreEnabled) {
            setContentView(R.layout.activity_halloween_promotion_store_test)
        } else {
            setContentView(R.layout.activity_halloween_promotion_store)
        }
        val backBtn = findViewById<View>(R.id.iv_close_btn) as AppCompatImageView
        backBtn.setOnClickListener(ToolbarClickListener(this, 0))
        // The separate remove-ads view is wired only for the old layout when the flag is on. In
        // the new layout, remove ads is sold through hintPlanRemoveAd instead.
        if (FeatureFlags.isRemoveAdsEnabled() && !newStoreEnabled) {
            val identifier = (resources.getIdentifier("remove_ad", "id", packageName))
            removeAdsPlan = findViewById(identifier)
            removeAdsPlan?.setOnClickListener(StoreClickListener(this, 0))
            val viewModelProvider = ViewModelProvider(this)
            val billingViewModel = viewModelProvider[BillingViewModel::class.java]
            removeAdsPlan?.apply {
                // The observer is registered with the activity as lifecycle owner. Because it sits
                // inside apply, it is attached only when the remove-ads view was found.
                billingViewModel.removeAdProductDetailFull.observe(this@HalloweenPromotionStoreActivity, getRemoveAdObserver(billingViewModel))
            }
        }

        if (newStoreEnabled) {
            val identifier = (resources.getIdentifier("rv_auto_scroll", "id", packageName))
            // Looks up the description TextView by name. If the layout lacks it, the let block is
            // skipped and the text keeps its layout value.
            val autoScrollRecyclerView = findViewById<TextView>(
                resources.getIdentifier(
                    "tv_unlock_and_unlimited_hints_description",
                    "id",
                    packageName
                )
            )
            autoScrollRecyclerView?.let {
                val text = it.resources.getString(
                    R.string.unlock_pics_and_unlimited_hints_description
                )
                val pinkHtmlStart = "#F85D74"
                val pinkHtmlEnd = getString(R.string.promotion_unlock_desc_value_color)
                // Any occurrence of the color literal in the string resource is swapped for
                // promotion_unlock_desc_value_color before the text reaches HtmlCompat.fromHtml.
                val wrappedText = text.replace(
                    pinkHtmlStart,
                    pinkHtmlEnd
                )
                // Legacy mode converts the string's HTML, including the replaced color value, into
                // styled text.
                it.text = HtmlCompat.fromHtml(
                    wrappedText
                , HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // Both lists share one adapter, so the auto-scroll list and the gallery show the same
            // submitted items. rv!! means the new layout must contain rv_auto_scroll.
            // Auto-scrolling starts only when the adapter reports it is ready.
            val rv: AutoScrollRecyclerView? = findViewById(identifier)
            val adapter = AutoScrollAdapter(this)
            adapter.readyListener = AutoScrollAdapter.OnReadyListener { rv?.startAutoScroll() }
            rv!!.adapter = adapter
            val imageGalleryIdentifier =
                (resources.getIdentifier("rv_gallery", "id", packageName))
            val imageGalleryRecyclerView: GalleryRecyclerView? =
                findViewById(imageGalleryIdentifier)
            imageGalleryRecyclerView?.apply {
                val spacingItemDecoration = GalleryRecyclerView.SpacingItemDecoration().apply {
                    // The value is converted to whole pixels and then negated. On a display where
                    // one dp equals 2 px, dpToPx(44.5f) gives 89.0, so spacing becomes -89.
                    spacing = -DensityUtils.dpToPx(44.5f).toInt()
                    edgeSpacing = 0
                }
                addItemDecoration(spacingItemDecoration)
                this.adapter = adapter
            }
            // Uses the current task key when there is one. Otherwise the first flag that is true,
            // checked in the order listed, picks the id, so an earlier flag wins when several are
            // on. When no flag is on, the id is an empty string.
            val taskId = LibraryTaskListViewModel.currentTaskKey ?: when {
                FeatureFlags.isVariantAlpha() -> "KPfOWLlVH2"
                FeatureFlags.isVariantBeta() -> "PH4sBenYH3"
                FeatureFlags.isSimpleStoreStyle() -> "uZN6LTvkbP"
                FeatureFlags.isRemoveAdsEnabled() -> "MJiCFULJO8"
                FeatureFlags.isVariantGamma() -> "DVT239SymF"
                FeatureFlags.isVariantDelta() -> "D7lLHJwiDN"
                FeatureFlags.isVariantEpsilon() -> "jqYorpSRzk"
                FeatureFlags.isSubscribeButtonPulseEnabled() -> "8iUa7Df31O"
                FeatureFlags.isWhiteRemoveAdTitle() -> "ca2LfDZFtY"
                FeatureFlags.isVariantZeta() -> "-XNrPSpKeu"
                FeatureFlags.isVariantEta() -> "ULypFlA-Zr"
                FeatureFlags.isQuarterlyPlanEnabled() -> "0zBHo6DD7G"
                FeatureFlags.isVariantTheta() -> "RZ9-ogT8GB"
                FeatureFlags.isVariantIota() -> "z8Z31hKTcV"
                FeatureFlags.isVariantKappa() -> "r-UI1Oew7f"
                FeatureFlags.isVariantLambda() -> "TWB7b08sbn"
                FeatureFlags.isVariantMu() -> "F-bie3BHQz"
                else -> ""
            }
            // The factory passes the application, the chosen task id and the "store" tag to the
            // EasterViewModel it creates for this activity.
            val manager = TaskViewModelFactory(application, taskId, "store")
            val viewModel = ViewModelProvider(this, manager)[EasterViewModel::class.java]
            // Items are submitted only when the gallery exists. Because the adapter is shared, the
            // auto-scroll list also gets no data when the gallery is missing. Emissions whose data
            // is null are skipped.
            viewModel.pagedTasks.observe(this) { tasks ->
                if (imageGalleryRecyclerView != null) {
                    tasks.data?.let { adapter.submitList(it) }
                }
            }
        }

        tvTopTitleShadow = findViewById(R.id.tv_top_title_shadow)
        // The title is required. The !! makes loadData fail if R.id.tv_top_title is absent.
        tvTopTitle = findViewById(R.id.tv_top_title)!!
        if (!FeatureFlags.isSimpleStoreStyle()) {
            tvTopTitle.typeface = FontLoader.getFont(this, "Exo2-Black.ttf")
            // post queues the runnable on the title's message queue, so it runs after loadData
            // returns and the view has been attached.
            tvTopTitle.post(DispatchRunnable2(this@HalloweenPromotionStoreActivity, 12))

            tvTopTitleShadow?.apply {
                typeface = FontLoader.getFont(this@HalloweenPromotionStoreActivity, "Exo2-Black.ttf")
            }
        }

        tvDate = findViewById(R.id.tv_date)

        // The cards reuse child ids such as tv_price_normal. Each price lookup is therefore scoped
        // to its card's layout, not the whole activity, so that each card gets its own label.
        weeklyPlanContent = findViewById<View>(R.id.cl_plan_content_week)
        monthlyPlanContent = findViewById<View>(R.id.cl_plan_content_month)
        yearlyPlanContent = findViewById<View>(R.id.cl_plan_content_year)
        weekPlanLayout = findViewById<View>(R.id.layout_plan_week)
        weekPlanNormal = weekPlanLayout?.findViewById(R.id.cl_week_normal)
        weekPlanSelected = weekPlanLayout?.findViewById(R.id.cl_week_selected)
        // When the week card is missing, the safe call yields null and the nullable cast keeps it
        // null instead of throwing.
        weekPlanPriceNormal =
            weekPlanLayout?.findViewById<View>(R.id.tv_price_normal) as AppCompatTextView?
        weekPlanPriceSelected =
            weekPlanLayout?.findViewById<View>(R.id.tv_price_selected) as AppCompatTextView?
        weekPlanLayout?.setOnClickListener(ClickDispatcher(this, 13))
        yearPlanLayout = findViewById<View>(R.id.layout_plan_year)
        yearPlanNormal = yearPlanLayout?.findViewById(R.id.cl_year_normal)
        yearPlanSelected = yearPlanLayout?.findViewById(R.id.cl_year_selected)
        yearPlanPriceNormal =
            yearPlanLayout?.findViewById<View>(R.id.tv_price_normal) as AppCompatTextView?
        yearPlanPriceSelected =
            yearPlanLayout?.findViewById<View>(R.id.tv_price_selected) as AppCompatTextView?
        yearPlanOriginalPriceNormal =
            yearPlanLayout?.findViewById<View>(R.id.tv_original_price_normal) as AppCompatTextView?
        yearPlanOriginalPriceSelected =
            yearPlanLayout?.findViewById<View>(R.id.tv_original_price_selected) as AppCompatTextView?
        yearPlanLayout?.setOnClickListener(ToolbarClickListener(this, 1))

        // Assigning flags replaces the whole flag set of the paint with strike-through only; it
        // does not add one bit to the existing flags.
        yearPlanOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        yearPlanOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // The Halloween yearly card is optional, and all of its child lookups are safe calls.
        halloweenYearPlan = findViewById<View>(R.id.layout_plan_year_halloween)
        halloweenYearPlanNormal = halloweenYearPlan?.findViewById(R.id.cl_year_normal)
        halloweenYearPlanSelected = halloweenYearPlan?.findViewById(R.id.cl_year_selected)
        halloweenYearPriceNormal =
            halloweenYearPlan?.findViewById<View>(R.id.tv_price_normal) as AppCompatTextView?
        halloweenYearPriceSelected =
            halloweenYearPlan?.findViewById<View>(R.id.tv_price_selected) as AppCompatTextView?
        halloweenYearOriginalPriceNormal =
            halloweenYearPlan?.findViewById<View>(R.id.tv_original_price_normal) as AppCompatTextView?
        halloweenYearOriginalPriceSelected =
            halloweenYearPlan?.findViewById<View>(R.id.tv_original_price_selected) as AppCompatTextView?
        halloweenYearPlan?.setOnClickListener(PromotionClickListener(this, 1))

        halloweenYearOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        halloweenYearOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // Unlike the other cards, the monthly card and its normal and selected children are
        // required. Its price labels are cast without a nullable type.
        monthlyPlan = findViewById<View>(R.id.layout_plan_month)!!
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)!!
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)!!
        tvMonthlyPlanPriceNormal =
            monthlyPlan.findViewById<View>(R.id.tv_price_normal) as AppCompatTextView
        tvMonthlyPlanPriceSelected =
            monthlyPlan.findViewById<View>(R.id.tv_price_selected) as AppCompatTextView
        monthlyPlanOriginalPriceNormal =
            monthlyPlan.findViewById<View>(R.id.tv_original_price_normal) as AppCompatTextView?
        monthlyPlanOriginalPriceSelected =
            monthlyPlan.findViewById<View>(R.id.tv_original_price_selected) as AppCompatTextView?

        monthlyPlanOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        monthlyPlanOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG


        // Per-day labels are wired only when the flag is on. takeIf drops an id of 0, which means
        // the layout has no such view, so the fields stay null.
        if (FeatureFlags.dailyPriceEnabled.value) {
            resources.getIdentifier("tv_price_select_day", "id", packageName)
                .takeIf { it != 0 }
                ?.let { identifier ->
                    monthlyPlanPriceSelectedDay = monthlyPlan.findViewById(identifier)
                    yearPlanPriceSelectedDay = yearPlanLayout?.findViewById(identifier)
                }

            resources.getIdentifier("tv_price_normal_day", "id", packageName)
                .takeIf { it != 0 }
                ?.let { identifier ->
                    monthlyPlanPriceNormalDay = monthlyPlan.findViewById(identifier)
                    yearPlanPriceNormalDay = yearPlanLayout?.findViewById(identifier)
                }
        }

        // The monthly card uses StoreClickListener with code 1, which is a different class from
        // the yearly card's ToolbarClickListener with code 1.
        monthlyPlan.setOnClickListener(StoreClickListener(this, 1))

        // INVISIBLE rather than GONE keeps the hidden yearly card's space. The visible yearly card
        // therefore takes the same slot whether or not the Halloween interval is active.
        if (isHalloweenInterval) {
            yearPlanLayout?.visibility = View.INVISIBLE
            halloweenYearPlan?.visibility = View.VISIBLE
        } else {
            yearPlanLayout?.visibility = View.VISIBLE
            halloweenYearPlan?.visibility = View.INVISIBLE
        }
        weekPlanLayout?.visibility = View.VISIBLE
        monthlyPlan.visibility = View.VISIBLE

        subscribeBtn =
            findViewById<View>(R.id.cl_subscribe_button) as ShimmerFrameLayout
        // The subscribe button's click goes to CloseClickListener with code 7.
        subscribeBtn.setOnClickListener(CloseClickListener(this, 7))
        subscribeButtonText = findViewById(R.id.tv_subscribe_button_text)
        subscribeDescription = findViewById(R.id.tv_subscribe_description)
        subscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)
        // Fixed placeholder text until a yearly product price arrives. Outside the Halloween
        // interval it reads the yearly description filled with "$59.99", followed by the yearly
        // suffix. Inside the interval the store_price_157 string is filled with "$39.99".
        subscribeDescription?.apply {
            text = buildString {
                append(
                    getString(
                        getPriceStringRes(),
                        if (isHalloweenInterval) "$39.99" else "$59.99"
                    )
                )
                append(getString(R.string.yearly))
            }
        }

        // The 50-hint and unlimited rows are required (!!). The 12-hint, ad and remove-ad rows may
        // be absent, and the code that uses them handles null.
        hintPlan12 = findViewById(R.id.hint_plan12)
        mHintsPlan50 = findViewById(R.id.hint_plan50)!!
        mHintsPlanUnlimited = findViewById(R.id.hint_plan_unlimited)!!
        hintPlanAd = findViewById(R.id.hint_plan_ad)
        hintPlan12Price = hintPlan12?.findViewById<View>(R.id.tv_action) as AppCompatTextView?
        mHintsPlan50Price =
            mHintsPlan50.findViewById<View>(R.id.tv_action) as AppCompatTextView
        mHintsPlanUnlimitedPrice =
            mHintsPlanUnlimited.findViewById<View>(R.id.tv_action) as AppCompatTextView
        saleIcon =
            mHintsPlanUnlimited.findViewById<View>(R.id.iv_sale) as AppCompatImageView?
        saleIcon?.visibility =
            if (FeatureFlags.isSaleIconHidden()) View.GONE else View.VISIBLE
        // The original price starts as the USD resource string and is struck through. The
        // unlimited-hints listener branch may replace it with a value in the local currency.
        unlimitedOriginalPrice =
            mHintsPlanUnlimited.findViewById<View>(R.id.tv_uh_original_price) as AppCompatTextView?
        if (!FeatureFlags.isSimpleStoreStyle()) {
            unlimitedOriginalPrice?.visibility = View.VISIBLE
        }
        saleIcon?.visibility = View.VISIBLE
        unlimitedOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        unlimitedOriginalPrice?.text =
            getString(R.string.promotion_store_unlimited_hints_original_price_USD)
        hintPlanRemoveAd = findViewById(R.id.hint_plan_remove_ad)
        removeAdsPrice = hintPlanRemoveAd?.findViewById<View>(R.id.tv_action) as AppCompatTextView?
        if (FeatureFlags.isWhiteRemoveAdTitle()) {
            hintPlanRemoveAd?.apply {
                setTitleTextColor(android.R.color.white)
            }
        }

        // Each row is bound to a product id and the "inapp" type. The unlimited row asks
        // ProductCatalog for its SKU, so it matches whichever unlimited product the listener
        // treats as current.
        bindPurchaseButton(mHintsPlanUnlimited, ProductCatalog.CatalogEntries.getUnlimitedHintsSku(), "inapp", null)

        bindPurchaseButton(mHintsPlan50, "5.99usd_50hints", "inapp", null)

        bindPurchaseButton(hintPlan12, "1.99usd_12hints", "inapp", null)
        // The ad row is bound with no product id, type or extra argument.
        bindPurchaseButton(hintPlanAd, null, null, null)
        bindPurchaseButton(hintPlanRemoveAd, "6.99_remove_ads", "inapp", null)

        // The overlay must exist. Its touch listener is installed here, while onAdRequested makes
        // it visible.
        loadView = findViewById<View>(R.id.loading)!!
        loadView.setOnTouchListener(ModeTouchListener2(2))

        val termsButton = findViewById<View>(R.id.tv_terms_of_service) as AppCompatTextView
        termsButton.setOnClickListener(ToolbarClickListener(this, 2))

        val privacyButton = findViewById<View>(R.id.tv_privacy_policy) as AppCompatTextView
        privacyButton.setOnClickListener(PromotionClickListener(this, 0))

        hintImage = findViewById<View>(R.id.light) as ImageView
        hintAnimation = findViewById<View>(R.id.hint_animation) as RelativeLayout
        tvHintCount = findViewById<View>(R.id.tv_hint_count) as AppCompatTextView

        // Product loading starts only after all price labels have been looked up, so the listener
        // has somewhere to write the prices.
        ProductCatalog.loadProducts()

        // Selects the starting plan and, as a side effect, assigns mSelectedPlan before any price
        // callback reads it. During the Halloween interval this is the YEARLY_DISCOUNT_3999 plan.
        updatePlanUi(
            if (isHalloweenInterval)
                SubscriptionPlan.YEARLY_DISCOUNT_3999
            else
                SubscriptionPlan.YEARLY_DISCOUNT
        )

        // This calls the interval check again instead of reading isHalloweenInterval. The title,
        // its shadow and the date label switch to the Halloween text only when that call returns
        // true.
        if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
            tvTopTitle.text = getString(R.string.halloween_promotion_store_premium)
            tvTopTitleShadow?.apply {
                text = getString(R.string.halloween_promotion_store_premium)
            }
            tvDate?.visibility = View.VISIBLE
        }

        // Records in preferences, under the fixed key, that this promotion screen has been shown.
        PreferenceUtils.putBoolean(
            this,
            "prefHalloweenPromotionShownWhenLaunchApp", true
        )

        // Two separate animators scale the button along x and y. Each goes 1.0 → 1.1 → 1.0 over
        // 1500 ms and repeats forever. Because the value list is symmetric, REVERSE plays the same
        // shape again. They are started one after the other, not through an AnimatorSet.
        if (FeatureFlags.isSubscribeButtonPulseEnabled()) {
            val scaleX = ObjectAnimator.ofFloat(
                subscribeBtn,
                "scaleX",
                1.0f,
                1.1f,
                1.0f
            ).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
            }

            val scaleY = ObjectAnimator.ofFloat(
                subscribeBtn,
                "scaleY",
                1.0f,
                1.1f,
                1.0f
            ).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
            }

            scaleX.start()
            scaleY.start()
        }

        // Logged once for each loadData call, after the screen is fully wired.
        EventLogger.logEvent("store_page_show")
    }

    /**
     * This screen reports no source.
     */
    public override fun getFromSource(): String? {
        return null
    }

    /**
     * The screen name is fixed, whichever layout or interval is active.
     */
    override fun getScreenName(): String {
        return "HintStore"
    }

    /**
     * Back press records a cancel and then closes the store.
     */
    override fun onBackPressed() {
        logCancelClick()

        finish()
    }

    /**
     * Only delegates to the base finish.
     */
    override fun finish() {
        super.finish()
    }

    /** Closing the store counts as a cancel. */
    fun handleClose() {
        logCancelClick()
    }

    /** Shows the plan as selected and buys it, when the store sells it. */
    fun startSubscription(plan: SubscriptionPlan) {
        updatePlanUi(plan)
        val merchandise = MerchandiseRepo.findMerchandise(plan.productId) ?: return
        handlePurchase(PurchaseRequest(plan.productId, plan.productType, merchandise), null)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!IntentUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Writes the granted count into the label and starts the frame animation on the light image.
     * It then shows the overlay and scales it, hiding it when the scale animation ends. The cast
     * needs hint_animation_change_image to be an animation-list drawable.
     */
    public override fun onHintsGranted(count: Int) {
        tvHintCount.text =
            getString(R.string.achievement_task_list_get_hint_animation, count)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        val lightAnim = hintImage.drawable as AnimationDrawable
        lightAnim.start()
        hintAnimation.visibility = View.VISIBLE

        val scaleAnim = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        scaleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        hintAnimation.startAnimation(scaleAnim)
    }

    /**
     * Shows the loading overlay, whose touch listener was set in loadData, and starts the
     * presenter. onStateChanged reverses both steps.
     */
    override fun onAdRequested() {
        loadView.visibility = View.VISIBLE
        presenter.bindViews(this)
        presenter.startAnimation(this)
    }

    @StringRes
    private fun getPriceStringRes(): Int {
        return stringIdLazy.value
    }

    /**
     * During the Halloween interval it returns store_price_157. Otherwise it returns the yearly
     * subscribe description. Both are format strings that take one price argument.
     */
    private val stringIdLazy = lazy {
        if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
            return@lazy R.string.store_price_157
        }

        R.string.promotion_store_subscribe_button_description_yearly
    }

    /**
     * Joins the prefix and the float's default string form, with no separator or rounding. For
     * example, "USD" and 9.99f give "USD9.99", and "USD" and 10.0f give "USD10.0".
     */
    private fun formatPrice(priceString: String, price: Float): String =
        "%s%s".format(priceString, price)

    /**
     * Moves the selection highlight to the card for planType, shows the matching content panel and
     * sets the button and renewal texts. It then asks every card to re-layout and stores planType
     * in mSelectedPlan, which the price listener checks later.
     */
    fun updatePlanUi(planType: SubscriptionPlan) {
        // branches follow the declaration order of SubscriptionPlan
        when (planType.ordinal) {
            // Matching is on ordinal, so inserting, removing or reordering SubscriptionPlan
            // constants moves plans between these branches. Ordinals 2 and 3 select the weekly
            // card. Ordinals not listed fall to the empty else, which leaves every card as it was
            // but still records the plan in mSelectedPlan.
            2, 3 -> {
                weekPlanNormal?.visibility = View.INVISIBLE
                weekPlanSelected?.visibility = View.VISIBLE

                yearPlanNormal?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearPlanSelected?.visibility = View.INVISIBLE

                halloweenYearPlanNormal?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearPlanSelected?.visibility = View.INVISIBLE

                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE

                weeklyPlanContent?.visibility = View.VISIBLE
                monthlyPlanContent?.visibility = View.INVISIBLE
                yearlyPlanContent?.visibility = View.INVISIBLE

                subscribeButtonText?.apply {
                    text = getString(R.string.christmas_promotion_btn_subscribe)
                }

                subscribeRenewalDescription?.apply {
                    text =
                        getString(R.string.promotion_store_subscribe_button_description_weekly)
                }

                subscribeDescription?.apply {
                    visibility =
                        if ((newStoreEnabled || FeatureFlags.isSimpleStoreStyle())) View.GONE else View.INVISIBLE
                }
            }

            // Yearly selection. During the Halloween interval the regular yearly card shows
            // neither of its views, while the Halloween card shows its selected view.
            4, 7, 8, 9, 11 -> {
                weekPlanNormal?.visibility = View.VISIBLE
                weekPlanSelected?.visibility = View.INVISIBLE

                yearPlanNormal?.visibility = View.INVISIBLE
                yearPlanSelected?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE

                halloweenYearPlanNormal?.visibility = View.INVISIBLE
                halloweenYearPlanSelected?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE

                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE

                weeklyPlanContent?.visibility = View.INVISIBLE
                monthlyPlanContent?.visibility = View.INVISIBLE
                yearlyPlanContent?.visibility = View.VISIBLE

                subscribeButtonText?.apply {
                    // The default subscribe text is used only when the useDefaultSubscribeText
                    // flag is set. Otherwise the button shows the yearly-specific text.
                    text = if (FeatureFlags.useDefaultSubscribeText.value) {
                        getString(R.string.christmas_promotion_btn_subscribe)
                    } else {
                        getString(R.string.christmas_promotion_store_btn_subscribe_year)
                    }
                }

                // When the quarterly flag is on, the yearly branch shows the quarterly compliant
                // text. That text uses quarterlyPriceText, which the "59.99usd_year_discount"
                // product fills in that case; until it does, "$19.99" is shown.
                if (FeatureFlags.isCompliantDescriptionEnabled()) {
                    if (FeatureFlags.isQuarterlyPlanEnabled()) {
                        subscribeRenewalDescription?.apply {
                            text = getString(
                                R.string.subscription_quarterly_description_compliant,
                                if (quarterlyPriceText.isEmpty()) "$19.99" else quarterlyPriceText
                            )
                        }
                    } else {
                        subscribeRenewalDescription?.apply {
                            text = getString(
                                R.string.subscription_yearly_description_compliant,
                                if (yearlyPriceText.isEmpty()) "$59.99" else yearlyPriceText
                            )
                        }
                    }
                } else {
                    subscribeRenewalDescription?.apply {
                        text = getString(R.string.promotion_store_subscribe_button_description_yearly)
                    }
                }

                // Outside the hide flag, the yearly branch is the only one that makes the
                // description VISIBLE. The other branches set it to GONE or INVISIBLE.
                subscribeDescription?.apply {
                    visibility = if (FeatureFlags.hideSubscribeDescription.value) View.GONE else View.VISIBLE
                }
            }

            // Monthly selection. With compliant descriptions on, the text uses monthlyPriceText,
            // or "$9.99" until the monthly discount price has loaded.
            6 -> {
                weekPlanNormal?.visibility = View.VISIBLE
                weekPlanSelected?.visibility = View.INVISIBLE

                yearPlanNormal?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearPlanSelected?.visibility = View.INVISIBLE

                halloweenYearPlanNormal?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearPlanSelected?.visibility = View.INVISIBLE

                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE

                weeklyPlanContent?.visibility = View.INVISIBLE
                monthlyPlanContent?.visibility = View.VISIBLE
                yearlyPlanContent?.visibility = View.INVISIBLE

                subscribeButtonText?.apply {
                    text = getString(R.string.christmas_promotion_btn_subscribe)
                    // Caps is turned on but never turned off here, so it stays on after switching
                    // to the weekly or yearly plan.
                    if (newStoreEnabled) {
                        isAllCaps = true
                    }
                }

                if (FeatureFlags.isCompliantDescriptionEnabled()) {
                    subscribeRenewalDescription?.apply {
                        text = getString(
                            R.string.subscription_monthly_price_description_compliant,
                            if (monthlyPriceText.isEmpty()) "$9.99" else monthlyPriceText
                        )
                    }
                } else {
                    subscribeRenewalDescription?.apply {
                        text = getString(R.string.promotion_store_subscribe_button_description_monthly)
                    }
                }

                subscribeDescription?.apply {
                    // Besides the new store and simple style, the price-suffix flag also collapses
                    // the description in this branch.
                    visibility = if (newStoreEnabled || FeatureFlags.isSimpleStoreStyle() || FeatureFlags.showPricePeriodSuffix()) {
                        View.GONE
                    } else {
                        View.INVISIBLE
                    }
                }
            }

            // Also selects the monthly card and panel, like ordinal 6. This branch always uses the
            // plain monthly renewal text and does not check the compliant or price-suffix flags.
            10, 12 -> {
                weekPlanNormal?.apply {
                    visibility = View.VISIBLE
                }

                weekPlanSelected?.apply {
                    visibility = View.INVISIBLE
                }

                yearPlanNormal?.apply {
                    visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                }

                yearPlanSelected?.apply {
                    visibility = View.INVISIBLE
                }

                halloweenYearPlanNormal?.apply {
                    visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                }

                halloweenYearPlanSelected?.apply {
                    visibility = View.INVISIBLE
                }

                monthlyPlanNormal.apply {
                    visibility = View.INVISIBLE
                }

                monthlyPlanSelected.apply {
                    visibility = View.VISIBLE
                }

                weeklyPlanContent?.apply {
                    visibility = View.INVISIBLE
                }

                monthlyPlanContent?.apply {
                    visibility = View.VISIBLE
                }

                yearlyPlanContent?.apply {
                    visibility = View.INVISIBLE
                }

                subscribeButtonText?.apply {
                    text = getString(R.string.christmas_promotion_btn_subscribe)
                    if (newStoreEnabled) {
                        isAllCaps = true
                    }
                }

                subscribeRenewalDescription?.apply {
                    text = getString(R.string.promotion_store_subscribe_button_description_monthly)
                }

                subscribeDescription?.apply {
                    visibility = if (newStoreEnabled || FeatureFlags.isSimpleStoreStyle()) {
                        View.GONE
                    } else {
                        View.INVISIBLE
                    }
                }
            }

            else -> {}
        }

        // Requests a fresh layout pass on every card after the visibility changes, including cards
        // whose views did not change.
        weekPlanLayout?.requestLayout()
        yearPlanLayout?.requestLayout()
        monthlyPlan.requestLayout()
        halloweenYearPlan?.requestLayout()

        // Assigned last, so mSelectedPlan still holds the previous plan while the branch above
        // runs.
        mSelectedPlan = planType
    }

    /**
     * Each touch is passed to DetectTouchUtils before the normal dispatch, which still decides the
     * return value.
     */
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }

    /**
     * Receives loaded product details as a map keyed by product id. Each entry updates only its
     * own labels, so the unspecified iteration order of the HashMap does not affect the result.
     * Keys that match no branch are ignored.
     */
    private val billingListener = object : BaseBillingActivity.DataListener {
        override fun onSkuDetailsLoaded(map: HashMap<String, SkuInfo>) {
            for ((key, productDetails) in map) {
                when (key) {
                    "6.99usd_unlimitedhints_xmas",
                    "4.99usd_unlimitedhint",
                    "3.99usd_unlimitedhints" -> {
                        // Several unlimited-hint products share this branch, but only the one
                        // ProductCatalog currently names updates the row. The others are skipped.
                        if (key == ProductCatalog.CatalogEntries.getUnlimitedHintsSku()) {
                            mHintsPlanUnlimitedPrice.text = productDetails.formattedPrice
                            val priceText: String
                            // For USD the fixed resource string is used. For other currencies the
                            // original price is a multiple of the whole-unit price: micros are
                            // divided as longs first, which drops the fraction. For example,
                            // 3990000 micros gives 3, and with the 3.0 multiple the result is 9.0.
                            if (productDetails.priceCurrencyCode == "USD") {
                                priceText =
                                    getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            } else {
                                // the original price is shown as a multiple of the current price
                                val multiple = when (key) {
                                    "4.99usd_unlimitedhint" -> 1.0f
                                    "9.99usd_unlimitedhints" -> 3.0f
                                    "6.99usd_unlimitedhints_xmas" -> 4.29f
                                    "3.99usd_unlimitedhints" -> 3.0f
                                    else -> 1.0f
                                }
                                priceText = BaseBillingActivity.PriceHelper.formatPrice(
                                    productDetails.priceCurrencyCode,
                                    multiple * ((productDetails.priceAmountMicros ?: 0L) / 1000000L)
                                )
                            }
                            unlimitedOriginalPrice?.text = priceText
                            // If the formatted price comes back empty, the label falls back to the
                            // USD string.
                            if (TextUtils.isEmpty(priceText)) {
                                unlimitedOriginalPrice?.text =
                                    getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            }
                        }
                    }

                    "9.99usd_unlimitedhints" -> {
                        if (key == ProductCatalog.CatalogEntries.getUnlimitedHintsSku()) {
                            mHintsPlanUnlimitedPrice.text = productDetails.formattedPrice
                        }
                    }

                    "12.99usd_month" -> {
                        // The monthly original price is the store's formatted price followed
                        // directly by the monthly suffix string.
                        val formattedPrice = "%s%s".format(
                            productDetails.formattedPrice,
                            getString(R.string.monthly)
                        )
                        monthlyPlanOriginalPriceNormal?.text = formattedPrice
                        monthlyPlanOriginalPriceSelected?.text = formattedPrice
                    }

                    "4.99usd_week" -> {
                        // The weekly price is the store's formatted text, with no reformatting in
                        // either layout.
                        weekPlanPriceNormal?.text = productDetails.formattedPrice
                        weekPlanPriceSelected?.text = productDetails.formattedPrice
                    }

                    "9.99usd_month_discount" -> {
                        if (newStoreEnabled) {
                            // The price in major units is cut to two decimals when above 0.1; for
                            // example, 9990000 micros gives 9.99f, then 999, then 9.99. Values of
                            // 0.1 or less are kept as they are, and null micros become 0.
                            val monthlyPriceAmount = (productDetails.priceAmountMicros?.toFloat()
                                ?.div(1_000_000f) ?: 0f).let {
                                if (it > 0.1) (it * 100).toInt() / 100f else it
                            }
                            val formattedMonthlyPrice =
                                if (FeatureFlags.showPricePeriodSuffix()) {
                                    "%s%s%s".format(
                                        productDetails.priceCurrencyCode,
                                        monthlyPriceAmount,
                                        getString(R.string.monthly)
                                    )
                                } else {
                                    formatPrice(
                                        productDetails.priceCurrencyCode ?: "",
                                        monthlyPriceAmount
                                    )
                                }

                            tvMonthlyPlanPriceNormal.text = formattedMonthlyPrice
                            tvMonthlyPlanPriceSelected.text = formattedMonthlyPrice

                            // The per-day price divides the monthly price by 30 and rounds to two
                            // places in the default locale. For example, 9990000 micros gives
                            // 0.333, shown as "0.33", or "0,33" in locales that use a decimal
                            // comma. Without micros, the per-day labels are hidden.
                            if (productDetails.priceAmountMicros != null) {
                                monthlyPlanPriceNormalDay?.visibility = View.VISIBLE
                                monthlyPlanPriceSelectedDay?.visibility = View.VISIBLE

                                val dayPrice = String.format(
                                    Locale.getDefault(),
                                    "%.2f",
                                    productDetails.priceAmountMicros!! / 1_000_000.0 / 30.0
                                )

                                monthlyPlanPriceNormalDay?.text =
                                    resources.getString(R.string.one_day, productDetails.priceCurrencyCode + dayPrice)
                                monthlyPlanPriceSelectedDay?.text =
                                    resources.getString(R.string.one_day, productDetails.priceCurrencyCode + dayPrice)
                            } else {
                                monthlyPlanPriceNormalDay?.visibility = View.GONE
                                monthlyPlanPriceSelectedDay?.visibility = View.GONE
                            }

                            // The cached text is read later by updatePlanUi when the monthly plan
                            // is selected. The currency code is appended only if it is present.
                            monthlyPriceText =
                                buildString { productDetails.priceCurrencyCode?.let { append(it) }; append(monthlyPriceAmount) }


                            // The renewal text is rewritten right away only if the monthly
                            // discount plan is the current selection. Otherwise updatePlanUi uses
                            // the cached text when that plan is chosen.
                            if (FeatureFlags.isCompliantDescriptionEnabled() &&
                                mSelectedPlan.productId == "9.99usd_month_discount"
                            ) {
                                subscribeRenewalDescription?.apply {
                                    text = getString(
                                        R.string.subscription_monthly_price_description_compliant,
                                        monthlyPriceText
                                    )
                                }
                            }
                        } else {
                            // The old layout shows the store's formatted price as it is.
                            tvMonthlyPlanPriceNormal.text = productDetails.formattedPrice
                            tvMonthlyPlanPriceSelected.text = productDetails.formattedPrice
                        }
                    }

                    "89.99usd_year" -> {
                        // One original yearly price feeds both the regular and the Halloween
                        // yearly cards.
                        val priceText = "%s%s".format(
                            productDetails.formattedPrice,
                            getString(R.string.yearly)
                        )
                        yearPlanOriginalPriceNormal?.text = priceText
                        yearPlanOriginalPriceSelected?.text = priceText
                        halloweenYearOriginalPriceNormal?.text = priceText
                        halloweenYearOriginalPriceSelected?.text = priceText
                    }

                    "39.99usd_year_xmas" -> {
                        halloweenYearPriceNormal?.text = productDetails.formattedPrice
                        halloweenYearPriceSelected?.text = productDetails.formattedPrice

                        // Only during the interval does this product's price replace the
                        // description, matching the Halloween card that is shown then.
                        if (isHalloweenInterval) {
                            subscribeDescription?.text =
                                getString(getPriceStringRes(), productDetails.formattedPrice)
                        }
                    }

                    "59.99usd_year_discount" -> {
                        if (newStoreEnabled) {
                            // Uses the same two-decimal truncation as the monthly branch. For
                            // example, 59990000 micros gives 59.99.
                            val yearlyPriceAmount = (productDetails.priceAmountMicros?.toFloat()
                                ?.div(1_000_000f) ?: 0f).let {
                                if (it > 0.1) (it * 100).toInt() / 100f else it
                            }

                            val formattedYearlyPrice =
                                if (FeatureFlags.showPricePeriodSuffix()) {
                                    "%s%s%s".format(
                                        productDetails.priceCurrencyCode,
                                        yearlyPriceAmount,
                                        getString(R.string.yearly)
                                    )
                                } else {
                                    formatPrice(
                                        productDetails.priceCurrencyCode ?: "",
                                        yearlyPriceAmount
                                    )
                                }

                            yearPlanPriceNormal?.text = formattedYearlyPrice
                            yearPlanPriceSelected?.text = formattedYearlyPrice

                            // This string divides the micros as longs, so the fraction is dropped.
                            // For example, 59990000 micros gives "USD59" followed by the yearly
                            // suffix, while the card label shows 59.99.
                            val yearlyPriceString = "%s%s%s".format(
                                productDetails.priceCurrencyCode,
                                productDetails.priceAmountMicros?.div(1_000_000L),
                                getString(R.string.yearly)
                            )

                            subscribeDescription?.text =
                                getString(getPriceStringRes(), yearlyPriceString)

                            // The per-day price is the yearly price divided by 365. For example,
                            // 59990000 micros gives about 0.164, shown as "0.16".
                            if (productDetails.priceAmountMicros != null) {
                                yearPlanPriceNormalDay?.visibility = View.VISIBLE
                                yearPlanPriceSelectedDay?.visibility = View.VISIBLE

                                val dayPrice = String.format(
                                    Locale.getDefault(),
                                    "%.2f",
                                    productDetails.priceAmountMicros!! / 1_000_000.0 / 365.0
                                )

                                yearPlanPriceNormalDay?.text =
                                    resources.getString(R.string.one_day, productDetails.priceCurrencyCode + dayPrice)
                                yearPlanPriceSelectedDay?.text =
                                    resources.getString(R.string.one_day, productDetails.priceCurrencyCode + dayPrice)
                            } else {
                                yearPlanPriceNormalDay?.visibility = View.GONE
                                yearPlanPriceSelectedDay?.visibility = View.GONE
                            }

                            // When the quarterly flag is on, this product's price is stored as the
                            // quarterly text instead of the yearly text, matching what the yearly
                            // branch of updatePlanUi reads.
                            if (FeatureFlags.isQuarterlyPlanEnabled()) {
                                quarterlyPriceText =
                                    buildString { productDetails.priceCurrencyCode?.let { append(it) }; append(yearlyPriceAmount) }
                            } else {
                                yearlyPriceText =
                                    buildString { productDetails.priceCurrencyCode?.let { append(it) }; append(yearlyPriceAmount) }
                            }

                            // The renewal text is refreshed immediately only while the
                            // "59.99usd_year_discount" plan is selected.
                            if (FeatureFlags.isCompliantDescriptionEnabled() &&
                                mSelectedPlan.productId == "59.99usd_year_discount"
                            ) {
                                subscribeRenewalDescription?.apply {
                                    text = if (FeatureFlags.isQuarterlyPlanEnabled()) {
                                        getString(
                                            R.string.subscription_quarterly_description_compliant,
                                            quarterlyPriceText
                                        )
                                    } else {
                                        getString(
                                            R.string.subscription_yearly_description_compliant,
                                            yearlyPriceText
                                        )
                                    }
                                }
                            }
                        } else {
                            yearPlanPriceNormal?.text = productDetails.formattedPrice
                            yearPlanPriceSelected?.text = productDetails.formattedPrice

                            // During the Halloween interval, the description is left to the
                            // "39.99usd_year_xmas" branch.
                            if (!isHalloweenInterval) {
                                subscribeDescription?.text =
                                    getString(getPriceStringRes(), productDetails.formattedPrice)
                            }
                        }
                    }

                    "4.99usd_week_discount" -> {
                        // The weekly price gets the same truncation and prefix formatting, but
                        // only in the new layout. The old layout keeps its existing text for this
                        // product.
                        if (newStoreEnabled) {
                            val weeklyPriceAmount =
                                ((productDetails.priceAmountMicros?.toFloat()?.div(1_000_000f) ?: 0f)
                                    .let { if (it > 0.1) (it * 100).toInt() / 100f else it })

                            val formattedWeeklyPrice =
                                formatPrice(
                                    productDetails.priceCurrencyCode ?: "",
                                    weeklyPriceAmount
                                )

                            weekPlanPriceNormal?.text = formattedWeeklyPrice
                            weekPlanPriceSelected?.text = formattedWeeklyPrice
                        }
                    }

                    "1.99usd_12hints" -> {
                        // Skipped silently when the 12-hint row is absent.
                        hintPlan12Price?.text = productDetails.formattedPrice
                    }

                    "6.99_remove_ads" -> {
                        // The new layout shows the price on the remove-ad hint row. The old
                        // layout, with the flag on, shows it on removeAdsPlan: as the original
                        // price during the interval, and as the current price otherwise.
                        if (newStoreEnabled) {
                            removeAdsPrice?.text = productDetails.formattedPrice
                        } else if (FeatureFlags.isRemoveAdsEnabled()) {
                            if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                                removeAdsPlan?.setOriginalPrice(productDetails.formattedPrice)
                            } else {
                                removeAdsPlan?.setPrice(productDetails.formattedPrice)
                            }
                        }
                    }

                    "5.99usd_50hints" -> {
                        // The 50-hint row is required, so this write needs no null check.
                        mHintsPlan50Price.text = productDetails.formattedPrice
                    }

                    "5.99usd_removeads" -> {
                        // During the interval with the flag on, this product supplies the current
                        // remove-ads price, while "6.99_remove_ads" supplies the original price.
                        if (FeatureFlags.isRemoveAdsEnabled() && HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                            removeAdsPlan?.setPrice(productDetails.formattedPrice)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
