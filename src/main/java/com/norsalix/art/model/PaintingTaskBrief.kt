package com.norsalix.art.model

import android.content.Context
import android.text.TextUtils
import com.ixvonix.lib.FileUtils

/**
 * Not a full copy: only id, title, previews, url, category, date, timing, price, blind and
 * designerName are carried over; every other constructor argument is reset to null, 0 or 0L.
 */
fun PaintingTaskBrief.deepCopy(): PaintingTaskBrief {
    val id = id
    val title = title
    val preview = preview
    val previewClean = previewClean
    val taskType = taskType

    val url = url
    val category_sub = sub_script
    val date = date
    val video_sub = videoAd

    val resourceTotal = resourceTotal
    val previewAnimation = previewAnimation
    val showGray = showGray
    val unitPrice = unitPrice
    val moduleEventLastUpdateTime = moduleEventLastUpdateTime
    val previewFinish = previewFinish
    val blind = blind
    val designerName = designerName
    // The argument order must match the PaintingTaskBrief constructor positions exactly; a shift
    // would silently assign values to the wrong fields.
    val brief: PaintingTaskBrief = PaintingTaskBrief(
        id, title, null, null, preview, previewClean, null, previewFinish, null, url, category_sub, date,
        video_sub, resourceTotal, 0, taskType, previewAnimation, showGray, null, null, 0, unitPrice, null, null,
        null, designerName, moduleEventLastUpdateTime, null, 0, 0L, 0, null, blind, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L
    )
    return brief
}

/**
 * Prefers the saved preview file and falls back to the contour image; returns null when neither
 * file exists on disk.
 */
fun PaintingTaskBrief.getPreviewPath(context: Context): String? {
    val previewPath = PaintingTask.getPreviewPath(context, id)
    val contourImagePath: String = PaintingTask.getContourImagePath(context, id)
    if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath)) {
        return previewPath
    } else if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
        return contourImagePath
    }
    return null
}

/**
 * For "gallery" the category is appended, e.g. categoryName "animals" gives "gallery_animals"; a
 * null category gives "gallery_". A null from becomes an empty string.
 */
fun PaintingTaskBrief.updateRealFrom(from: String?, categoryName: String? = "") {
    realFrom = if (from == "gallery") {
        "$from" + "_${categoryName ?: ""}"
    } else {
        from ?: ""
    }
}
