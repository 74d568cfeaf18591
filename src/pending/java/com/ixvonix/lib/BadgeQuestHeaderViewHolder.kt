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
 * Header row of the badge quest list. With a null callback, the back button does nothing.
 */
class BadgeQuestHeaderViewHolder(view: View, val isCompact: Boolean,
		val callback: BadgeQuestDetailAdapter.BadgeQuestListener?) : RecyclerView.ViewHolder(view) {
	companion object {
		const val INITIAL_STATE = 0
	}

	var infoIcon: View = view.findViewById(R.id.iv_info)!!
	var infoContainer: View = view.findViewById(R.id.cl_info)!!
	var infoBadgeIcon: AppCompatImageView = view.findViewById(R.id.iv_info_badge)!!
	var badgeIcon: AppCompatImageView = view.findViewById(R.id.iv_badge)!!
	var progressCompleteText: AppCompatTextView = view.findViewById(R.id.tv_progress_complete)!!
	var progressMaxText: AppCompatTextView = view.findViewById(R.id.tv_progress_max)!!
	var progressBar: ProgressBar = view.findViewById(R.id.progress_bar)!!
	var titleText: AppCompatTextView = view.findViewById(R.id.tv_title)!!
	var descriptionText: AppCompatTextView = view.findViewById(R.id.tv_description)!!
	var rewardHintLayout: View = view.findViewById(R.id.cl_reward_hint)!!
	var rewardHintIcon: View = view.findViewById(R.id.iv_reward_hint)!!
	var rewardHintCountText: AppCompatTextView = view.findViewById(R.id.tv_hint_reward_count)!!
	var adTicketLayout: View = view.findViewById(R.id.cl_reward_ad_ticket)!!
	var adTicketIcon: View = view.findViewById(R.id.iv_reward_ad_ticket)!!
	var adTicketCountText: AppCompatTextView = view.findViewById(R.id.tv_ad_ticket_reward_count)!!
	var rewardText: AppCompatTextView = view.findViewById(R.id.tv_reward)!!
	var giftIcon: AppCompatImageView = view.findViewById(R.id.iv_gift)!!
	var otherBadgeView: View = view.findViewById(R.id.view_other_badge)!!

	var subtitle: String? = null

	init {
		// Full span makes the header stretch across every column of a staggered grid. Under any
		// other layout manager the safe cast is null and this is skipped.
		val lp = view.layoutParams
		(lp as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true

		view.apply {
			findViewById<View>(R.id.iv_back)!!.setOnClickListener { callback?.onBackClick() }

			infoIcon.setOnClickListener {
				infoContainer.visibility = View.VISIBLE
				// Hide the info panel again after five seconds
				GlobalScope.launch {
					delay(5000L)
					// GlobalScope runs on a background dispatcher, so the visibility change must
					// hop back to the main thread.
					withContext(Dispatchers.Main) {
						infoContainer.visibility = View.GONE
					}
				}
			}

			// Tapping the panel hides it before the five-second timer runs out.
			infoContainer.setOnClickListener {
				infoContainer.visibility = View.GONE
			}
		}
	}
}
