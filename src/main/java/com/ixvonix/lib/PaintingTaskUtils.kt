/*
 * Finds and caches the app's folder for painting task files, builds per-task folder paths under
 * it, checks external storage size and sets a finished painting as the wallpaper. rootPath fills
 * the top-level cache, and getTaskDirectory returns an empty string when no root could be found.
 * setWallpaper builds the bitmap on an IO coroutine, then shows a toast on the activity's main
 * thread and logs success or failure.
 */
@file:JvmName("PaintingTaskUtils")

package com.ixvonix.lib

import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.math.max

// Cached root directory of the painting task files, resolved once.
var cachedRootPath: String? = null

/**
 * Tries the app's external files folder first and falls back to its Pictures subfolder only when
 * that throws. The cache is written only on success, so after two failures each later call tries
 * again and returns "".
 */
val Context.rootPath: String get() {
    if (cachedRootPath == null)
        try {
            cachedRootPath = StringBuilder().append(getExternalFilesDir(null)?.absolutePath).append("/painting_task/").toString()
        } catch (e: IllegalStateException) {
            ErrorReporter.report(Throwable("Get root path failed, " + e.message))
            try {
                cachedRootPath = StringBuilder().append(getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath).append("/painting_task/").toString()
            } catch (e: IllegalStateException) {
                ErrorReporter.report(Throwable("Get root path failed, " + e.message))
            }
        }
    return cachedRootPath ?: ""
}

/**
 * Example: root ".../painting_task/" and id "42" give ".../painting_task/42/". An empty root
 * returns "" so that callers never get a relative path.
 */
fun Context.getTaskDirectory(id: String): String {
    val rootPath = rootPath
    return if (TextUtils.isEmpty(rootPath)) {
        ""
    } else rootPath + id + "/"
}

// Total size of the external files storage must be at least 10 MB.
fun Application.hasEnoughStorage(): Boolean {
    val path = getExternalFilesDir(null)?.absolutePath
    // Checks total size (block size times block count, whole MB), not free space. A null path
    // counts as 0. Example: 5000 blocks of 4096 bytes are 20,480,000 bytes, which is 19 MB, so the
    // result is true.
    if ((if (path == null) 0L else StatFs(path).run { blockSizeLong * blockCountLong } / (1024L * 1024L)) >= 10L) {
        return true
    }
    return false
}

fun setWallpaper(activity: FragmentActivity?, task: PaintingTask?, from: String) {
    if (activity == null) return
    if (task == null) return
    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    val screenSize = Point(0, 0)
    // The real size includes the system bars. Without a WindowManager the size stays 0x0.
    wm?.let { it.defaultDisplay.getRealSize(screenSize) }
    // This scope is not bound to the activity, so the work goes on after the activity is gone.
    // Only the toasts use lifecycleScope, which is cancelled on destroy.
    CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
        try {
            var finishBitmap = task.getFinishImage(activity) ?: throw IllegalStateException()
            // A zero dimension would make the scale division below infinite.
            if (finishBitmap.width == 0 || finishBitmap.height == 0) throw IllegalStateException()
            val scaleX = screenSize.x * 1.0f / finishBitmap.width
            val scaleY = screenSize.y * 1.0f / finishBitmap.height
            // The larger factor makes the image cover the whole screen and overflow on one axis.
            // Example: a 1080x2400 screen and a 1000x1000 image give 1.08 and 2.4, so the result
            // is 2400x2400.
            val scale = max(scaleX, scaleY)
            finishBitmap = Bitmap.createScaledBitmap(finishBitmap, (finishBitmap.width * scale).toInt(), (finishBitmap.height * scale).toInt(), true)
            WallpaperManager.getInstance(activity)?.setBitmap(finishBitmap)

            // Toasts must run on the main thread, while this block runs on IO.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ToastHelper.makeText(activity, R.string.toast_message_set_complete, Toast.LENGTH_LONG).show()
            }
            EventLogger.logEvent(Bundle().apply {
                putString("result", "success")
                putString("from", from)
            }, "Wallpaper_SetWallpaper_onClick")
        } catch (e: Exception) {
            // Catches a missing or empty image and any exception from scaling or WallpaperManager.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ToastHelper.makeText(activity, R.string.toast_message_set_failed, Toast.LENGTH_LONG).show()
            }
            EventLogger.logEvent(Bundle().apply {
                putString("result", "fail")
                putString("from", from)
            }, "Wallpaper_SetWallpaper_onClick")
        }
    }
}
