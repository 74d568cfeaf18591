/*
 * Rebuilds the event fragment's task cards whenever the paged task list is loading or has loaded.
 * It stores every listed task id in preferences and reads the unlocked ids. Then, for each task,
 * it takes the card for that position, sets its lock and border, picks a preview image and
 * attaches a click listener. Locked tasks and their cards are collected in the fragment's items
 * list while its monitor is held. The fragment's isFirstLoad flag is set true before the rebuild
 * and false after it.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.ItemClickListener
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ResourceStatus2
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import java.io.File

class PagedTaskStateHandler(
    private val fragment: BikiniEventFragment,
    private val activity: FragmentActivity
) : (Resource<PagedList<PaintingTaskBrief>>) -> Unit {

    /**
     * A loaded list (SUCCESS) and a reload (LOADING, with the list shown so far) rebuild the cards;
     * errors are ignored.
     */
    override fun invoke(resource: Resource<PagedList<PaintingTaskBrief>>) {
        when (resource.status) {
            ResourceStatus2.LOADING, ResourceStatus2.SUCCESS -> {
                resource.data?.let { data ->
                    val unlockIdSet = data
                        .snapshot()
                        .map { it.id }
                        .toSet()
                    // The stored set is replaced with every id in the current snapshot; a null
                    // list leaves it unchanged.
                    PreferenceUtils.putStringSet(activity, "prefSwimTaskIdSet", unlockIdSet)
                }
                fragment.isFirstLoad = true
                // The list is cleared and refilled while its monitor is held, so code that also
                // synchronizes on it never sees a partial list.
                synchronized(fragment.items) {
                    fragment.items.clear()
                    val unlockIDs = PreferenceUtils.getStringSet(activity, "prefSwimTaskUnlockIdSet")
                    // When the counts match, for example 6 unlocked ids and a list of 6, the start
                    // and get-more panels hide and the congratulations text shows. Only the sizes
                    // are compared, not the ids, and a null list never matches.
                    if (unlockIDs.size == resource.data?.size) {
                        fragment.clStart.visibility = View.GONE
                        fragment.clGetMore.visibility = View.GONE
                        fragment.tvCongrats.visibility = View.VISIBLE
                    }
                    // Each task is paired with the card that getCardView returns for its position
                    // in the list.
                    resource.data?.forEachIndexed { index, item ->
                        val cardView = BikiniEventFragment.getCardView(fragment, index)
                        val ivPreview = cardView.findViewById<ImageView>(R.id.iv_preview)!!
                        val ivBorder = cardView.findViewById<ImageView>(R.id.iv_border)!!
                        val ivLock = cardView.findViewById<ImageView>(R.id.iv_lock)!!
                        // Unlocked tasks show a border and no lock; locked ones show the lock and
                        // are added to items.
                        ivLock.visibility = if (item.id in unlockIDs) View.GONE else View.VISIBLE
                        ivBorder.visibility = if (item.id in unlockIDs) View.VISIBLE else View.GONE
                        if (item.id !in unlockIDs) {
                            fragment.items.add(item to cardView)
                        }
                        // Prefer the saved preview, fall back to the contour image
                        val previewPath =
                            fragment.activity?.let { fragmentActivity ->
                                val filePreview = PaintingTask.getPreviewPath(
                                    fragmentActivity,
                                    item.id
                                )
                                val fileContour = PaintingTask.getContourImagePath(
                                    fragmentActivity,
                                    item.id
                                )
                                // A path counts only if it is non-empty and its file exists. With
                                // neither path usable, or with no attached activity, previewPath
                                // is null.
                                if (!filePreview.isNullOrEmpty() && File(filePreview).exists()) {
                                    filePreview
                                } else if (!fileContour.isNullOrEmpty() && File(fileContour).exists()) {
                                    fileContour
                                } else {
                                    null
                                }
                            }
                        // Images load only while ContextUtils reports the fragment as alive; lock,
                        // border, enabled state and listener are still set.
                        if (ContextUtils.isFragmentAlive(fragment)) {
                            // None shows the clean preview and Done the finished one. Processing
                            // shows the saved progress image and falls back to the clean preview
                            // when no file is found; any other status leaves the image as it is.
                            when (item.executeStatus) {
                                ExecuteStatus.None ->
                                    Glide.with(fragment)
                                        .load(item.previewClean)
                                        .into(ivPreview)
                                ExecuteStatus.Processing ->
                                    if (previewPath != null && File(previewPath).exists()) {
                                        Glide.with(fragment).load(previewPath).into(ivPreview)
                                    } else {
                                        Glide.with(fragment)
                                            .load(item.previewClean)
                                            .into(ivPreview)
                                    }
                                ExecuteStatus.Done ->
                                    Glide.with(fragment)
                                        .load(item.previewFinish)
                                        .into(ivPreview)
                                else -> {}
                            }
                        }
                        // Locked cards are disabled, but every card still gets a listener that
                        // carries its task.
                        cardView.isEnabled = item.id in unlockIDs
                        cardView.setOnClickListener(
                            ItemClickListener(
                                12,
                                fragment,
                                item
                            )
                        )
                    }
                }
                // Cleared once all cards have been set.
                fragment.isFirstLoad = false
            }
            else -> {}
        }
    }
}
