package com.norsalix.art.model

/**
 * One picture of the discover page's exhibition gallery: the task and the frame drawn over it
 * (left, middle or right, set as the gallery scrolls).
 */
data class ItemExhibitionInfo(
    var foregroundResId: Int = 0,
    val taskInfo: PaintingTaskBrief
)
