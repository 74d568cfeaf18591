package com.ixvonix.lib

import android.content.Context

/**
 * The task grid of the daily module's detail screen, with [spanCount] columns (4 on tablets,
 * otherwise 2).
 */
class DailyTaskListAdapter(
    context: Context,
    spanCount: Int
) : PaintingTaskListAdapter(
    context = context,
    spanCount = spanCount
)
