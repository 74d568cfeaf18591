package com.ixvonix.lib

import android.content.Context

/**
 * The task grid of a module detail screen: two columns; wallpaper modules (type 5) use the
 * wallpaper card layout. [isGameMode] marks lists whose tasks open as games.
 */
class ModuleTaskListAdapter(
    context: Context,
    val isGameMode: Boolean,
    val moduleType: Int
) : PaintingTaskListAdapter(
    context = context,
    spanCount = 2,
    listType = if (moduleType == 5) 1 else 0
)
