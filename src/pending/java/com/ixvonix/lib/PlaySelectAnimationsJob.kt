/*
 * After a five-second wait, either adds or selects the given brief in the fragment on the main
 * thread. It then hides the view and dismisses the dialog.
 */
package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.DialogFragment
import com.norsalix.art.activity.fragment.BikiniEventFragment
import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlaySelectAnimationsJob(
    private val fragment: BikiniEventFragment,
    private val brief: PaintingTaskBrief,
    private val view: View,
    private val dialogFragment: DialogFragment
) {
    suspend fun invokeSuspend() {
        // delay takes milliseconds, so this waits five seconds, and cancelling the coroutine
        // during the wait skips the whole update.
        delay(5000)
        withContext(Dispatchers.Main) {
            PlaySelectAnimationsFinisher(fragment, brief, view, dialogFragment).invokeSuspend()
        }
    }

    class PlaySelectAnimationsFinisher(
        private val fragment: BikiniEventFragment,
        private val brief: PaintingTaskBrief,
        private val view: View,
        private val dialogFragment: DialogFragment
    ) {
        fun invokeSuspend() {
            if (!fragment.isBriefSelected()) {
                fragment.addBrief(brief)
            } else {
                fragment.selectBrief(brief)
            }
            view.visibility = View.GONE
            // Allowing state loss lets the dismissal run even if the fragment's state was saved
            // during the wait.
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}
