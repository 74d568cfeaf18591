/*
 * Builds the achievements screen as a RecyclerView list whose first row is a header, with every
 * achievement shown one position lower. The caller sets the public vars (achievement list, counts,
 * mode flags, animatedPosition). They are plain fields read only while binding, so the caller must
 * request a rebind after changing them. The row type comes from the position and the feature
 * flags. Binding fills badges, texts, the reward button and stars, and sends clicks through
 * per-bind listeners to the single AchievementListener. The header adds up uncollected rewards
 * over the whole list and shows owned hints, coins or diamonds depending on the app variant.
 */
package com.norsalix.art.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.ClickHandler2
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.SwitchClickListener
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.Achievement

class AchievementAdapter(
    private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ACHIEVEMENT = 1
        private const val VIEW_TYPE_RETURN_DAY = 2
        /**
         * Adapter positions start at 0, so -1 never equals a bound position and no row animates
         * until the caller sets a real one.
         */
        private const val INITIAL_ANIMATED_POSITION = -1 // no item will be animated
    }

    /**
     * Row i of the list (i ≥ 1) shows achievements[i - 1]; index 0 of this list appears at
     * position 1.
     */
    var achievements: List<Achievement> = emptyList()

    /**
     * Int.MAX_VALUE is shown as unlimited in the diamond variant's header.
     */
    var hintCount = 0

    /**
     * Shown as the diamond count in the diamond variant, and as the owned coin count in the coin
     * variant.
     */
    var diamondCount = 0

    /**
     * Position in adapter terms, header included, so the first achievement is 1.
     */
    var animatedPosition = INITIAL_ANIMATED_POSITION

    var listener: AchievementListener? = null

    /**
     * When true, diamond rewards are shown ten times larger and the header's available-rewards
     * line is hidden.
     */
    var doubleReward = false

    @JvmField
    var isHintMode = false

    var isAdTicket = false

    /**
     * With three achievements this returns 4: the header at 0 and achievements[0..2] at positions
     * 1..3.
     */
    override fun getItemCount(): Int = achievements.size + 1  // for header item

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return VIEW_TYPE_HEADER
        // Only the achievement with id 1 can become a return-day row, and only in the coin
        // variant; in other variants it binds as a normal achievement row.
        if (achievements[position - 1].achievementId == 1) {
            if (FeatureFlags.isCoinVersion()) return VIEW_TYPE_RETURN_DAY
        }
        return VIEW_TYPE_ACHIEVEMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_achievement_list_header, parent, false))
        VIEW_TYPE_RETURN_DAY -> ReturnDayViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_achievement_return_day_list_item, parent, false))
        else -> AchievementViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_achievement_list_item, parent, false))
    }

    /**
     * Each branch checks the holder's class with a safe cast and returns without binding if it
     * does not match the view type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_HEADER) {
            val headerViewHolder = viewHolder as? HeaderViewHolder ?: return
            setupHeader(headerViewHolder)
        } else if (getItemViewType(position) == VIEW_TYPE_RETURN_DAY) {
            val achievement = achievements[position - 1]
            val returnDayViewHolder = viewHolder as? ReturnDayViewHolder ?: return
            // content
            returnDayViewHolder.badgeView.setImageBitmap(
                    achievement.getBadgeBitmap(context, achievement.collectedLevel + 1))
            returnDayViewHolder.badgeLevelView.setImageBitmap(
                    achievement.getBadgeLevelBitmap(context, achievement.collectedLevel + 1))
            returnDayViewHolder.titleView.text = achievement.getTitle(context)
            returnDayViewHolder.subtitleView.text = achievement.getSubtitle(context, achievement.collectedLevel + 1)
            returnDayViewHolder.progressView.text = achievement.completeProgressString

            returnDayViewHolder.itemView.setOnClickListener {
                listener?.onCollectAllClicked(achievement)
            }
        } else {
            val achievement = achievements[position - 1]
            val achievementViewHolder = viewHolder as? AchievementViewHolder ?: return
            // content
            achievementViewHolder.badgeView.setImageBitmap(
                achievement.getBadgeBitmap(context, achievement.collectedLevel + 1))
            achievementViewHolder.badgeLevelView.setImageBitmap(
                achievement.getBadgeLevelBitmap(context, achievement.collectedLevel + 1))
            achievementViewHolder.titleView.text = achievement.getTitle(context)
            achievementViewHolder.subtitleView.text = achievement.getSubtitle(context, achievement.collectedLevel + 1)
            achievementViewHolder.progressView.text = achievement.completeProgressString
            // hint
            when {
                isHintMode -> achievementViewHolder.showHintCost(achievement.nextLevelRewardCount)
                isAdTicket -> achievementViewHolder.showAdTicketHint(achievement.nextLevelRewardCount)
                achievement.targetRewardType == 0 -> achievementViewHolder.showHintCost(achievement.nextLevelRewardCount)
                achievement.targetRewardType == 2 -> achievementViewHolder.showAdTicketHint(achievement.nextLevelRewardCount)
                BooleanConstants.iabDiamond -> {
                    // With a next reward of 3 and doubleReward on, the button reads 30; with
                    // doubleReward off it reads 3.
                    val hintCount = achievement.nextLevelRewardCount.let { if (this.doubleReward) it.times(10) else it }
                    achievementViewHolder.hintIcon.setImageResource(R.drawable.ic_achievement_button_diamond)
                    achievementViewHolder.hintText.text = achievementViewHolder.hintText.context.getString(R.string.achievement_finish_get_hint_animation, hintCount)
                }
                else -> achievementViewHolder.showAdTicketHint(achievement.nextLevelRewardCount)
            }
            // The button is hidden only when both modes are on. INVISIBLE keeps its space, so the
            // row layout does not shift.
            val hideHint = isAdTicket && isHintMode
            achievementViewHolder.hintLayout.visibility = if (hideHint) View.INVISIBLE else View.VISIBLE
            // A disabled button also blocks the pulse animation below, since that checks
            // isEnabled.
            achievementViewHolder.hintLayout.isEnabled = achievement.isCurrentLevelAchieved
            // stars
            val starCount = achievement.getStarToShow()
            // Up to eight stars exist. With starCount 3, the first three are activated and the
            // rest cleared. A count of 8 or more lights all of them, and 0 or less lights none.
            achievementViewHolder.starViews.forEachIndexed { index, starView ->
                starView.isActivated = index < starCount
            }
            // listener
            achievementViewHolder.listener = object : AchievementViewHolder.HintClickListener {
                override fun onGetHintClick() {
                    listener?.onHintClick(achievement)
                }
            }
            achievementViewHolder.itemView.setOnClickListener(ClickHandler2(18, achievement, this))
            // animation
            val shouldAnimate = position == animatedPosition
            // A local counter captured by the end listener, so each bind starts its own count from
            // zero.
            var playCount = 0
            achievementViewHolder.apply {
                if (shouldAnimate && hintLayout.isEnabled) {
                    // Cancelling first stops any pulse still running from an earlier binding of
                    // this recycled holder.
                    animator.cancel()
                    animator.addUpdateListener {
                        val value = it.animatedValue as Float
                        hintLayout.scaleX = value
                        hintLayout.scaleY = value
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        // The first end raises playCount to 1 and restarts the animator. The
                        // second end raises it to 2 and stops. Each start plays 1 → 1.1 → 1 twice
                        // because repeatCount is 1, after a 500 ms delay.
                        override fun onAnimationEnd(animation: Animator) {
                            playCount++
                            if (shouldAnimate && playCount < 2) {
                                animator.start()
                            }
                        }
                    })
                    animator.duration = 400
                    animator.repeatCount = 1
                    animator.startDelay = 500
                    animator.start()
                } else {
                    // Rows that should not pulse still cancel, so a recycled holder does not carry
                    // a running animation into an unrelated row.
                    animator.cancel()
                }
            }
        }
    }

    private fun setupHeader(holder: HeaderViewHolder) {
        holder.listener = object : HeaderViewHolder.HeaderActionListener {
            override fun onBackClick() {
                listener?.onBackClick()
            }

            override fun onDiamondAddClick() {
                listener?.onDiamondAddClick()
            }
        }
        // available hint count
        var count = 0
        // Adds up rewards for levels reached but not yet collected. With collectedLevel 1 and
        // achieveLevel 3, levels 2 and 3 are added. When achieveLevel is not above collectedLevel,
        // the range is empty and adds nothing.
        achievements.forEach { achievement ->
            for (level in achievement.collectedLevel + 1..achievement.achieveLevel) {
                count += achievement.getRewardCountAtLevel(level)
            }
        }
        val availableText = holder.itemView.resources.run {
            getQuantityString(if (FeatureFlags.isCoinVersion()) R.plurals.coin else R.plurals.hint, count)
        }
        val availableString = holder.itemView.resources.getString(
            R.string.achievement_task_list_header_available_hints, count, availableText
        )
        // The formatted resource string is parsed as HTML so any markup it contains renders as
        // styled text.
        holder.availableHintsView.text = HtmlCompat.fromHtml(availableString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // own and diamond
        setOwnAndDiamond(holder, hintCount, diamondCount)
        // hide available hint view in double reward mode
        holder.availableHintsView.visibility = if (doubleReward) View.GONE else View.VISIBLE
    }

    private fun setOwnAndDiamond(holder: HeaderViewHolder, hintCount: Int, diamondCount: Int) {
        val res = holder.itemView.resources
        // If neither the diamond nor the coin variant is active, this method leaves both header
        // views unchanged.
        if (FeatureFlags.isDiamondVersion()) {
            if (hintCount == Int.MAX_VALUE) {
                val unlimitedText = res.getString(R.string.achievement_task_list_header_own_hints_unlimited)
                holder.ownHintsView.text = unlimitedText
            } else {
                val ownText = res.run { getQuantityString(R.plurals.hint, hintCount) }
                val ownString = res.getString(
                    R.string.achievement_task_list_header_own_hints, hintCount, ownText
                )
                holder.ownHintsView.text = HtmlCompat.fromHtml(ownString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        if (FeatureFlags.isDiamondVersion()) {
            val diamondString = diamondCount.toString()
            holder.diamondCountView.text = diamondString
        } else if (FeatureFlags.isCoinVersion()) {
            val ownText = res.run { getQuantityString(R.plurals.coin, diamondCount) }
            val ownString = res.getString(
                R.string.achievement_task_list_header_own_hints, diamondCount, ownText
            )
            // In the coin variant the coin total takes the own-hints line, reusing the hint
            // template with the coin plural.
            holder.ownHintsView.text = HtmlCompat.fromHtml(ownString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    class ReturnDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val badgeView = itemView.findViewById<AppCompatImageView>(R.id.iv_badge)!!
        val badgeLevelView = itemView.findViewById<AppCompatImageView>(R.id.iv_badge_level)!!
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
        val subtitleView = itemView.findViewById<AppCompatTextView>(R.id.tv_subtitle)!!
        val progressView = itemView.findViewById<AppCompatTextView>(R.id.tv_complete_progress)!!

        /**
         * The return-day view gets a listener object with no members of its own; taps on this row
         * go through the itemView click set in onBindViewHolder.
         */
        val returnDayView = itemView.findViewById<AchievementReturnDayView>(R.id.achievement_return_day_view)!!.apply {
            setListener(object : AchievementReturnDayView.Listener {

            })
        }

    }

    class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val badgeView = itemView.findViewById<AppCompatImageView>(R.id.iv_badge)!!
        val badgeLevelView = itemView.findViewById<AppCompatImageView>(R.id.iv_badge_level)!!
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
        val subtitleView = itemView.findViewById<AppCompatTextView>(R.id.tv_subtitle)!!
        val progressView = itemView.findViewById<AppCompatTextView>(R.id.tv_complete_progress)!!
        val hintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_get_hint)!!
        val hintIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_get_hint_icon)!!
        val hintText = itemView.findViewById<AppCompatTextView>(R.id.tv_get_hint_text)!!
        val starViews = listOf(
            itemView.findViewById<AppCompatImageView>(R.id.iv_star1)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star2)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star3)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star4)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star5)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star6)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star7)!!,
            itemView.findViewById<AppCompatImageView>(R.id.iv_star8)!!)

        /**
         * One animator per holder is reused across binds; its values go from normal size up 10%
         * and back.
         */
        val animator = ValueAnimator.ofFloat(1F, 1.1F, 1F)

        var listener: HintClickListener? = null

        init {
            // Set once here; the per-bind listener decides which achievement a tap reports.
            hintLayout.setOnClickListener {
                listener?.onGetHintClick()
            }

            if (!FeatureFlags.usesCustomTitleFont())
                titleView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        fun showAdTicketHint(hintCount: Int) {
            hintIcon.setImageResource(R.drawable.ic_ad_ticket_select)
            hintText.text = hintText.context.getString(R.string.achievement_finish_get_hint_animation, hintCount)
        }

        fun showHintCost(hintCost: Int) {
            hintIcon.setImageResource(R.drawable.ic_achievement_get_hint_button_inset)
            hintText.text = hintText.context.getString(R.string.achievement_task_list_get_hint, hintCost)
        }

        interface HintClickListener {

            fun onGetHintClick()

        }

        companion object {
            private const val defaultValue = 0
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_top_view_title)!!
        val backView = itemView.findViewById<AppCompatImageView>(R.id.iv_back)!!
        val availableHintsView = itemView.findViewById<AppCompatTextView>(R.id.tv_available_hints)!!
        val ownHintsView = itemView.findViewById<AppCompatTextView>(R.id.tv_own_hints)!!
        val diamondContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_diamond_add_container)!!
        val diamondCountView = itemView.findViewById<AppCompatTextView>(R.id.tv_diamond_count)!!

        var listener: HeaderActionListener? = null

        init {
            backView.setOnClickListener(SwitchClickListener(this, 17))
            diamondContainer.setOnClickListener {
                listener?.onDiamondAddClick()
            }

            // Hidden when diamond purchases are off, and also in the coin variant whatever that
            // setting is.
            if (!BooleanConstants.iabDiamond) {
                diamondContainer.visibility = View.GONE
            }

            if (FeatureFlags.isCoinVersion()) {
                diamondContainer.visibility = View.GONE
            }
        }

        interface HeaderActionListener {

            fun onBackClick()

            fun onDiamondAddClick()

        }

        companion object {
            private const val defaultValue = 0
        }
    }

    interface AchievementListener {

        fun onBackClick()

        fun onDiamondAddClick()

        fun onItemClick(achievement: Achievement)

        fun onHintClick(achievement: Achievement)

        fun onCollectAllClicked(achievement: Achievement)

    }
}
