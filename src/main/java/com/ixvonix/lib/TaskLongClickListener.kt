package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.SearchResultsAdapter

/**
 * Long press on a search result card: highlights the card and hands a snapshot of its preview,
 * with the card's place on screen, to the adapter's listener, which opens the collect popup.
 */
class TaskLongClickListener(
    private val adapter: SearchResultsAdapter,
    private val holder: SearchResultsAdapter.TaskBriefHolder,
    private val position: Int,
    private val brief: PaintingTaskBrief
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val preview = holder.previewView
        // A card that has not been laid out yet has nothing to show.
        if (preview.width <= 0 || preview.height <= 0) {
            return false
        }
        val location = IntArray(2)
        preview.getLocationOnScreen(location)
        // A full-size ARGB_8888 copy takes 4 bytes per pixel, so a 300 x 400 preview takes 480,000
        // bytes.
        val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        preview.draw(Canvas(bitmap))
        // The card is highlighted before the snapshot is handed on.
        adapter.listener.onViewStateChanged(true, holder.itemView, preview)
        adapter.listener.onPreviewReady(location, brief, bitmap, false)
        // Returning true consumes the press, so no click follows it.
        return true
    }
}
