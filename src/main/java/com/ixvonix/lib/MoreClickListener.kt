package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.EventHistoryDialog
import com.norsalix.art.activity.fragment.EventListFragment

/**
 * The "more" buttons of the events page open the event history: kind 0 the card events, kind 1
 * the puzzle (theme) events.
 */
class MoreClickListener(private val fragment: EventListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 1 opens the card history. Each kind has its own tag, so the two
        // dialogs stay distinct.
        val isPuzzle = kind == 1
        EventHistoryDialog.EventHistoryDialogFactory.newInstance(isPuzzle)
            .show(fragment.childFragmentManager, if (isPuzzle) "theme_event_history" else "card_event_history")
    }
}
