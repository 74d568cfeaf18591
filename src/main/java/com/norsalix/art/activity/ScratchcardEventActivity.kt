/*
 * Runs a scratch-card event screen. It binds the views, sends scratch-area and card-grid events to
 * the reward handlers, and keeps the grid, buttons and dialogs in step with the shared state in
 * ScratchcardInfo. Most reward claims first pass through an interstitial or rewarded ad when ads
 * are enabled. Then showReward displays an overlay and refreshCards re-reads the reward list.
 * onCreate must run first, because it assigns every lateinit field that refreshCards, onResume and
 * the handlers use. Ad presenters are switched active in onResume and onPause and released in
 * onDestroy.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.AdPresenter
import com.ixvonix.lib.AdPresenters
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.TaskListPage
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.ScratchcardInfo
import com.norsalix.art.model.ScratchcardReward
import com.norsalix.art.view.ScratchcardScratchAreaView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScratchcardEventActivity : BaseActivity() {
    companion object {
        const val NO_INDEX = 0

        /**
         * Runs action at once when ads are off. Otherwise it shows the loading view, plays the
         * interstitial, and from the presenter's callback hides the loader and then runs action,
         * so the action waits for the ad flow.
         */
        @JvmStatic
        fun runAfterAd(activity: ScratchcardEventActivity, action: () -> Unit) {
            if (!AdsFlags.adsEnabled) {
                action.invoke()
            } else {
                activity.loadingView.visibility = View.VISIBLE
                activity.interstitialAds.show(activity) {
                    activity.hideLoading()
                    action.invoke()
                }
            }
        }

        /**
         * Shows the reward overlay with an image chosen by rewardType: 0 and 1 give hint images
         * and 2 gives the ad-ticket image. Any other type hides the overlay again. It then
         * refreshes the card grid with no reward passed through.
         */
        @JvmStatic
        fun showReward(activity: ScratchcardEventActivity, reward: ScratchcardReward) {
            activity.vReward.visibility = View.VISIBLE
            // Swallow touches so the content behind the overlay stays inactive
            activity.vReward.setOnTouchListener { _, _ -> true }
            activity.ivReward.setImageResource(when (reward.rewardType) {
                0 -> R.drawable.img_scratch_cards_reward_hint_1
                1 -> R.drawable.img_scratch_cards_reward_hint_2
                2 -> R.drawable.img_scratch_cards_reward_ad_ticket
                else -> {
                    activity.vReward.visibility = View.GONE
                    0
                }
            })
            // The refresh is launched in lifecycleScope, so it is cancelled if the activity is
            // destroyed first. It switches to Main because refreshCards touches views.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    activity.refreshCards(null)
                }
            }
        }

        /**
         * A null intent is ignored. Otherwise the intent is first handed to the ad-click detection
         * helper and then started from context.
         */
        @JvmStatic
        fun startActivityWithAdCheck(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    lateinit var scrollView: NestedScrollView

    lateinit var vClose: View

    lateinit var testRewardView: View
    lateinit var vRuleEntrance: View
    lateinit var vRule: View
    lateinit var vRuleClose: View
    lateinit var scratchAreaView: ScratchcardScratchAreaView
    lateinit var vGetMore: View
    lateinit var vNext: View
    lateinit var tvYourCards: AppCompatTextView
    lateinit var vReward: View
    lateinit var ivReward: AppCompatImageView
    lateinit var vCongratulationDescription: View
    lateinit var vCongratulation: View
    lateinit var vCongratulationClose: View
    lateinit var etCongratulationInput: AppCompatEditText
    lateinit var tvCongratulationButton: AppCompatTextView
    lateinit var rvCardList: RecyclerView

    /**
     * interstitialAds backs runAfterAd and rewardedAds backs the hint-reward flow. Both are marked
     * active or inactive in onResume and onPause and destroyed in onDestroy.
     */
    var interstitialAds: AdPresenter = AdPresenters.interstitial.value
    var rewardedAds: AdPresenter = AdPresenters.rewarded()

    lateinit var adapter: ScratchcardRewardAdapter

    lateinit var ivScrollToTop: AppCompatImageView

    /**
     * Made visible while an ad is showing. hideLoading clears it from the ad callbacks.
     */
    lateinit var loadingView: View

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Opens the task list on its EVENT page and tags the source as this event. CLEAR_TOP and
     * NEW_TASK bring an existing instance forward and clear the activities above it. The screen
     * then finishes itself, so returning from the task list does not land here.
     */
    fun openPaintingTaskList() {
        startActivityWithAdCheck(this, Intent(this, PaintingTaskListActivity::class.java)
                .putExtra("key_move_to_page", TaskListPage.EVENT.ordinal)
                .putExtra("key_from", "scratch_card_event")
                .putExtra("key_move_to_subpage_key", null as String?)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /**
     * Opens the congratulation dialog and swallows touches meant for the views behind it. If an
     * email was already submitted, the field is filled in and the input and button are locked
     * under the thank-you label. This matches the state that the submit handler leaves them in.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showCongratulationDialog() {
        vCongratulation.visibility = View.VISIBLE
        vCongratulation.setOnTouchListener { _, _ -> true }
        ScratchcardInfo.scratchcardSaveInfo.submittedEmail.let {
            if (!it.isBlank()) {
                etCongratulationInput.setText(it)
                etCongratulationInput.isEnabled = false
                tvCongratulationButton.isEnabled = false
                tvCongratulationButton.text = getString(R.string.thank_you)
            }
        }
        EventLogger.logEvent("HalloweenScratch_MerchDialog_show")
    }

    /**
     * fromButton only changes the logged "from" value. It is "button" when opened from the rules
     * icon and "guide" for the automatic first-visit display.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showRuleDialog(fromButton: Boolean) {
        vRule.visibility = View.VISIBLE
        vRule.setOnTouchListener { _, _ -> true }
        EventLogger.logEvent(bundleOf("from" to (if (fromButton) "button" else "guide")), "HalloweenScratch_Rule_show")
    }

    /**
     * Rebinds the adapter to the current reward list. The reward argument is passed through to the
     * adapter; it is null from every caller except the scratch handler, which passes the newly
     * revealed reward. When isRewarded100 holds, the congratulation entry point is shown and wired
     * to the dialog.
     */
    fun refreshCards(reward: ScratchcardReward?) {
        val rewardedList = ScratchcardInfo.rewardList
        adapter.refreshData(rewardedList, reward)
        if (ScratchcardInfo.isRewarded100) {
            vCongratulationDescription.visibility = View.VISIBLE
            vCongratulationDescription.setOnClickListener {
                showCongratulationDialog()
            }
            EventLogger.logEvent("HalloweenScratch_MerchEnter_show")
            // The flag is recorded before the dialog opens, so the automatic display happens once
            // even though refreshCards runs on every resume and every task-list update.
            if (!ScratchcardInfo.scratchcardSaveInfo.shownCongratulation) {
                ScratchcardInfo.recordShownCongratulation()
                showCongratulationDialog()
            }
        }
        // Next stays enabled only while some earned card is unscratched. For example,
        // rewardedCount 5 with scratchedCount 3 gives true, while 5 with 5 gives false.
        vNext.isEnabled = ScratchcardInfo.scratchcardSaveInfo.let { it.scratchedCount < it.rewardedCount }
        // The string resource is formatted with the reward count and parsed as HTML, so any markup
        // in it renders styled.
        tvYourCards.text = HtmlCompat.fromHtml(resources.getString(R.string.scratchcard_event_your_cards, rewardedList.size), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratchcard_event)

        scrollView = findViewById(R.id.scroll_view)

        vClose = findViewById(R.id.v_close)

        testRewardView = findViewById(R.id.v_test_reward)
        vRuleEntrance = findViewById(R.id.iv_rules)
        vRule = findViewById(R.id.cl_rules)
        vRuleClose = findViewById(R.id.tv_rule_ok_button)
        scratchAreaView = findViewById(R.id.scratchcard_area_view)
        vGetMore = findViewById(R.id.v_get_more)
        vNext = findViewById(R.id.v_next)
        tvYourCards = findViewById(R.id.tv_your_cards)
        vReward = findViewById(R.id.cl_reward)
        ivReward = findViewById(R.id.iv_reward)
        vCongratulationDescription = findViewById(R.id.iv_scratchcard_congratulation_description)
        vCongratulation = findViewById(R.id.cl_congratulation)
        vCongratulationClose = findViewById(R.id.iv_congratulation_close)
        etCongratulationInput = findViewById(R.id.et_congratulation_email)
        tvCongratulationButton = findViewById(R.id.tv_congratulation_submit_button)
        rvCardList = findViewById(R.id.rv_card_list)
        ivScrollToTop = findViewById(R.id.iv_scroll_to_top)
        loadingView = findViewById(R.id.loading)

        // The scroll-to-top button appears as soon as the content moves down at all and hides
        // again at scrollY 0.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            ivScrollToTop.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
        })
        vClose.setOnClickListener {
            finish()
        }
        vRuleEntrance.setOnClickListener {
            showRuleDialog(true)
        }
        vRuleClose.setOnClickListener {
            vRule.visibility = View.GONE
        }
        vCongratulationDescription.setOnClickListener {
            showCongratulationDialog()
        }
        vCongratulationClose.setOnClickListener {
            vCongratulation.visibility = View.GONE
        }
        // Blank or whitespace-only input is ignored. A non-blank email is stored through
        // ScratchcardInfo, and the controls are locked so the same dialog cannot submit again.
        tvCongratulationButton.setOnClickListener {
            val email = etCongratulationInput.text?.toString().orEmpty()
            if (email.isNotBlank()) {
                ScratchcardInfo.submitEmail(email)
                etCongratulationInput.isEnabled = false
                tvCongratulationButton.isEnabled = false
                tvCongratulationButton.text = getString(R.string.thank_you)
            }
        }
        vGetMore.setOnClickListener {
            openPaintingTaskList()
        }
        // Get More is enabled once from ScratchcardInfo.isEnable at creation and is not re-checked
        // on resume.
        vGetMore.isEnabled = ScratchcardInfo.isEnable
        vNext.setOnClickListener {
            scratchAreaView.move2Next()
        }
        ivScrollToTop.setOnClickListener {
            scrollView.smoothScrollTo(0, 0)
        }
        scratchAreaView.setListener(object : ScratchcardScratchAreaView.ScratchcardAreaListener {
            // Hint rewards use the rewarded ad instead of the interstitial, with the same loader
            // handling as runAfterAd. The click is logged right away, before the ad completes.
            override fun onHintRewardClick(reward: ScratchcardReward) {
                val action = { showReward(this@ScratchcardEventActivity, reward) }
                if (!AdsFlags.adsEnabled) {
                    action.invoke()
                } else {
                    loadingView.visibility = View.VISIBLE
                    rewardedAds.show(this@ScratchcardEventActivity) {
                        hideLoading()
                        action.invoke()
                    }
                }
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(reward.rewardType)), "HalloweenScratch_GetButton_onClick")
            }

            override fun onAdTicketClick(reward: ScratchcardReward) {
                runAfterAd(this@ScratchcardEventActivity) { showReward(this@ScratchcardEventActivity, reward) }
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(reward.rewardType)), "HalloweenScratch_GetButton_onClick")
            }

            override fun onThanksClick(reward: ScratchcardReward) {
                runAfterAd(this@ScratchcardEventActivity) { showReward(this@ScratchcardEventActivity, reward) }
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(reward.rewardType)), "HalloweenScratch_GetButton_onClick")
            }

            // scratch() yields the newly revealed reward, or null, in which case nothing happens.
            // On success the clicked card's index is mapped to the latest collecting card event,
            // if one exists. The mask is then redrawn for the new reward and the grid is refreshed
            // with it.
            override fun onPicRewardClick(reward: ScratchcardReward) {
                ScratchcardInfo.scratch()?.let { refreshedReward ->
                    CardEventInfo.lastCollectingEvent?.let { cardEventInfo ->
                        ScratchcardInfo.recordCardEventKeyMapping(reward.index, cardEventInfo.id)
                    }
                    scratchAreaView.displayMask(refreshedReward)
                    refreshCards(refreshedReward)
                    EventLogger.logEvent("HalloweenScratch_ScratchButton_onClick")
                    EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(refreshedReward.rewardType)), "HalloweenScratch_ScratchReward_show")
                }
            }

            override fun onCardEventRewardClick(reward: ScratchcardReward) {
                runAfterAd(this@ScratchcardEventActivity) { showReward(this@ScratchcardEventActivity, reward) }
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(reward.rewardType)), "HalloweenScratch_GetButton_onClick")
            }

            override fun onDiscountRewardClick(reward: ScratchcardReward) {
                // ViewModelProvider scoped to this activity returns the same BillingViewModel on
                // each click. Subscribed users only get a toast.
                val billingViewModel = ViewModelProvider(this@ScratchcardEventActivity).get(BillingViewModel::class.java)
                if (billingViewModel.isSubscribed()) {
                    ToastHelper.makeText(this@ScratchcardEventActivity, R.string.toast_message_already_subscribe, Toast.LENGTH_SHORT).show()
                } else {
                    // The reward overlay is shown whenever purchaseResult emits. This observer is
                    // registered before the purchase starts.
                    billingViewModel.purchaseResult.observe(this@ScratchcardEventActivity) {
                        showReward(this@ScratchcardEventActivity, reward)
                    }
                    // Types 8, 9 and 10 map to the year, month and week discount subscription
                    // SKUs. Any other type starts no purchase.
                    val sku = when (reward.rewardType) {
                        8 -> "8.99usd_year_discount"
                        9 -> "3.99usd_month_discount"
                        10 -> "1.99usd_week_discount"
                        else -> null
                    }
                    if (sku != null) {
                        billingViewModel.purchase(this@ScratchcardEventActivity, sku, "subs")
                    }
                }
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(reward.rewardType)), "HalloweenScratch_GetButton_onClick")
            }

            // Sends the user to the event task list, which finishes this screen. The log always
            // reports type 3, whatever card is involved.
            override fun onScratchStart() {
                openPaintingTaskList()
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(3)), "HalloweenScratch_GetButton_onClick")
            }

            override fun onStoryRewardClick(reward: ScratchcardReward) {
                runAfterAd(this@ScratchcardEventActivity) { showReward(this@ScratchcardEventActivity, reward) }
                EventLogger.logEvent(bundleOf("type" to ScratchcardReward.getTypeForEventReport(reward.rewardType)), "HalloweenScratch_GetButton_onClick")
            }
        })
        adapter = ScratchcardRewardAdapter(this)
        adapter.listener = object : ScratchcardRewardAdapter.Listener {
            // Tapping or selecting a card redraws the mask only when no scratch is in progress, so
            // an active scratch is never replaced.
            override fun onItemClick(reward: ScratchcardReward) {
                if (!scratchAreaView.scratching) {
                    scratchAreaView.displayMask(reward)
                }
            }

            override fun onItemSelected(reward: ScratchcardReward) {
                if (!scratchAreaView.scratching) {
                    scratchAreaView.displayMask(reward)
                }
            }

        }
        rvCardList.adapter = adapter
        // Cards are laid out in a vertical grid of three columns.
        rvCardList.layoutManager = GridLayoutManager(this, 3).apply {
            orientation = GridLayoutManager.VERTICAL
        }

        // The rules dialog opens automatically only once. The flag is recorded first, so later
        // launches skip it.
        if (!ScratchcardInfo.scratchcardSaveInfo.shownRule) {
            ScratchcardInfo.recordShownRule()
            showRuleDialog(false)
        }

        // The task list is observed for the activity's lifetime. Each successful result with data
        // pushes a snapshot into ScratchcardInfo and refreshes the cards. Failed results and null
        // data are ignored.
        ViewModelProvider(this, TaskListViewModelFactory(application, "MGrfhk5e8e")).get(TaskListViewModel::class.java)
                .getTaskList()
                .observe(this) { resource ->
                    if (resource.isSuccess()) {
                        resource.data?.let {
                            ScratchcardInfo.updateTaskList(it.snapshot())
                            refreshCards(null)
                        }
                    }
                }

        EventLogger.logEvent("HalloweenScratchevent_show")
    }

    /**
     * Releases both ad presenters when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        interstitialAds.destroy()
        rewardedAds.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Presenters are marked inactive while the screen is paused and active again in onResume.
        interstitialAds.isActive = false
        rewardedAds.isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the shared state on every resume. If selectedIndex falls within rewardList, it
        // redraws the mask for that card, and otherwise leaves the scratch area as it is.
        refreshCards(null)
        adapter.rewardList.getOrNull(adapter.selectedIndex)?.let {
            scratchAreaView.displayMask(it)
        }
        interstitialAds.isActive = true
        rewardedAds.isActive = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch is reported to the ad touch-detection helper before normal dispatch. The
        // dispatch result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }
}
