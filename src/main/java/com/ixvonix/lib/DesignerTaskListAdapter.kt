package com.ixvonix.lib

import android.content.Context

/**
 * The task grid of a designer module's detail screen. It keeps the designer's avatar, name,
 * description and social link that the screen was opened with.
 */
class DesignerTaskListAdapter(
    context: Context,
    val designerImageUrl: String?,
    val designerName: String?,
    val designerInfo: String?,
    val designerUrl: String?,
    val isGameMode: Boolean
) : PaintingTaskListAdapter(
    context = context,
    spanCount = 2
)
