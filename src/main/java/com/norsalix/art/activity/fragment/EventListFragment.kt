/*
 * Runs the event tab: it inflates one of two layouts based on a remote-config flag, binds two
 * horizontal lists (card events and theme events) plus a recommend area to EventListViewModel
 * LiveData, and sends every tap through handleEventClick. That method may show a full-screen ad
 * first and then calls openEvent, which opens a dialog or an activity depending on the event. A
 * lock overlay, while visible, swallows touches and makes both click paths return early.
 * onCreateView must run before onViewCreated, because it sets newEventUiEnabled, which decides how
 * the views are wired. onStart starts the recommend auto-scroll timer and reloads events, and
 * onStop cancels the timer and logs the time spent on the page.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.BaseFragment
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.ClickRouter
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.CouponFloatTouchListener
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.EventClickListener2
import com.ixvonix.lib.EventItemsLoader
import com.ixvonix.lib.EventListLoadedCallback
import com.ixvonix.lib.EventListLoader
import com.ixvonix.lib.EventListViewModel
import com.ixvonix.lib.EventLockViewModel
import com.ixvonix.lib.EventListViewModelFactory
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FloatHolder
import com.ixvonix.lib.MoreClickListener
import com.ixvonix.lib.OffsetPageTransformer
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PrefsChangeListener
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PageSelectionListener
import com.ixvonix.lib.RecommendPageListener
import com.ixvonix.lib.RecommendPagerAdapter
import com.ixvonix.lib.SpacingItemDecoration
import com.ixvonix.lib.StateObserver
import com.ixvonix.lib.TickRunnable
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.Event
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EventListFragment : BaseFragment() {
    /**
     * Set only in onViewCreated, so scrollToTop checks isInitialized before using it.
     */
    lateinit var scrollView: ScrollView

    lateinit var cardEventContainer: ConstraintLayout
    lateinit var rvCardEventList: RecyclerView
    lateinit var clCardFirst: ConstraintLayout
    /**
     * Nullable and looked up without !!, so a layout without this icon simply gets no listener.
     */
    var cardEventMoreIcon: AppCompatImageView? = null

    lateinit var clThemeEventContainer: ConstraintLayout
    /**
     * Assigned only in the new UI when legacyRecommend is off; reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clRecommendEventContainer: View
    var recommendTitle: AppCompatTextView? = null
    var recommendTag: AppCompatImageView? = null
    lateinit var recommendPreview: AppCompatImageView
    lateinit var rvThemeEventList: RecyclerView
    lateinit var loadingView: LoadingView
    lateinit var eventLockView: View

    lateinit var tvCardEventMore: AppCompatTextView
    /**
     * Assigned only when the new UI and coupons are both enabled; floatAnimator reads it on first
     * access, so the animator must not be touched before then.
     */
    lateinit var buyCouponFloatButtonIV: AppCompatImageView
    /**
     * Resolved by resource name in the legacy recommend path; it stays null when the layout has no
     * such id, and every use is null-safe.
     */
    var recommendPager: ViewPager2? = null
    @JvmField
    var recommendAdapter: RecommendPagerAdapter? = null

    lateinit var cardAdapter: EventListAdapter
    lateinit var themeAdapter: SkinPreviewPage
    /**
     * Created in onViewCreated only when an activity is attached; onStart skips the reload while
     * it is null.
     */
    var eventViewModel: EventListViewModel? = null
    lateinit var billingViewModel: BillingViewModel
    val eventLockViewModel: EventLockViewModel by viewModels()
    /**
     * Read once when the fragment is constructed; onResume and onPause toggle its resumed flag,
     * and onDestroy releases it.
     */
    var adManager = AdSpaceRegistry.eventSpace.value
    /**
     * Set from remote config in onCreateView; it picks the layout, the wiring branch in
     * onViewCreated and the extra click analytics.
     */
    var newEventUiEnabled: Boolean = false
    @JvmField
    val lastEventList = ArrayList<EventItem>()

    /**
     * Registered in onViewCreated and unregistered in onDestroy.
     */
    val insetsListener = PrefsChangeListener(this, 3)

    override fun scrollToTop() {
        if (!::scrollView.isInitialized) {
            return
        }
        scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * The ad is shown only when ads are on, the source is one of four values, and the ad is loaded
     * and allowed to show. For example, a call from "widget" or "push" skips the ad and opens the
     * event directly. While the ad is up, the host's loading view is shown if the host is a
     * PaintingTaskListActivity. The event opens only from onAdClosed.
     */
    fun handleEventClick(eventItem: EventItem, from: String) {
        val activity = activity ?: return
        // While the lock overlay is shown, taps do nothing, not even the ad.
        if (eventLockView.visibility == View.VISIBLE) {
            return
        }
        val showPurchase = from == "banner" || from == "gif" || from == "event" || from == "guide"

        val isReady = AdsFlags.adsEnabled && showPurchase && adManager.isLoaded() && adManager.canShow(true)
        if (isReady) {
            if (activity is PaintingTaskListActivity) {
                activity.loadingView.visibility = View.VISIBLE
            }
            adManager.show(activity, object : AdManager.AdEventListener() {
                override fun onAdClosed() {
                    if (activity is PaintingTaskListActivity) {
                        activity.loadingView.visibility = View.GONE
                    }
                    openEvent(eventItem, from)
                }
            })
        } else {
            openEvent(eventItem, from)
        }
    }

    /**
     * Four specific events open as dialog fragments on childFragmentManager under fixed tags. Any
     * other event is routed by its type string to an activity, and that activity always gets
     * "event" as its source, whatever from was. A type that matches none of the three branches
     * does nothing.
     */
    fun openEvent(eventItem: EventItem, from: String) {
        val activity = activity ?: return
        if (eventLockView.visibility == View.VISIBLE) {
            return
        }
        when (eventItem.getEvent()) {
            Event.PRINCESS_EVENT -> {
                val event =
                    PrincessEventFragment.Factory.newInstance(
                        eventItem,
                        from
                    )
                // An empty dismiss listener, so closing the dialog triggers nothing in this
                // fragment.
                event.dismissListener = BaseDialogFragment.DismissListener {}
                event.show(childFragmentManager, "princess_event")
            }
            Event.FURIOUS_RACING_EVENT -> {
                val event =
                    FuriousRacingEventFragment.Factory.newInstance(
                        eventItem,
                        from
                    )
                event.dismissListener = BaseDialogFragment.DismissListener {}
                event.show(childFragmentManager, "furious_racing_event")
            }
            Event.SWIM_EVENT -> {
                // Built directly rather than through a factory: it cannot be dismissed by back or
                // an outside tap, and only the source string reaches it, not the event item.
                val event = BikiniEventFragment().apply {
                    isCancelable = false
                    arguments = Bundle().apply {
                        putString("from", from)
                    }
                }
                event.dismissListener = BaseDialogFragment.DismissListener {}
                event.show(childFragmentManager, "swim_event")
            }
            Event.CONSTELLATIONS_2023 -> {
                val event =
                    ConstellationsFragment.Factory.newInstance(
                        eventItem,
                        from
                    )
                event.dismissListener = BaseDialogFragment.DismissListener {}
                event.show(childFragmentManager, "constellations")
            }
            else -> {
                // Type strings are compared with the enum's type values, so an unknown type falls
                // through silently.
                when (eventItem.type) {
                    EventType.CARD.type -> {
                        safeStartActivity(
                            this,
                            CardEventActivity.IntentFactory.createIntent(
                                activity,
                                eventItem,
                                "event"
                            )
                        )
                    }

                    EventType.PUZZLE.type -> {
                        safeStartActivity(
                            this,
                            PuzzleEventActivity.IntentFactory.createIntent(
                                activity,
                                eventItem,
                                "event"
                            )
                        )
                    }

                    EventType.BADGE.type -> {
                        safeStartActivity(
                            this,
                            BadgeEventActivity.Companion.createIntent(
                                activity,
                                eventItem,
                                "event"
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * Source precedence is key_from, then the static entryFrom, then "event". A targetValue
     * argument replaces the subpage key and forces "push". A non-zero widget_id turns the source
     * into "widget". For example, with targetValue set to some id and widget_id 5, the matching
     * item is opened with "widget".
     */
    fun openRequestedSubpage() {
        val activity = activity ?: return
        arguments?.run {
            var from = getString("key_from") ?: entryFrom ?: "event"
            var targetKey = getString("key_move_to_subpage_key")
            getString("targetValue")?.let {
                targetKey = it
                from = "push"
            }
            val targetID = getInt("widget_id", 0)
            // Both observers are bound to this fragment, not to its view, so they outlive view
            // recreation. Only the first list emission that contains the target id triggers a click.
            eventViewModel?.getEventItemList()?.observe(this@EventListFragment, Observer {
                // Both observers capture the same targetKey variable, so a match in either list
                // clears it for both, and later emissions cannot open the event again.
                for (item in it.data?.getAllEventList() ?: emptyList()) {
                    if (item.id == targetKey) {
                        targetKey = null
                        handleEventClick(item, if (targetID != 0) "widget" else from)
                    }
                }
            })
            eventViewModel?.getAllEvents()?.observe(this@EventListFragment, Observer {
                for (item in it.data?.eventItemList ?: emptyList()) {
                    if (item.id == targetKey) {
                        targetKey = null
                        handleEventClick(item, if (targetID != 0) "widget" else from)
                    }
                }
            })
            // The target keys are removed right after the observers are attached, so a later call
            // does not register a second redirect for the same request. The existing observers
            // hold the captured id until it is first matched.
            remove("key_move_to_subpage_key")
            remove("targetValue")
        }
    }

    /**
     * Scales each go button from 1 to 1.1 around its centre for 300 ms, reversing three times,
     * which gives four passes or 1.2 s. When the animation ends it restarts itself, so it loops
     * for as long as the feature flag stays on.
     */
    fun startGoAnimation() {
        if (!FeatureFlags.goButtonAnimation) {
            return
        }
        // 缩放动画
        val anim = ScaleAnimation(1f, 1.1f, 1f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        // 设置动画持续时间
        anim.duration = 300
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = 3
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // The restart is posted as a new coroutine rather than started directly inside the
                // end callback.
                MainScope().launch {
                    startGoAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        // The same Animation instance drives the go buttons in both containers, so they pulse in
        // step; a missing button is skipped through the safe call.
        val cardGoButton =
            clCardFirst.findViewById<View>(R.id.tv_go_button)
        cardGoButton?.startAnimation(anim)
        val themeGoButton =
            clThemeEventContainer.findViewById<View>(R.id.tv_go_button)
        themeGoButton?.startAnimation(anim)
    }

    fun showLoading() {
        loadingView.visibility = View.GONE
    }

    fun dismissLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Does nothing without an adapter, with an empty adapter, or while a timer already exists, so
     * repeated onStart calls never stack timers. The Timer thread fires every 3 s after a 3 s
     * delay and moves the page change onto the main thread through lifecycleScope. For example,
     * the pager shows item 1 at 3 s and item 2 at 6 s.
     */
    fun startRecommendTimer() {
        val adapter = recommendAdapter ?: return
        if (adapter.items.isEmpty()) return
        if (refreshTimer != null) {
            return
        }
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    recommendPager?.let {
                        it.currentItem = it.currentItem + 1
                    }
                }
            }
        }, 3000, 3000)
    }

    /**
     * Non-null only between startRecommendTimer and onStop.
     */
    var refreshTimer: Timer? = null
    var sessionCount = 0
    var floatY = 0f

    override fun onCreateView(
        inflate: LayoutInflater,
        parent: ViewGroup?,
        savedState: Bundle?
    ): View? {
        val firebase = FirebaseRemoteConfigManager.instance
        // The fallback is the value in the remote-config defaults map, cast to Boolean.
        val newEventUi = firebase.getBooleanValue("new_event_ui_enable", firebase.defaults["new_event_ui_enable"] as Boolean)
        newEventUiEnabled = newEventUi
        val layout = if (newEventUi) {
            R.layout.fragment_new_event
        } else R.layout.fragment_event
        return inflate.inflate(layout, parent, false)
    }

    /**
     * Clearing the static entryFrom means the next instance logs "tab" and opens subpages with
     * source "event" unless told otherwise.
     */
    override fun onDestroy() {
        super.onDestroy()
        entryFrom = null
        adManager.release()
        activity?.let {
            PreferenceUtils.unregisterPrefListener(it, insetsListener)
        }
    }

    override fun onPause() {
        super.onPause()
        adManager.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        adManager.isResumed = true
    }

    /**
     * Set in onStart and read in onStop to measure visible time.
     */
    var startTimeMillis: Long = 0

    override fun onStart() {
        super.onStart()
        // On the first start the adapter is usually still empty, so this returns early until the
        // pager has items.
        startRecommendTimer()
        startTimeMillis = System.currentTimeMillis()
        if (eventViewModel != null) {
            // Reload on every start, but only once the view model exists, which onViewCreated
            // ensures before the first onStart.
            EventListLoader.loadEventList(PaintingTaskManager.dailyCacheB.value)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling and dropping the reference lets the next onStart create a fresh timer,
        // because startRecommendTimer returns early while one exists.
        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null
        // Integer division truncates; for example, 61 999 ms is logged as "61".
        val totalSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
        EventLogger.logEvent(Bundle().apply {
            putString("total", totalSeconds.toString())
        }, "event_page_duration")
    }

    /**
     * The lint rule is suppressed because the touch listeners on the lock view and the coupon
     * button never call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        val activity = activity ?: return
        PreferenceUtils.registerPrefListener(activity, insetsListener)
        // The !! lookups require both layouts to define these ids; a missing one throws while the
        // view is being created.
        scrollView = view.findViewById(R.id.scroll_view)!!
        cardEventContainer = view.findViewById(R.id.cl_card_event_container)!!
        rvCardEventList = view.findViewById(R.id.rv_card_event_list)!!
        clCardFirst = view.findViewById(R.id.cl_card_event_first_container)!!
        cardEventMoreIcon = view.findViewById(R.id.iv_card_event_more)
        clThemeEventContainer = view.findViewById(R.id.cl_theme_event_container)!!
        rvThemeEventList = view.findViewById(R.id.rv_theme_event_list)!!
        loadingView = view.findViewById(R.id.loading)!!
        eventLockView = view.findViewById(R.id.event_lock_view)!!

        tvCardEventMore = view.findViewById(R.id.tv_more)!!

        // Must run after clCardFirst and clThemeEventContainer are assigned, because the animation
        // looks up go buttons inside them.
        startGoAnimation()
        tvCardEventMore.setOnClickListener(MoreClickListener(this, 0))

        // Card taps go through handleEventClick with source "event", then log the click. The extra
        // history event is logged only in the new UI.
        cardAdapter = EventListAdapter(activity).apply {
            onItemClickListener = object : EventListAdapter.OnItemClickListener {
                override fun onItemClick(item: EventItem) {
                    handleEventClick(item, "event")
                    if (this@EventListFragment.newEventUiEnabled) {
                        EventLogger.logEvent(Bundle().apply {
                            putString("eventName", item.id)
                        }, "EventPage_Historyevent_onClick")
                    }
                    EventLogger.logEvent(Bundle().apply {
                        putString("eventKey", item.id)
                        putString("type", "card")
                        putString("from", "history")
                    }, "EventPage_Event_onClick")
                }
            }
        }
        rvCardEventList.adapter = cardAdapter
        // A one-span grid with horizontal orientation behaves as a single horizontally scrolling
        // row.
        rvCardEventList.layoutManager =
            GridLayoutManager(activity, 1).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }

        cardEventMoreIcon?.setOnClickListener(MoreClickListener(this, 0))

        // The theme adapter gets the UI flag as well, so it can lay out items for either layout.
        themeAdapter = SkinPreviewPage(activity, newEventUiEnabled).apply {
            listener = object : SkinPreviewPage.OnEventItemClickListener {
                override fun onItemClick(item: EventItem) {
                    handleEventClick(item, "event")
                    if (this@EventListFragment.newEventUiEnabled) {
                        EventLogger.logEvent(Bundle().apply {
                            putString("eventName", item.id)
                        }, "EventPage_Historyevent_onClick")
                    }
                    EventLogger.logEvent(Bundle().apply {
                        putString("eventKey", item.id)
                        putString("type", "puzzle")
                        putString("from", "history")
                    }, "EventPage_Event_onClick")
                }
            }
        }
        rvThemeEventList.adapter = themeAdapter
        rvThemeEventList.layoutManager =
            GridLayoutManager(activity, 1).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
        EventLogger.logEvent(Bundle().apply {
            // The static entryFrom reports where the tab was opened from, and falls back to "tab".
            putString("from", entryFrom ?: "tab")
        }, "TabEventPage_onCreate")
        if (newEventUiEnabled) {
            this.activity?.let { parentActivity ->
                eventViewModel = ViewModelProvider(
                    this,
                    EventListViewModelFactory(parentActivity.application)
                ).get(EventListViewModel::class.java)
                view.findViewById<View>(R.id.iv_puzzle_event_more)!!
                    .setOnClickListener(CloseClickListener(this, 24))
                view.findViewById<View>(R.id.tv_puzzle_more)!!
                    .setOnClickListener(MoreClickListener(this, 1))

                if (FeatureFlags.isCouponEnabled()) {
                    billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
                    buyCouponFloatButtonIV =
                        view.findViewById<AppCompatImageView>(R.id.iv_buy_coupon_float_button)!!
                    val downX = FloatHolder()
                    val downY = FloatHolder()
                    // Subscribed users never see the button, and the lazy animator is never
                    // created for them.
                    if (BillingViewModel.isSubscribed(parentActivity)) {
                        buyCouponFloatButtonIV.visibility = View.GONE
                    } else {
                        buyCouponFloatButtonIV.visibility = View.VISIBLE
                        // Calling this first creates floatAnimator, which reads
                        // buyCouponFloatButtonIV, assigned just above.
                        floatAnimator.start()
                        buyCouponFloatButtonIV.setOnTouchListener(
                            CouponFloatTouchListener(
                                this,
                                downX,
                                downY
                            )
                        )
                        buyCouponFloatButtonIV.setOnClickListener(ClickRouter(this, 28))
                    }
                }
                if (!FeatureFlags.legacyRecommend) {
                    clRecommendEventContainer = view.findViewById(R.id.cl_recommend_event_first_container)!!
                    recommendTitle = clRecommendEventContainer.findViewById(R.id.tv_title)
                    recommendTag =
                        clRecommendEventContainer.findViewById<AppCompatImageView>(R.id.iv_tag)
                    recommendPreview = clRecommendEventContainer.findViewById(R.id.iv_preview)!!
                    // Reads the current value of getAllEvents once; if no data has arrived yet,
                    // the coroutine returns and the recommend card keeps its layout defaults.
                    lifecycleScope.launch {
                        val item = eventViewModel?.getAllEvents()?.value?.data?.eventItemList?.firstOrNull() ?: return@launch
                        recommendTitle?.text = item.name
                        if (ContextUtils.isActivityAlive(parentActivity)) {
                            Glide.with(parentActivity).load(item.banner).into(recommendPreview)
                        }
                    }
                } else {
                    // getIdentifier returns 0 when the layout defines no such id, which leaves
                    // recommendPager null and skips the whole carousel setup.
                    val recommendViewIdentifier =
                        parentActivity.resources.getIdentifier("view_recommend", "id", parentActivity.packageName)
                    if (recommendViewIdentifier != 0) {
                        recommendPager =
                            view.findViewById<ViewPager2>(recommendViewIdentifier)
                    }
                    if (FeatureFlags.legacyRecommend && recommendPager != null) {
                        val inner = RecommendPageListener(this)
                        recommendAdapter = RecommendPagerAdapter(parentActivity, inner)
                        recommendPager?.adapter = recommendAdapter
                        recommendPager?.setClipToPadding(false)
                        // The offset is 80 dp plus 20 dp in pixels; at density 2 that is 200 px,
                        // passed to the transformer.
                        val itemWidth = DensityUtils.dpToPx(80F) + DensityUtils.dpToPx(20F)
                        val transformer = OffsetPageTransformer(itemWidth)
                        // Keeping three pages off screen on each side lets neighbouring pages stay
                        // drawn while the transformer shifts them.
                        recommendPager?.offscreenPageLimit = 3
                        recommendPager?.setPageTransformer(transformer)
                        // 20 dp rounded to whole pixels; at density 2.625 that is 52.5, which
                        // rounds to 53.
                        val decoration = SpacingItemDecoration(DensityUtils.dpToPx(20f).roundToInt())
                        recommendPager?.addItemDecoration(decoration)
                        // Both observers below share this list, and both are tied to the view
                        // lifecycle, so they are removed when the view is destroyed.
                        val events = ArrayList<EventItem>()
                        eventViewModel?.getAllEvents()?.observe(
                            viewLifecycleOwner,
                            FunctionObserver(EventItemsLoader(events, this))
                        )
                        eventViewModel?.getAllEvents()?.observe(
                            viewLifecycleOwner,
                            FunctionObserver(EventListLoadedCallback(events, this))
                        )
                        recommendPager?.registerOnPageChangeCallback(PageSelectionListener(this))
                    }
                }
                // Tied to viewLifecycleOwner, so a recreated view registers a fresh observer
                // without leaving the old one active.
                eventViewModel?.getEventItemList()?.observe(
                    viewLifecycleOwner,
                    StateObserver(this, 10)
                )
            }
        } else {
            this.activity?.let { parentActivity ->
                eventViewModel = ViewModelProvider(
                    this,
                    EventListViewModelFactory(parentActivity.application)
                ).get(EventListViewModel::class.java)
                eventViewModel?.getEventItemList()?.observe(viewLifecycleOwner, StateObserver(this, 10))
            }
        }
        // Returning true consumes every touch, so nothing under the overlay can be reached while
        // it is visible.
        eventLockView.setOnTouchListener { _, _ ->
            true
        }

        // The lock state is read only when the view is created; it is not observed afterwards.
        eventLockView.visibility = if (eventLockViewModel.isLocked(activity)) View.VISIBLE else View.GONE
    }

    /**
     * Logs an "EventPage_Event_onCreate" event with source "recommend" for each given event whose
     * id is in the adapter's recommendIds. Without an adapter nothing is logged and the size
     * counts as 0. A tick is posted to the pager only when there are more than two items, so 3
     * items post it and 2 do not.
     */
    fun logRecommendEvents(events: List<EventItem>, isCard: Boolean) {
        recommendAdapter?.run {
            val recommendEvents = events.filter {
                recommendIds.contains(it.id)
            }
            for (item in recommendEvents) {
                EventLogger.logEvent(Bundle().apply {
                    putString("eventKey", item.id)
                    // 从事件或推荐位进入
                    putString("from", "recommend")
                    putString("type", if (isCard) "card" else "puzzle")
                }, "EventPage_Event_onCreate")
            }
        }
        if ((recommendAdapter?.items?.size ?: 0) > 2) {
            recommendPager?.post(TickRunnable(this, 13))
        }
    }

    /**
     * Compares ordered id lists only, so [a, b] against [b, a] counts as changed, while a renamed
     * event with the same id does not. An empty baseline always reports a change. The method does
     * not update lastEventList.
     */
    fun isEventListChanged(listForLog: List<EventItem>): Boolean {
        return if (!lastEventList.isEmpty()) {
            listForLog.map { it.id } != lastEventList.map { it.id }
        } else true
    }

    /**
     * Fills the first card of the chosen section. The title is set only outside the legacy
     * recommend mode. Card events show "start–end" with every "current year/" prefix removed from
     * the end date, while theme events show only the start date. The label drawables differ per
     * section.
     */
    fun bindEventCard(eventItem: EventItem, isCard: Boolean) {
        val root = if (isCard) clCardFirst else clThemeEventContainer
        if (!FeatureFlags.legacyRecommend) {
            root.findViewById<AppCompatTextView>(R.id.tv_title)!!.text =
                eventItem.name ?: ""
        }
        val iv_preview = root.findViewById<AppCompatImageView>(R.id.iv_preview)!!
        val tv_duration_desc = root.findViewById<AppCompatTextView>(R.id.tv_duration)!!
        val iv_event_tag = root.findViewById<AppCompatImageView>(R.id.iv_event_tag)!!
        val cl_state_in_progress = root.findViewById<View>(R.id.cl_state_in_progress)!!
        root.setOnClickListener(EventClickListener2(this, eventItem, if (isCard) "card" else "puzzle"))
        tv_duration_desc.text = if (isCard) {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            getString(
                R.string.string_dash_string,
                eventItem.getStartDate(),
                eventItem.getEndDate().replace("$year/", "")
            )
        } else {
            eventItem.getStartDate()
        }
        // Glide is started only when the context's activity is still alive.
        if (ContextUtils.isActivityAlive(iv_preview.context)) {
            Glide.with(iv_preview.context).load(eventItem.banner).into(iv_preview)
        }
        if (isCard) {
            iv_event_tag.setImageResource(R.drawable.bg_card_label)
            cl_state_in_progress.setBackgroundResource(R.drawable.bg_recommend_event_label)
        } else {
            iv_event_tag.setImageResource(R.drawable.bg_theme_label)
            cl_state_in_progress.setBackgroundResource(R.drawable.bg_first_theme_event_label)
        }
    }

    /**
     * Created on first access, which in the shown code happens only after the coupon button is
     * assigned. It moves the button from its current translationY to 50 px and back, taking 1.5 s
     * each way, without end.
     */
    val floatAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            buyCouponFloatButtonIV,
            "translationY",
            buyCouponFloatButtonIV.translationY,
            50f
        ).also {
            it.duration = 1500
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.REVERSE
        }
    }

    companion object {
        @JvmField
        val TAG: String = EventListFragment::class.java.simpleName
        @JvmField
        var entryFrom: String? = null
        @JvmField
        var savedTarget: String? = null

        /**
         * A null intent is ignored; otherwise the intent is passed to
         * BrandSafetyUtils.detectAdClick under the "bolts" label and then started from the
         * fragment.
         */
        @JvmStatic
        fun safeStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }
}
