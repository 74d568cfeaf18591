/*
 * Shows a store dialog with priced rows for diamond packs, coin packs, unlimited hints and a
 * premium entry, plus a row that offers diamonds for a rewarded ad. onCreate scopes
 * DiamondViewModel and HintRewardViewModel to the fragment, logs an open event tagged with the
 * caller's "extra_from" argument and preloads the hint ad space. onViewCreated fills the counts
 * from MerchandiseRepo and wires each row to a listener class that gets this fragment and an
 * integer code. It then observes three BillingViewModel streams with the activity as lifecycle
 * owner. notifySkuPurchased screens a request before passing it to BillingViewModel.purchase.
 * onDestroy removes the observers and releases the ad space.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ClickDispatcher2
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DispatchClickListener
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.DispatchObserver
import com.ixvonix.lib.FragmentClickListener
import com.ixvonix.lib.HeaderClickListener
import com.ixvonix.lib.MerchandiseRepo
import com.ixvonix.lib.NetworkUtils
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ProductCatalog
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.PurchaseClickListener
import com.ixvonix.lib.PurchaseClickListener2
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.StateObserver
import com.ixvonix.lib.StateObserver2
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.ViewModelFactory7
import com.ixvonix.lib.WindowUtils
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.DmfCantellBookTextView

class StoreDialogFragment : BaseDialogFragment() {

    /** The [Factory] members under the Companion name some Java callers use. */
    object Companion {
        @JvmStatic
        fun canShow(context: Context): Boolean = Factory.isIabDiamondAvailable(context)

        @JvmStatic
        fun newInstance(from: String) = Factory.newInstance(from)
    }

    companion object Factory {
        @JvmField
        val TAG: String = StoreDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(from: String) = StoreDialogFragment().also {
            // This is set on the instance before it is shown, so back presses and outside taps do
            // not dismiss it. The "extra_from" argument is read again in onCreate, only for the
            // open event.
            it.isCancelable = false
            it.arguments = Bundle().apply { putString("extra_from", from) }
        }

        @JvmStatic
        fun isIabDiamondAvailable(context: Context): Boolean = BooleanConstants.iabDiamond
    }

    /**
     * These public price views are assigned in onViewCreated. Each stays null before then, or when
     * the layout lacks its id.
     */
    @JvmField var price100DiamondsText: AppCompatTextView? = null
    @JvmField var price300DiamondsText: AppCompatTextView? = null
    @JvmField var price800DiamondsText: AppCompatTextView? = null
    @JvmField var unlimitedHintsContainer: ConstraintLayout? = null
    @JvmField var unlimitedHintsPriceText: AppCompatTextView? = null
    @JvmField var unlimitedHintsOriginPriceText: AppCompatTextView? = null
    @JvmField var diamonds600Hints20Container: ConstraintLayout? = null

    private var diamonds600Hints20DateText: AppCompatTextView? = null

    /**
     * This is assigned with !! in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consumeDiamondCountText: AppCompatTextView

    private var coins400Container: ConstraintLayout? = null
    @JvmField var coins400PriceText: AppCompatTextView? = null
    private var coins1000Container: ConstraintLayout? = null
    @JvmField var coins1000PriceText: AppCompatTextView? = null
    private var coins2000Container: ConstraintLayout? = null
    @JvmField var coins2000PriceText: AppCompatTextView? = null

    lateinit var storeViewModel: DiamondViewModel
    lateinit var mBillingViewModel: BillingViewModel
    /**
     * Becomes true just before the billing observers are registered in onViewCreated.
     */
    @JvmField var observing: Boolean = false
    private val handler: Handler = Handler()
    /**
     * Fixed when the fragment is constructed and used as the event prefix, giving
     * "CoinStore_onCreate" or "DiamondStore_onCreate".
     */
    @JvmField val storeName = if (NetworkUtils.isJigsawMode()) "CoinStore" else "DiamondStore"

    /**
     * Fetched once at construction. It is loaded in onCreate, flagged in onPause and onResume, and
     * released in onDestroy.
     */
    @JvmField val rewardedAdManager: AdLoader = AdSpaceRegistry.getHintSpace()
    private var isAdReady: Boolean = false
    lateinit var ivAdDiamondVideo: AppCompatImageView
    lateinit var pbAdLoading: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When detached, onCreate returns before styling or creating storeViewModel, and that
        // lateinit stays unassigned.
        val activity: Activity = activity ?: return
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
        val factory = DiamondViewModelFactory(activity.application)
        storeViewModel = ViewModelProvider(this, factory)[DiamondViewModel::class.java]
        val factory1 = ViewModelFactory7(activity.application)
        // Creates the HintRewardViewModel with this fragment as owner without keeping the reference.
        ViewModelProvider(this, factory1)[HintRewardViewModel::class.java]
        // A missing argument is logged as an empty "from" value.
        val from = arguments?.getString("extra_from") ?: ""
        val event = "${storeName}_onCreate"
        EventLogger.logEvent(BundleFactory.bundleOf("from", from), event)
        getActivity()?.let {
            // Preloads with a null listener, so nothing in this class reacts when loading
            // finishes.
            rewardedAdManager.load(it, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null container, as for a dialog, the two-argument inflate returns the new root
        // without attaching it.
        val view = inflater.inflate(if (NetworkUtils.isJigsawMode()) R.layout.dialog_promotion_store_jigsaw else
            R.layout.dialog_promotion_store, container)
        dialog?.window?.let { WindowUtils.setupDialogWindow(0, it, 1) }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observers were registered with the activity as lifecycle owner, so they would
        // outlive this fragment unless removed here. This step relies on onViewCreated having
        // assigned mBillingViewModel.
        mBillingViewModel.billingState.removeObserver(billingStateObserver)
        mBillingViewModel.purchaseResult.removeObserver(purchaseObserver)
        mBillingViewModel.unlimitedHintsPurchased.removeObserver(unlimitedHintsObserver)
        rewardedAdManager.release()
    }

    override fun onPause() {
        super.onPause()
        rewardedAdManager.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        rewardedAdManager.isResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        // Each click listener receives this fragment and an integer code, and the resulting action
        // is handled inside that listener class.
        view.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener(PurchaseClickListener(this, 0))

        view.findViewById<AppCompatTextView>(R.id.tv_ad_diamonds_count)?.let {
            // The ad-reward row shows a fixed count of 10 rather than a catalog value.
            it.text = getString(R.string.promotion_store_dialog_diamonds_count, 10)
        }

        view.findViewById<AppCompatTextView>(R.id.tv_100_diamonds_count)?.let {
            // When MerchandiseRepo has no entry for this id, item is null and null is passed as
            // the format argument.
            val item = MerchandiseRepo.findMerchandise("0.99usd_100diamonds")
            it.text = getString(R.string.promotion_store_dialog_diamonds_count, item?.count)
        }

        view.findViewById<AppCompatTextView>(R.id.tv_300_diamonds_count)?.let {
            val item = MerchandiseRepo.findMerchandise("1.99usd_300diamonds")
            it.text = getString(R.string.promotion_store_dialog_diamonds_count, item?.count)
        }

        view.findViewById<AppCompatTextView>(R.id.tv_800_diamonds_count)?.let {
            val item = MerchandiseRepo.findMerchandise("3.99usd_800diamonds")
            it.text = getString(R.string.promotion_store_dialog_diamonds_count, item?.count)
        }

        view.findViewById<ConstraintLayout>(R.id.cl_ad_diamond_container)?.setOnClickListener(FragmentClickListener(this, 0))
        // The layout must contain these two views, because a missing id throws at the !!.
        ivAdDiamondVideo = view.findViewById(R.id.iv_ad_diamonds_video)!!
        pbAdLoading = view.findViewById(R.id.pb_progress_bar)!!

        price100DiamondsText = view.findViewById(R.id.tv_100_diamonds_price)
        price100DiamondsText?.setOnClickListener(DispatchClickListener(this, 7))

        price300DiamondsText = view.findViewById(R.id.tv_300_diamonds_price)
        price300DiamondsText?.setOnClickListener(PurchaseClickListener(this, 1))

        price800DiamondsText = view.findViewById(R.id.tv_800_diamonds_price)
        price800DiamondsText?.setOnClickListener(PurchaseClickListener2(this, 1))

        view.findViewById<DmfCantellBookTextView>(R.id.tv_premium_title)?.text =
            getString(R.string.string_space_string, getString(R.string.app_name), getString(R.string.promotion_store_premium))
        view.findViewById<ConstraintLayout>(R.id.cl_premium)?.setOnClickListener(ClickDispatcher2(14, activity, this))

        unlimitedHintsContainer = view.findViewById(R.id.cl_unlimited_hints)
        view.findViewById<ConstraintLayout>(R.id.cl_unlimited_hints_price)?.setOnClickListener(FragmentClickListener(this, 1))
        unlimitedHintsPriceText = view.findViewById(R.id.tv_unlimited_hints_price)
        unlimitedHintsOriginPriceText = view.findViewById(R.id.tv_unlimited_hints_origin_price)
        // Strikes through the original unlimited-hints price shown beside the current one.
        unlimitedHintsOriginPriceText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        diamonds600Hints20Container = view.findViewById(R.id.cl_600_diamonds_20_hints)
        val activity1 = getActivity()
        if (activity1 != null && BooleanConstants.enable600Diamonds20Hints) {
            PreferenceUtils.getBoolean(activity1, "prefAlreadyBuy600Diamonds20Hints", false)
        }
        diamonds600Hints20Container?.visibility = View.GONE
        view.findViewById<ConstraintLayout>(R.id.cl_600_diamonds_20_hints_price)?.setOnClickListener(PurchaseClickListener(this, 2))
        diamonds600Hints20DateText = view.findViewById(R.id.tv_600_diamonds_20_hints_date)
        // Splits the remote end time on "-", taking month from the second part and day from the
        // third and ignoring any extra parts. With fewer than three parts the destructuring
        // throws, so month falls back to "11" and day keeps its preset "02".
        if (diamonds600Hints20Container?.visibility == View.VISIBLE) {
            val instance = FirebaseRemoteConfigManager.getInstance(context)
            val defaultEndDate: String = instance.defaults["halloween_activity_end_time"] as String
            // If no remote value is set, this uses the locally registered default for the same
            // key.
            val endDate = instance.getStringValue("halloween_activity_end_time", defaultEndDate)
            var month: String
            var day: String = "02"
            try {
                val (_, _month, _day) = endDate.split("-")
                month = _month
                day = _day
            } catch (ignore: Exception) {
                month = "11"
            }
            diamonds600Hints20DateText?.text = getString(R.string.sign_in_dialog_date, month, day)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_600_diamonds_20_hints_price)
        view.findViewById<AppCompatTextView>(R.id.tv_600_diamonds_20_hints_origin_price)?.paint?.flags =
            Paint.STRIKE_THRU_TEXT_FLAG

        consumeDiamondCountText = view.findViewById(R.id.tv_consume_diamond_count)!!

        coins400Container = view.findViewById(R.id.cl_400_coins)
        coins400PriceText = view.findViewById(R.id.tv_400_coins_price)

        coins1000Container = view.findViewById(R.id.cl_1000_coins)
        coins1000PriceText = view.findViewById(R.id.tv_1000_coins_price)

        coins2000Container = view.findViewById(R.id.cl_2000_coins)
        coins2000PriceText = view.findViewById(R.id.tv_2000_coins_price)
        coins400Container?.setOnClickListener(PurchaseClickListener2(this, 2))
        coins1000Container?.setOnClickListener(PurchaseClickListener2(this, 0))
        coins2000Container?.setOnClickListener(HeaderClickListener(this, 13))

        // Records that this promotion dialog has been shown, writing the flag on every view
        // creation.
        PreferenceUtils.putBoolean(activity, "prefUnlimitedHintsPromotionDialogShown", true)
        getActivity()?.also {
            observing = true
            // This view model is scoped to the activity, so anything else in that activity that
            // asks for BillingViewModel by class gets the same instance.
            mBillingViewModel = ViewModelProvider(it)[BillingViewModel::class.java]
            mBillingViewModel.billingState.observe(it, billingStateObserver)
            mBillingViewModel.purchaseResult.observe(it, purchaseObserver)
            mBillingViewModel.unlimitedHintsPurchased.observe(it, unlimitedHintsObserver)
        }
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")
    }

    /**
     * Property initializers run when the fragment is constructed. So this observer and the two
     * below already exist before onViewCreated registers them and onDestroy removes them.
     */
    private val billingStateObserver = StateObserver2(this, 11)

    fun notifySkuPurchased(purchase: PurchaseRequest) {
        // Both skuId and type must be non-empty, or nothing happens. A subscription SKU while
        // already subscribed, or an unlimited-hints SKU while already owned, shows a toast and
        // dismisses instead of buying. Any other SKU, or those two when not yet owned, goes to
        // BillingViewModel.purchase with type as the third argument.
        AppLog.debug(TAG, "notifySkuPurchased, purchase: $purchase")
        // When detached, the method returns without a toast or a purchase.
        val activity = activity ?: return
        if (!TextUtils.isEmpty(purchase.skuId) && !TextUtils.isEmpty(purchase.type)) {
            // These !! cannot fail, because TextUtils.isEmpty is true for null and both checks
            // above were false.
            val sku = purchase.skuId!!
            val packageName = purchase.type!!
            if (ProductCatalog.CatalogEntries.getSubscriptionSkus().contains(sku)) {
                if (mBillingViewModel.isSubscribed()) {
                    ToastHelper.makeText(activity, R.string.toast_message_already_subscribe, Toast.LENGTH_SHORT).show()
                    // dismissAllowingStateLoss does not throw if state has already been saved.
                    dismissAllowingStateLoss()
                    return
                }
            } else if (ProductCatalog.CatalogEntries.isUnlimitedHintsSku(sku)) {
                if (mBillingViewModel.hasUnlimitedHints()) {
                    ToastHelper.makeText(activity, R.string.toast_message_already_unlimited_hints, Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                    return
                }
            }
            mBillingViewModel.purchase(activity, sku, packageName)
        }
    }

    private val purchaseObserver = StateObserver(this, 12)

    private val unlimitedHintsObserver = DispatchObserver(this, 11)

    // Replaces the loading spinner with the video icon once an ad is available.
    fun showAdVideoReady() {
        // pbAdLoading and ivAdDiamondVideo are lateinit, so calling this before onViewCreated
        // throws.
        pbAdLoading.visibility = View.GONE
        ivAdDiamondVideo.visibility = View.VISIBLE
    }
}
