/*
 * Observer callback that fills the finish screen's preview once a painting task arrives. It picks
 * a border drawable, may resize the preview image, and then shows the task's finished picture. The
 * mode is fixed at construction, and the activity's previewIV must already be set when data is
 * delivered.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.Resource
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTask

class PreviewUpdateAction(
    private val mode: Int,
    private val activity: TaskFinishGreetActivity
) : (Resource<PaintingTask?>?) -> Unit {

    override fun invoke(resource: Resource<PaintingTask?>?) {
        // A null resource or a null task leaves the preview untouched.
        if (resource != null) {
            val task = resource.data
            if (task != null) {
                var res = R.drawable.ic_finish_greet_preview_border
                // Mode 1 switches to the wallpaper border and enlarges the preview to 250 by 425
                // dp, converted to pixels. Every other mode keeps the layout's own size.
                if (mode == 1) {
                    res = R.drawable.ic_finish_greet_preview_border_wallpaper

                    val view = activity.previewIV
                    val size = floatArrayOf(250.0F, 425.0F)
                    view.apply {
                        val params = this.layoutParams
                        params?.width = DensityUtils.dpToPx(
                            size[0]
                        ).toInt()
                        params?.height = DensityUtils.dpToPx(
                            size[1]
                        ).toInt()
                        // Reassigning layoutParams is what makes the view pick up the new width
                        // and height.
                        this.layoutParams = params
                        invalidate()
                    }
                }
                activity.previewBorder?.setBackgroundResource(res)
                activity.previewIV.setImageBitmap(
                    task.getFinishImage(
                        activity
                    )
                )
            }
        }
    }
}
