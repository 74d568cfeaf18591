package com.ixvonix.lib

import android.content.Context

/**
 * A task grid whose rows can be switched between touchable and inert; while [touchEnabled] is
 * false PaintingTaskListAdapter attaches no touch bounce or long press to its rows.
 */
open class TouchTaskListAdapter(context: Context) : PaintingTaskListAdapter(context, spanCount = 2) {
    /**
     * Defaults to true, so rows are touchable unless a caller turns this off.
     */
    var touchEnabled: Boolean = true
}
