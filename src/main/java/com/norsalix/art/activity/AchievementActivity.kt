/*
 * Shows the achievements as a one-column list and turns taps on them into hint, diamond or
 * ad-ticket rewards. onCreate wires the adapter's listener, then observes view models for the
 * list, the settings flags, the hint count, the diamond count and billing events. Each observer
 * writes into the adapter and then re-binds item DEFAULT_INDEX or the whole list. Reward taps go
 * to the hint or diamond view model and start one of two on-screen animations, or they open a
 * reward dialog. A purchase result makes the next onStart reload the list, while a successful
 * purchase reloads it at once and closes the unfinished-achievement dialog.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.BooleanConstants
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvonix.lib.AchievementsViewModel
import com.ixvonix.lib.AchievementsViewModelFactory
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.norsalix.art.activity.fragment.AchievementUnfinishedDialog
import com.norsalix.art.activity.fragment.BaseDialogFragment
import com.norsalix.art.activity.fragment.NewsRewardDialogFragment
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.Achievement
import com.norsalix.art.view.AchievementAdapter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger

class AchievementActivity : BaseActivity() {
    lateinit var clContainer: androidx.constraintlayout.widget.ConstraintLayout
    lateinit var rvAchievementList: androidx.recyclerview.widget.RecyclerView
    lateinit var achievementAdapter: AchievementAdapter
    lateinit var emptyView: View
    lateinit var hintImage: ImageView
    lateinit var hintAnimation: RelativeLayout
    lateinit var tvHintCount: AppCompatTextView
    lateinit var tvDiamondRewardNotifyView: AppCompatTextView
    lateinit var achievementListViewModel: AchievementsViewModel
    lateinit var hintRewardViewModel: HintRewardViewModel
    lateinit var diamondViewModel: DiamondViewModel
    /**
     * True when the settings report a device type named exactly "tablet". It changes the count
     * passed to the adapter, whether the finish screen opens and how rewards are paid.
     */
    var isTablet = false
    @JvmField
    var isHintRewardMode = false
    /**
     * Comes from settings and multiplies diamond payouts by 10 in the diamond branches of both
     * reward handlers.
     */
    var isDoubleReward = false
    /**
     * Set by any purchaseResult emission and read in onStart. Nothing in this class resets it, so
     * once it is set, every later onStart reloads the list.
     */
    var isPendingRefresh = false
    @JvmField
    var collectCount = 0

    /**
     * Called after every settings, hint-count and billing-state change, so the adapter gets the
     * latest flags. Tablets get Int.MAX_VALUE instead of collectCount. Only item DEFAULT_INDEX (0)
     * is re-bound, so the other rows keep their current binding.
     */
    fun updateAdapterCount() {
        if (isTablet) {
            achievementAdapter.hintCount = Int.MAX_VALUE
            achievementAdapter.notifyItemChanged(Companion.DEFAULT_INDEX)
        } else {
            achievementAdapter.hintCount = collectCount
            achievementAdapter.notifyItemChanged(Companion.DEFAULT_INDEX)
        }
    }

    /**
     * The lint suppression covers notifyDataSetChanged in the list observer below. The !! after
     * each findViewById throws at once if an id is absent from activity_achievement.
     */
    @SuppressLint("NotifyDataSetChanged")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievement)
        clContainer = findViewById(R.id.cl_container)!!
        rvAchievementList = findViewById(R.id.achievement_list)!!
        achievementAdapter = AchievementAdapter(this).apply {
            listener = object : AchievementAdapter.AchievementListener {
                override fun onBackClick() {
                    finish()
                }

                override fun onDiamondAddClick() {
                    // Without in-app diamonds available the tap is ignored. Otherwise the store
                    // dialog opens with the argument "achievement".
                    if (StoreDialogFragment.isIabDiamondAvailable(this@AchievementActivity)) {
                        StoreDialogFragment.newInstance("achievement")
                            .show(supportFragmentManager, "promotion_store_dialog")
                    }
                }

                override fun onItemClick(achievement: Achievement) {
                    // An achieved level may open the finish screen. An unachieved one opens a
                    // dialog for that achievement id instead.
                    if (achievement.isCurrentLevelAchieved) {
                        if (AchievementFinishActivity.Launcher.canShow(achievement.achievementId)) {
                            // Skipped only when both flags are true: a tablet in hint-reward mode
                            // gets no finish screen, while a tablet outside that mode, or a phone
                            // in either mode, does.
                            if (!isTablet || !isHintRewardMode) {
                                startActivityTracked(
                                    this@AchievementActivity,
                                    AchievementFinishActivity.Launcher.createIntent(
                                        achievement.achievementId,
                                        this@AchievementActivity
                                    )
                                )
                            }
                        }
                    } else {
                        val dialog = AchievementUnfinishedDialog()
                        // Not cancelable, so back and outside taps keep it open. Besides its own
                        // controls, the purchaseSuccess observer closes it by the tag used below,
                        // so the two tags must stay in sync.
                        dialog.isCancelable = false
                        dialog.arguments = Bundle().apply {
                            putInt("achievement_id", achievement.achievementId)
                        }
                        PlaceholderCallback(this@AchievementActivity)
                        dialog.show(supportFragmentManager, "achievement_unfinished")
                    }
                }

                override fun onHintClick(achievement: Achievement) {
                    AppLog.debug(TAG, "onGetHintsClicked")
                    // notifyCollectLevel supplies the amount, and every branch below pays or
                    // offers this same number, scaled only in the diamond case.
                    val number: Int = achievement.notifyCollectLevel(this@AchievementActivity)
                    // Routing order: hint-reward mode wins, then tablets always get the ad-ticket
                    // dialog. Only phones outside hint-reward mode look at targetRewardType: 0
                    // means hints, 2 means ad tickets, and anything else means diamonds, or ad
                    // tickets when in-app diamonds are off.
                    if (isHintRewardMode) {
                        hintRewardViewModel.incrementHintCount(number)
                        showHintAnimation(number)
                    } else if (isTablet) {
                        NewsRewardDialogFragment.Factory.newAdTicketDialog(number)
                            .show(supportFragmentManager, "RewardDialog")
                    } else {
                        if (achievement.targetRewardType == 0) {
                            hintRewardViewModel.incrementHintCount(number)
                            showHintAnimation(number)
                        } else if (achievement.targetRewardType == 2) {
                            NewsRewardDialogFragment.Factory.newAdTicketDialog(number)
                                .show(supportFragmentManager, "RewardDialog")
                        } else {
                            if (BooleanConstants.iabDiamond) {
                                // The diamond payout is ten times the amount with double reward,
                                // so 3 becomes 30. Otherwise it is paid as is.
                                val finalNumber: Int = if (isTablet || isDoubleReward) {
                                    number * 10
                                } else {
                                    number
                                }
                                diamondViewModel.addDiamonds(finalNumber)
                                showDiamondRewardNotify(finalNumber)
                            } else {
                                NewsRewardDialogFragment.Factory.newAdTicketDialog(number)
                                    .show(supportFragmentManager, "RewardDialog")
                            }
                        }
                    }
                    // Logged after every branch, with the amount under "type" and the achievement
                    // id under "badge", both as strings.
                    EventLogger.logEvent(
                        Bundle().apply {
                            putString("type", number.toString())
                            putString("badge", achievement.achievementId.toString())
                        },
                        "Honor_GetHints_onClick"
                    )
                }

                // Pays for all levels at once and does not consult hint-reward mode. Reward type 1
                // gets the plain amount in diamonds. Any other type gets ten times the amount in
                // diamonds on a tablet or with double reward (5 becomes 50), and otherwise gets
                // the amount in hints.
                override fun onCollectAllClicked(achievement: Achievement) {
                    val number: Int = achievement.notifyCollectAllLevel(this@AchievementActivity)
                    if (achievement.targetRewardType == 1) {
                        diamondViewModel.addDiamonds(number)
                        showDiamondRewardNotify(number)
                    } else {
                        if (isTablet || isDoubleReward) {
                            val finalNumber: Int = number * 10
                            diamondViewModel.addDiamonds(finalNumber)
                            showDiamondRewardNotify(finalNumber)
                        } else {
                            hintRewardViewModel.incrementHintCount(number)
                            showHintAnimation(number)
                        }
                    }
                }
            }
        }
        rvAchievementList.adapter = achievementAdapter
        // A span count of 1 makes the grid a single vertical column.
        rvAchievementList.layoutManager = GridLayoutManager(this, 1).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        emptyView = findViewById(R.id.empty)!!
        hintImage = findViewById(R.id.light)!!
        hintAnimation = findViewById(R.id.hint_animation)!!
        tvHintCount = findViewById(R.id.tv_hint_count)!!

        tvDiamondRewardNotifyView = findViewById(R.id.tv_reward_diamond_count)!!

        // Scoped to this activity's view-model store, so the view models and their data outlive
        // configuration changes.
        achievementListViewModel = ViewModelProvider(
            viewModelStore, AchievementsViewModelFactory(application)
        ).get(AchievementsViewModel::class.java)
        // Each loaded list replaces the adapter's; the adapter is not notified on assignment.
        achievementListViewModel.achievements.observe(this) { resource ->
            val list = resource?.data ?: return@observe
            // Reached only with non-null data. A null resource or null data leaves the previous
            // list on screen.
            achievementAdapter.achievements = list
            achievementAdapter.notifyDataSetChanged()
            // The empty view shows only when the loaded list has no items.
            emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        achievementListViewModel.settings.value.observe(this) { settings ->
            if (settings != null) {
                isTablet = settings.deviceType.getName() == "tablet"
                isHintRewardMode = settings.hintRewardModeEnable
                isDoubleReward = settings.adRewardDouble
            }
            updateAdapterCount()
        }
        hintRewardViewModel = ViewModelProvider(
            viewModelStore, HintRewardViewModelFactory(
                application
            )
        ).get(
            HintRewardViewModel::class.java
        )
        hintRewardViewModel.rewardHintCount.observe(
            this
        ) { state ->
            if (state != null) {
                // Only non-null values replace the count; the row is re-bound either way.
                collectCount = state as Int
            }
            updateAdapterCount()
        }
        diamondViewModel = ViewModelProvider(
            this, DiamondViewModelFactory(application)
        ).get(DiamondViewModel::class.java)
        diamondViewModel.diamondCount.observe(
            this
        ) {
            // A null diamond count shows as 0, and only item DEFAULT_INDEX is re-bound.
            achievementAdapter.diamondCount = it ?: 0
            achievementAdapter.notifyItemChanged(Companion.DEFAULT_INDEX)
        }
        // The billing view model comes from the default factory. Its three streams only set a
        // flag, re-bind the count row or trigger a reload.
        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java).apply{
            purchaseResult.observe(this@AchievementActivity) {
                // The reload is deferred to the next onStart rather than done here.
                isPendingRefresh = true
            }
            billingState.observe(this@AchievementActivity) {
                updateAdapterCount()
            }
            purchaseSuccess.observe(this@AchievementActivity) {
                // Only true emissions act. The list reloads now, and the unfinished dialog, looked
                // up by its tag, is dismissed allowing state loss, which avoids an exception when
                // the state is already saved.
                if (it) {
                    achievementListViewModel.refresh()
                    val dialog = supportFragmentManager.findFragmentByTag("achievement_unfinished")
                    if (dialog is BaseDialogFragment) {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Shows the add_n text formatted with the amount and holds it for 2000 ms. Then, over 500 ms,
     * it shrinks the text to nothing while moving it up and left by its own size, and hides it at
     * the end. For example, at fraction 0.5 it is half size and offset by half its width and
     * height.
     */
    private fun showDiamondRewardNotify(number: Int) {
        val scaleAnimation = ValueAnimator.ofFloat(0f, 1f)
        var notifyScaleX = 0f
        var notifyScaleY = 0f
        var notifyTranslationX = 0f
        var notifyTranslationY = 0f
        // Reset first, since a previous run leaves the view at scale 0, shifted and gone.
        tvDiamondRewardNotifyView.visibility = View.VISIBLE
        tvDiamondRewardNotifyView.scaleX = 1.0f
        tvDiamondRewardNotifyView.scaleY = 1.0f
        tvDiamondRewardNotifyView.translationX = 0.0f
        tvDiamondRewardNotifyView.translationY = 0.0f
        tvDiamondRewardNotifyView.text = getString(R.string.add_n, number)
        scaleAnimation.addUpdateListener { animator ->
            val fraction = animator.animatedValue as Float
            notifyScaleX = 1f - fraction
            notifyScaleY = 1f - fraction
            // Width and height are read on each frame, so a size change during the animation
            // shifts the path.
            notifyTranslationX = -fraction * tvDiamondRewardNotifyView.width
            notifyTranslationY = -fraction * tvDiamondRewardNotifyView.height
            tvDiamondRewardNotifyView.scaleX = notifyScaleX
            tvDiamondRewardNotifyView.scaleY = notifyScaleY
            tvDiamondRewardNotifyView.translationX = notifyTranslationX
            tvDiamondRewardNotifyView.translationY = notifyTranslationY
        }
        scaleAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hidden only at the end, so during the 2000 ms start delay the text stays at full
                // size.
                tvDiamondRewardNotifyView.visibility = View.GONE
            }
        })
        scaleAnimation.duration = 500
        scaleAnimation.startDelay = 2000
        scaleAnimation.start()
    }

    /**
     * Sets the hint text with the amount, swaps in the frame-animation drawable and starts it, and
     * shows the overlay. It then runs hint_animation_scale on the overlay and hides the overlay
     * when that ends.
     */
    private fun showHintAnimation(number: Int) {
        tvHintCount.text = getString(R.string.achievement_task_list_get_hint_animation, number)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        // The cast requires hint_animation_change_image to be an animation-list drawable.
        // setImageResource must run first so that the new drawable is the one started.
        val count = hintImage.drawable as AnimationDrawable
        count.start()
        hintAnimation.visibility = View.VISIBLE
        val scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(
                animation: Animation
            ) {
                // Only the overlay is hidden when the scale animation ends.
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hintAnimation.startAnimation(scaleAnimation)
    }

    override fun onStart() {
        super.onStart()
        // On the first start the flag is still false, so no extra reload happens.
        if (isPendingRefresh) {
            achievementListViewModel.refresh()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch is reported to DetectTouchUtils under "bolts" before normal dispatch, and
        // the dispatch result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val TAG = "AchievementActivity"
        /**
         * Adapter position re-bound whenever the hint or diamond counts change.
         */
        const val DEFAULT_INDEX = 0

        // Starts the activity through the SafeDK brand-safety hook.
        private fun startActivityTracked(context: Context, intent: Intent?) {
            // The log line is written even when the intent is null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent starts nothing and is not reported.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }
}
