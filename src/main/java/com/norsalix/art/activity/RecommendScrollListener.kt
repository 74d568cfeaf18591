/*
 * Updates the task-finished recommendation screen's controls from the scroll position of its grid.
 * On every scroll callback it shows or hides the floating continue controls and logs a one-time
 * event on the first downward scroll. For page type 1 it also moves the header up, hides continue
 * and watermark, collapses the wallpaper menu and shows a mask. All the state it changes lives on
 * the activity it was given.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DensityUtils
import kotlin.math.roundToInt

class RecommendScrollListener(
    private val manager: GridLayoutManager,
    private val activity: TaskFinishedWithRecommendListActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so that
        // case also hides the floating controls.
        val isFistLinePartiallyVisible = manager.findFirstCompletelyVisibleItemPosition() > 0
        val visibility = if (isFistLinePartiallyVisible && activity.pageType != 1) View.VISIBLE else View.GONE
        activity.floatingContinueText?.visibility = visibility
        activity.floatingContinueImage?.visibility = visibility

        // recommendScrollLogged works as a one-shot flag here: the event is logged only on the first downward
        // scroll (dy > 0) for this activity.
        if (!activity.recommendScrollLogged && dy > 0) {
            activity.recommendScrollLogged = true
            EventLogger.logEvent("FinishedRecommendList_onCreate")
        }

        if (activity.pageType == 1) {
            val currentScrolled = recyclerView.computeVerticalScrollOffset()
            val continueVisibility = if (currentScrolled > 0) View.GONE else View.VISIBLE
            activity.continueText?.visibility = continueVisibility
            if (BooleanConstants.enableWaterMarkAD && !activity.billingViewModel.isPremium && !activity.isPremium) {
                activity.watermarkImage?.visibility = continueVisibility
            }
            val shouldCollapse = activity.downloadText?.let {
                it.visibility == View.VISIBLE
            } ?: false
            if (shouldCollapse) activity.setWallpaperMenuExpanded(false)
            // On a 2000 px tall screen where 220 dp is 660 px, offsetDiff is 1340. A scroll of 500
            // moves the header up 500, while a scroll of 1500 is clamped to 1340.
            val offsetDiff = activity.resources.displayMetrics.heightPixels - DensityUtils.dpToPx(220f).roundToInt()

            activity.recommendHeaderLayout?.translationY =
                -if (currentScrolled > offsetDiff) offsetDiff.toFloat() else currentScrolled.toFloat()
            activity.recommendHeaderLayout?.isSelected =
                currentScrolled > 0
            activity.wholeScreenMask?.visibility =
                if (currentScrolled > 0) View.VISIBLE else View.GONE
        }
    }

}
