/*
 * Supplies a new transparent CLEAR color filter on each call; CLEAR mode outputs zero whatever the
 * source, so anything drawn through it becomes fully transparent.
 */
package com.norsalix.art.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

internal val ClearFilter: () -> PorterDuffColorFilter = {
    PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
}
