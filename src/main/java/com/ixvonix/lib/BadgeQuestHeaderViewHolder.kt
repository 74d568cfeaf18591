/*
 * Holds the header row of a badge quest detail list: it looks up its views once when built and
 * keeps them as fields for the adapter to fill on bind. At construction it makes the row span
 * every column of a staggered grid and sends back-button taps to the listener. The info icon opens
 * an info panel, which hides itself after five seconds or when tapped.
 */
package com.ixvonix.lib

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isCompact and callback are kept as given; with a null callback the back button does nothing.
 */
class BadgeQuestHeaderViewHolder(view: View, val isCompact: Boolean,
		val callback: BadgeQuestDetailAdapter.BadgeQuestListener?) : RecyclerView.ViewHolder(view) {
	companion object {
		const val INITIAL_STATE = 0
	}

	/**
	 * Each lookup ends in !!, so a layout that lacks any of these ids makes construction throw a
	 * NullPointerException.
	 */
	var infoIcon: View = view.findViewById(R.id.iv_info)!!
	var infoContainer: View = view.findViewById(R.id.cl_info)!!
	@JvmField var badgeImageBackground: AppCompatImageView = view.findViewById(R.id.iv_info_badge)!!
	@JvmField var badgeImage: AppCompatImageView = view.findViewById(R.id.iv_badge)!!
	@JvmField var progressText: AppCompatTextView = view.findViewById(R.id.tv_progress_complete)!!
	@JvmField var totalText: AppCompatTextView = view.findViewById(R.id.tv_progress_max)!!
	@JvmField
	var progressBar: ProgressBar = view.findViewById(R.id.progress_bar)!!
	@JvmField
	var titleText: AppCompatTextView = view.findViewById(R.id.tv_title)!!
	@JvmField
	var descriptionText: AppCompatTextView = view.findViewById(R.id.tv_description)!!
	@JvmField var firstRewardButton: View = view.findViewById(R.id.cl_reward_hint)!!
	@JvmField var firstRewardIcon: View = view.findViewById(R.id.iv_reward_hint)!!
	@JvmField var firstRewardCountText: AppCompatTextView = view.findViewById(R.id.tv_hint_reward_count)!!
	@JvmField var secondRewardButton: View = view.findViewById(R.id.cl_reward_ad_ticket)!!
	@JvmField var secondRewardIcon: View = view.findViewById(R.id.iv_reward_ad_ticket)!!
	@JvmField var secondRewardCountText: AppCompatTextView = view.findViewById(R.id.tv_ad_ticket_reward_count)!!
	@JvmField var rewardTitle: AppCompatTextView = view.findViewById(R.id.tv_reward)!!
	var giftIcon: AppCompatImageView = view.findViewById(R.id.iv_gift)!!
	@JvmField
	var otherBadgeView: View = view.findViewById(R.id.view_other_badge)!!

	/**
	 * Starts null; nothing in this class reads or sets it.
	 */
	var subtitle: String? = null

	/** The id of the badge quest shown, set on bind. */
	@JvmField
	var badgeId: String? = null

	/** Whether the link to the other badge quests may show; it appears once and is logged then. */
	@JvmField
	var showOtherBadge: Boolean = false

	/** The progress bar and its texts; hidden once the quest is complete. */
	@JvmField
	var progressGroup: View = view.findViewById(R.id.group_progress)!!

	/** The line under the reward title. */
	@JvmField
	var rewardDivider: View? = view.findViewById(R.id.view_reward_divider)

	init {
		// The as? cast yields null under any layout manager other than a staggered grid, and the
		// row keeps its normal span.
		val lp = view.layoutParams
		(lp as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true

		view.apply {
			findViewById<View>(R.id.iv_back)!!.setOnClickListener { callback?.onBackClick() }

			infoIcon.setOnClickListener {
				infoContainer.visibility = View.VISIBLE
				// Hide the info panel again after five seconds
				GlobalScope.launch {
					// Each tap starts its own timer, so an earlier tap's timer can hide a panel
					// reopened later before five seconds have passed.
					delay(5000L)
					// GlobalScope.launch runs the delay on the default dispatcher, so the
					// visibility change is switched back to the main thread.
					withContext(Dispatchers.Main) {
						infoContainer.visibility = View.GONE
					}
				}
			}

			// A timer that is still pending later sets GONE again, which changes nothing.
			infoContainer.setOnClickListener {
				infoContainer.visibility = View.GONE
			}
		}
	}
}
