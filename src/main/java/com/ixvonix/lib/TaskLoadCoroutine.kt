/*
 * Fills a badge-quest task row from stored badge info. loadTask looks up the badge, then on the
 * main thread sets the state text, its colour, and which of the badge and preview images is
 * visible. Finished, in-progress, opened and other tasks are checked in that order, so the first
 * matching case wins. For tasks not yet open, the badge picture is loaded as a bitmap and shown
 * greyed by transform, and if that load fails the plain picture is loaded instead.
 * TaskLoadCoroutine runs loadTask as a suspend lambda built from a BadgeInfo.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.Badge
import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTask(
    badge: Badge,
    task: PaintingTaskBrief,
    holder: BadgeQuestTaskViewHolder
) {
    // Returns without touching the row when no badge info is stored for the id, so the holder
    // keeps whatever a previous bind set.
    val badgeInfo = PaintingTaskHelper.getBadgeInfo(badge.id) ?: return
    // View changes must run on the main thread, while the lookup above runs in the caller's
    // context.
    withContext(Dispatchers.Main) {
        when {
            (badgeInfo.finishedTaskIdList.contains(task.id, false)) -> {
                holder.stateText.text = holder.itemView.context.getString(R.string.collected)
                holder.stateText.setTextColor(holder.itemView.context.getColor(R.color.badge_quest_state_color_collected))
                holder.badgeImage.visibility = View.GONE
                // Finished tasks show the preview and hide the badge, and the in-progress case
                // below does the same with different text.
                holder.previewImage.visibility = View.VISIBLE
            }

            (badgeInfo.inProgressTaskIdList.contains(task.id, false)) -> {
                holder.stateText.text = holder.itemView.context.getString(R.string.unfinished)
                holder.stateText.setTextColor(holder.itemView.context.getColor(R.color.badge_quest_state_color_unfinished))
                holder.badgeImage.visibility = View.GONE
                holder.previewImage.visibility = View.VISIBLE
            }

            (task.isOpened()) -> {
                holder.stateText.text = holder.itemView.context.getString(R.string.uncollected)
                holder.stateText.setTextColor(holder.itemView.context.getColor(R.color.badge_quest_state_color_uncollected))
                // Glide.with rejects a destroyed activity, so the load is skipped then. In that
                // case badgeImage keeps its previous visibility, while the preview is still
                // hidden.
                if (ContextUtils.isActivityAlive(holder.itemView.context)) {
                    holder.badgeImage.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context).load(badge.img).into(holder.badgeImage)
                }
                holder.previewImage.visibility = View.GONE
            }

            else -> {
                holder.stateText.text = holder.itemView.context.getString(R.string.coming_soon)
                holder.stateText.setTextColor(holder.itemView.context.getColor(R.color.badge_quest_state_color_coming_soon))
                if (ContextUtils.isActivityAlive(holder.itemView.context)) {
                    holder.badgeImage.visibility = View.VISIBLE
                    // asBitmap with a CustomTarget delivers the decoded Bitmap, so it can be
                    // greyed before display instead of loading straight into the view.
                    Glide.with(holder.itemView.context).asBitmap().load(badge.img)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                try {
                                    // If greying fails, the error is logged and reported, and the
                                    // image view keeps its previous content.
                                    val bitmap = resource.transform()
                                    holder.badgeImage.setImageBitmap(bitmap)
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                    ErrorReporter.report(e)
                                }
                            }

                            // The view holds the last bitmap set on it, and this target keeps no
                            // reference that would need releasing.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                if (ContextUtils.isActivityAlive(holder.itemView.context)) {
                                    // The fallback loads the same img in colour straight into the
                                    // view.
                                    Glide.with(holder.itemView.context).load(badge.img).into(holder.badgeImage)
                                }
                            }

                        })
                }
                // As in the opened case, the preview is hidden whether or not the badge load
                // started.
                holder.previewImage.visibility = View.GONE
            }
        }

    }
}

/**
 * Grey copy of a badge picture, shown for tasks that are not open yet.
 */
fun Bitmap.transform(): Bitmap {
    // The result is always ARGB_8888 at the source size. Saturation 0 turns each pixel grey while
    // keeping its alpha.
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = android.graphics.Paint()
    paint.colorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(0f) })
    android.graphics.Canvas(result).drawBitmap(this, 0f, 0f, paint)
    return result
}

/**
 * [loadTask] as a coroutine body for callers that start it with launch and hold the stored badge
 * info (BadgeQuestDetailAdapter): the row shows the task's state within that badge.
 */
class TaskLoadCoroutine(
    private val badgeInfo: BadgeInfo,
    private val task: PaintingTaskBrief,
    private val holder: BadgeQuestTaskViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Only id and img are copied into the Badge. loadTask then fetches the stored badge info again
     * by that id, so the BadgeInfo held here supplies nothing else.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadTask(Badge(id = badgeInfo.id ?: "", img = badgeInfo.img), task, holder)
    }
}
