/*
 * Picks one painting task for the bonus reward dialog when a paged task list arrives, and binds
 * the dialog's image and button to it. Offered task ids are kept in the preference string set
 * prefBonusTaskIdSet, so the first three offers follow list order and later ones are random. An
 * empty list, no pick or an error closes the dialog instead.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ixvonix.lib.ClickUtils
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.Resource
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList

class BonusTaskObserver(
    private val dialog: BonusRewardDialogFragment, private val imageView: ShapeableImageView,
    private val rootView: View, private val taskState: Resource<PaintingTaskBriefList>, private val placeholderView: View?
) : Function1<Resource<PagedList<PaintingTaskBrief>>, Unit> {
    override fun invoke(resource: Resource<PagedList<PaintingTaskBrief>>) {
        if (resource.isSuccess()) {
            val data = resource.data
            // A null or empty page cannot supply a task, so the failed show is logged and the
            // dialog is closed.
            if (data.isNullOrEmpty()) {
                EventLogger.logEvent("Bounes_FailedShow")
                dialog.dismissAllowingStateLoss()
                return
            }
            val unselectedStore = PreferenceUtils.getStringSet("prefBonusTaskIdSet")
            // While fewer than three ids are stored, the stored count is the list index: with one
            // stored id the task at index 1 is chosen, and getOrNull gives null when the list is
            // shorter, which leads to the failure branch.
            val task: PaintingTaskBrief? = if (unselectedStore.size < 3) {
                val relaxedList: List<PaintingTaskBrief> = data
                relaxedList.getOrNull(unselectedStore.size)
            } else {
                // A list of three or fewer tasks has nothing past the ordered slots, so no task is
                // picked.
                if (data.size > 3) {
                    // Past the first three, pick among tasks neither shown before nor already in the display list
                    val loadedTaskSet = data.subList(3, data.size).filter { brief ->
                        !unselectedStore.contains(brief.id) &&
                            taskState.data?.displayList?.firstOrNull { it.id == brief.id } == null
                    }
                    loadedTaskSet.randomOrNull()
                } else null
            }
            if (task != null) {
                // Storing the id moves the ordered index on for the next dialog and keeps this
                // task out of later random picks.
                unselectedStore.add(task.id)
                PreferenceUtils.putStringSet("prefBonusTaskIdSet", unselectedStore)
                // Wallpaper tasks get a fixed 220 by 330 dp image and 32 dp vertical padding on
                // the image's parent, which must be a ViewGroup.
                if (task.isWallPaper) {
                    val lp = FrameLayout.LayoutParams(
                        DensityUtils.dpToPx(220f).toInt(),
                        DensityUtils.dpToPx(330f).toInt()
                    )
                    lp.gravity = 17
                    imageView.layoutParams = lp
                    (imageView.parent as ViewGroup).setPadding(
                        0,
                        DensityUtils.dpToPx(32f).toInt(),
                        0,
                        DensityUtils.dpToPx(32f).toInt()
                    )
                }
                Glide.with(dialog.requireContext()).load(task.getPreview(false, false))
                    .addListener(PlaceholderHideListener(dialog, placeholderView)).into(imageView)
                val progress: View? = rootView.findViewById(R.id.loading)
                rootView.findViewById<View>(R.id.tv_button)?.let {
                    ClickUtils.setOnSafeClickListener(it, BonusTaskClickListener(dialog, progress, task))
                }
            } else {
                EventLogger.logEvent("Bounes_FailedShow")
                dialog.dismissAllowingStateLoss()
            }
        } else if (resource.isError()) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
