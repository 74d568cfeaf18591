/*
 * Runs inside a Single to write the task's finished picture through the activity's ContentResolver
 * and emit the returned path. When the preview is running and the leave-message field has text,
 * the card view is drawn into a new bitmap and saved instead. Otherwise, depending on
 * FeatureFlags, the picture is decoded from the executed file path or copied from the finish
 * image. A watermark is added unless the dialog's watermark view is GONE, and each bitmap is
 * recycled after insertion.
 */
package com.norsalix.art.activity.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.FileUtils2
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.AppLog
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.ixvonix.lib.WatermarkHelper
import com.norsalix.art.coloring.color.number.paint.princess.R

class ImageSaveTask(private val activity: FragmentActivity, private val dialog: TaskDetailDialog) :
    SingleOnSubscribe<String> {
    override fun subscribe(observableEmitter: SingleEmitter<String>) {
        val startTime = System.currentTimeMillis()
        // Without a task the emitter is never signalled, so the Single neither succeeds nor fails.
        val task = dialog.task ?: return
        val card = dialog.tgCard
        // With a leave message entered, the card view itself is saved
        if (dialog.isPreviewRunning) {
            val length = dialog.leaveMessageEdit?.text?.length ?: 0
            if (length != 0 && card != null) {
                // A card that has not been laid out has zero width or height, and createBitmap
                // throws on that.
                val cardBitmap = Bitmap.createBitmap(
                    card.width, card.height,
                    Bitmap.Config.ARGB_8888
                )
                card.draw(Canvas(cardBitmap))
                val path = FileUtils2.insertImage(
                    activity.contentResolver,
                    cardBitmap, task.title, dialog.getString(
                        R.string.app_name
                    )
                )
                cardBitmap.recycle()
                // A null path throws here, and SingleCreate routes the exception to the observer's
                // onError.
                observableEmitter.onSuccess(path!!)
                return
            }
        }
        val imageBitmap: Bitmap = if (FeatureFlags.isEnabled()) {
            val path = task.getExecutedPath(activity)
            val options = BitmapFactory.Options()
            // inMutable makes the decoded bitmap writable so later drawing, such as the watermark,
            // can change it; the other branch copies with mutable set for the same reason.
            options.inMutable = true
            BitmapFactory.decodeFile(path, options)
        } else {
            task.getFinishImage(activity)?.copy(Bitmap.Config.ARGB_8888, true)!!
        }

        if (dialog.ivWaterMark.visibility != View.GONE) {
            WatermarkHelper.addWatermark(
                activity,
                imageBitmap,
                dialog.getTaskType()
            )
        }

        val path = FileUtils2.insertImage(
            activity.contentResolver,
            imageBitmap, task.title,
            dialog.getString(R.string.app_name)
        )
        imageBitmap.recycle()
        AppLog.debug(
            TaskDetailDialog.TAG, "downloadFinishedImage take " +
                    "${System.currentTimeMillis() - startTime} ms"
        )
        observableEmitter.onSuccess(path!!)
    }
}
