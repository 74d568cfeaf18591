/*
 * Runs an event store screen that shows prices for prop and hint products and for two subscription
 * plans, a running props count, and lock states on the product tiles. Prices arrive two ways: the
 * view model's billingState LiveData feeds the product tiles, while PriceUpdateListener, handed to
 * the base class through getDataListener, fills the weekly and monthly price labels. The props
 * count and the prop locks are read from shared preferences, and a preference listener registered
 * in onCreate and removed in onDestroy re-runs updatePropsCount. loadData must have run before
 * updatePropsCount or updateLockState, because it assigns billingViewModel and the view fields
 * they use.
 */
package com.norsalix.art.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.SkuInfo
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.view.EventStorePropsView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventStoreActivity : BaseBillingActivity() {
    var selectedSku: String = ""
    val priceListener = PriceUpdateListener()
    /**
     * Ignores which preference changed and simply re-reads and redraws the props count.
     */
    val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> updatePropsCount() }
    /**
     * Assigned in loadData, and the selection methods use these directly, so those methods must
     * not run before loadData.
     */
    lateinit var weeklyView: View
    lateinit var monthlyView: View
    /**
     * Each plan has a normal and a selected layout, each with its own price label, and both labels
     * get the same price so switching selection shows the same value.
     */
    var weeklyNormalPrice: AppCompatTextView? = null
    var weeklySelectedPrice: AppCompatTextView? = null
    var monthlyNormalPrice: AppCompatTextView? = null
    var monthlySelectedPrice: AppCompatTextView? = null
    var subscribeButton: AppCompatTextView? = null
    var weeklySelectedBackground: View? = null
    var monthlySelectedBackground: View? = null
    var weeklyNormalBackground: View? = null
    var monthlyNormalBackground: View? = null
    var hints50View: EventStorePropsView? = null
    var propsUnlimitedView: EventStorePropsView? = null
    var hintsUnlimitedView: EventStorePropsView? = null
    var props2000View: EventStorePropsView? = null
    var props5000View: EventStorePropsView? = null
    var props50000View: EventStorePropsView? = null
    lateinit var billingViewModel: BillingViewModel
    var propsCountView: AppCompatTextView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so the listener lives only as long as this
        // activity.
        PreferenceUtils.registerPrefListener(this, prefsListener)
    }

    public override fun onDestroy() {
        super.onDestroy()
        PreferenceUtils.unregisterPrefListener(this, prefsListener)
    }

    override fun getFromSource(): String? {
        return null
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun getDataListener(): BaseBillingActivity.DataListener {
        return priceListener
    }

    override fun onHintsGranted(addHints: Int) {}

    override fun loadData() {
        setContentView(R.layout.activity_event_store)

        this.billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // Marks the promotion as shown each time this screen loads its data.
        PreferenceUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)

        // The weekly and monthly containers share child ids such as tv_price_normal, so these
        // lookups are scoped to each container rather than to the whole activity.
        this.weeklyView = findViewById(R.id.view_subscribe_weekly)!!
        this.weeklyNormalBackground = weeklyView.findViewById(R.id.cl_week_normal)
        this.weeklySelectedBackground = weeklyView.findViewById(R.id.cl_week_selected)
        this.weeklyNormalPrice = weeklyView.findViewById(R.id.tv_price_normal)
        this.weeklySelectedPrice = weeklyView.findViewById(R.id.tv_price_selected)
        this.monthlyView = findViewById(R.id.view_subscribe_monthly)!!
        this.monthlyNormalBackground = monthlyView.findViewById(R.id.cl_month_normal)
        this.monthlySelectedBackground = monthlyView.findViewById(R.id.cl_month_selected)
        this.monthlyNormalPrice = monthlyView.findViewById(R.id.tv_price_normal)
        this.monthlySelectedPrice = monthlyView.findViewById(R.id.tv_price_selected)
        this.props2000View = findViewById(R.id.tv_props_2000)
        this.props5000View = findViewById(R.id.tv_props_5000)
        this.props50000View = findViewById(R.id.tv_props_50000)
        this.propsUnlimitedView = findViewById(R.id.tv_props_unlimited)
        this.hints50View = findViewById(R.id.tv_hints_50)
        this.hintsUnlimitedView = findViewById(R.id.tv_hint_unlimited)
        this.propsCountView = findViewById(R.id.tv_props_count)
        this.subscribeButton = findViewById(R.id.tv_subscribe)
        // billingState is cast to a SKU-to-SkuInfo map. Keys not matched below are skipped, and a
        // null formattedPrice shows as empty text.
        billingViewModel.billingState.observe(this, Observer<Any> { map ->
            val listOfPrice = map as HashMap<String, SkuInfo>
            for ((key, _price) in listOfPrice) {
                val priceStr = _price.formattedPrice ?: ""
                when (key) {
                    "0.99_2000cardprops" -> props2000View?.setPrice(priceStr)
                    "1.99_5000cardprops" -> props5000View?.setPrice(priceStr)
                    "6.99_50000cardprops" -> props50000View?.setPrice(priceStr)
                    "9.99_unlimitedcardprops" -> propsUnlimitedView?.setPrice(priceStr)
                    "3.99_50hints" -> hints50View?.setPrice(priceStr)
                    "9.99usd_unlimitedhints" -> hintsUnlimitedView?.setPrice(priceStr)
                }
            }
        })
        updatePropsCount()
        findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener { finish() }
        weeklyView.setOnClickListener { setWeeklySelected(true) }
        monthlyView.setOnClickListener { setMonthlySelected(true) }
        props2000View?.setOnClickListener { }
        props5000View?.setOnClickListener { }
        props50000View?.setOnClickListener { }
        propsUnlimitedView?.setOnClickListener { }
        hints50View?.setOnClickListener { }
        // This tile's callback launches its lock update on Dispatchers.Main, so the view changes
        // on the UI thread whatever thread calls back.
        bindPurchaseButton(hintsUnlimitedView, "9.99usd_unlimitedhints", "inapp") { isPurchased: Boolean ->
            billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                hintsUnlimitedView?.setLock(isPurchased)
            }
        }
        subscribeButton?.setOnClickListener { }
        // Only a true value changes anything: false or null leaves every tile as it is, so this
        // observer locks tiles but never unlocks them.
        billingViewModel.unlimitedHintsPurchased.observe(this, Observer<Boolean?> { isUnlimited ->
            billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                if (isUnlimited == true) {
                    propsUnlimitedView?.setLock(true)
                    props2000View?.setLock(true)
                    props5000View?.setLock(true)
                    props50000View?.setLock(true)
                    hintsUnlimitedView?.setLock(true)
                    hints50View?.setLock(true)
                }
            }
        })
        // Reads the unlimited-props flag synchronously on the calling thread.
        updateLockState()
        findViewById<AppCompatTextView>(R.id.tv_terms_of_service)?.setOnClickListener { }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy)?.setOnClickListener { }
        // Selects the monthly plan by default through the click listener set above, so this call
        // must stay after that listener is attached.
        monthlyView.performClick()
    }

    /**
     * Selecting one plan calls the other plan's setter with false, which only flips visibility, so
     * the mutual calls stop after one step. For example, setWeeklySelected(true) shows the weekly
     * selected layout, and then setMonthlySelected(false) shows the monthly normal layout.
     */
    fun setWeeklySelected(selected: Boolean) {
        if (selected) {
            weeklySelectedBackground?.visibility = View.VISIBLE
            weeklyNormalBackground?.visibility = View.GONE
            monthlyView.isSelected = false
            setMonthlySelected(false)
        } else {
            weeklySelectedBackground?.visibility = View.GONE
            weeklyNormalBackground?.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors setWeeklySelected with the roles swapped.
     */
    fun setMonthlySelected(selected: Boolean) {
        if (selected) {
            monthlySelectedBackground?.visibility = View.VISIBLE
            monthlyNormalBackground?.visibility = View.GONE
            weeklyView.isSelected = false
            setWeeklySelected(false)
        } else {
            monthlySelectedBackground?.visibility = View.GONE
            monthlyNormalBackground?.visibility = View.VISIBLE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Forwards every touch to DetectTouchUtils before normal dispatch, and the result of super
        // is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    // Reads the props count on the IO dispatcher and shows it on the main thread
    fun updatePropsCount() {
        // Runs in the view model's scope, so the job is tied to the view model's lifetime rather
        // than to this activity's.
        billingViewModel.viewModelScope.launch(Dispatchers.IO) {
            // The unlimited flag takes precedence over the stored count: when it is true, ∞ is
            // shown and the count is never read.
            if (PreferenceUtils.getBoolean(this@EventStoreActivity, "prefIsUnlimitedPropsCount", false)) {
                withContext(Dispatchers.Main) {
                    propsCountView?.text = "∞"
                }
            } else {
                // The stored count is shown as plain decimal text, so 2500 becomes "2500".
                val ppc = PreferenceUtils.getInt(this@EventStoreActivity, 0, "prefEventsPropsCount")
                withContext(Dispatchers.Main) {
                    propsCountView!!.text = "$ppc"
                }
            }
        }
    }

    /**
     * Locks the four props tiles when the unlimited-props flag is set and unlocks them otherwise.
     * The two hint tiles are not touched here.
     */
    fun updateLockState() {
        val isUnlimitedProps = PreferenceUtils.getBoolean(this, "prefIsUnlimitedPropsCount", false)
        props2000View?.setLock(isUnlimitedProps)
        props5000View?.setLock(isUnlimitedProps)
        props50000View?.setLock(isUnlimitedProps)
        propsUnlimitedView?.setLock(isUnlimitedProps)
    }

    /**
     * Receives SKU details through the base class and fills only the two subscription price
     * labels. Any other SKU falls through the when without effect.
     */
    inner class PriceUpdateListener : BaseBillingActivity.DataListener {
        override fun onSkuDetailsLoaded(map: HashMap<String, SkuInfo>) {
            for ((sku, priceDetails) in map) {
                val price = priceDetails.formattedPrice ?: ""
                when (sku) {
                    "6.99_weekly_subscribe" -> {
                        weeklyNormalPrice?.text = price
                        weeklySelectedPrice?.text = price
                    }
                    "9.99usd_month_discount" -> {
                        monthlyNormalPrice?.text = price
                        monthlySelectedPrice?.text = price
                    }
                }
            }
        }
    }

    /**
     * After a successful purchase, it stores the unlimited-props flag, refreshes the tile locks on
     * the main thread and then refreshes the count. A false result does nothing.
     */
    class UnlimitedPropsEnabler(val activity: EventStoreActivity) : (Boolean) -> Unit {
        override fun invoke(isPurchased: Boolean) {
            if (isPurchased) {
                PreferenceUtils.putBoolean(activity, "prefIsUnlimitedPropsCount", true)
                activity.billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                    activity.updateLockState()
                }
                activity.updatePropsCount()
            }
        }
    }

    /**
     * Refreshes the displayed count only when the purchase succeeded, and behaves the same as
     * PropsCountRefreshListener.
     */
    class PropsCountRefresher(val activity: EventStoreActivity) : (Boolean) -> Unit {
        override fun invoke(isPurchased: Boolean) {
            if (isPurchased) {
                activity.updatePropsCount()
            }
        }
    }

    class PropsCountRefreshListener(val activity: EventStoreActivity) : (Boolean) -> Unit {
        override fun invoke(isPurchased: Boolean) {
            if (isPurchased) {
                activity.updatePropsCount()
            }
        }
    }
}
