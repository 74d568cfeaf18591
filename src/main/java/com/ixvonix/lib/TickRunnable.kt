package com.ixvonix.lib

import com.norsalix.art.activity.fragment.BikiniEventFragment
import com.norsalix.art.activity.fragment.EventListFragment

/**
 * Posted ticks of the event pages. Kind 13 moves the events page's recommend pager to a page in
 * the middle of its repeating range, so it can be swiped both ways. Kind 15 re-checks the swim
 * event every second while it runs; once it has ended, nine unlocked cards switch the get-more
 * button to its disabled background. Kind 16 hides an event detail row's gift tip (3 s after the tap
 * on the gift that showed it).
 */
class TickRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val fragment = target as EventListFragment
                // With no adapter or item list, there is nothing to move.
                val size = fragment.recommendAdapter?.items?.size ?: return
                // Two or fewer items are not paged in a loop.
                if (size > 2) {
                    // A multiple of the item count, so the first item shows; for example, 5 items
                    // give page 5000.
                    fragment.recommendPager?.setCurrentItem(size * 1000, false)
                }
            }
            15 -> {
                val fragment = target as BikiniEventFragment
                // Once the fragment is detached the tick stops and is not posted again.
                val activity = fragment.activity ?: return
                if (BikiniEventFragment.isSwimEventActive()) {
                    // Posts itself again; this repeats until the event ends or the fragment
                    // detaches.
                    fragment.clGetMore.postDelayed(this, 1000L)
                } else if (PreferenceUtils.getStringSet(activity, "prefSwimTaskUnlockIdSet").size >= 9) {
                    BikiniEventFragment.setButtonBackground(false, true, fragment.tvGetMore)
                }
            }
            16 -> {
                // The event detail row's gift tip, shown by a tap on the gift, hides again.
                val holder = target as EventDetailAdapter.TaskViewHolder
                holder.clGiftReward.visibility = android.view.View.GONE
                holder.giftAnimator.cancel()
            }
        }
    }
}
