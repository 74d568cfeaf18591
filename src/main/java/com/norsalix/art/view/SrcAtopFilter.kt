/*
 * Supplies a new transparent SRC_ATOP color filter on each call; with source alpha zero, SRC_ATOP
 * returns the destination, so drawn pixels stay unchanged.
 */
package com.norsalix.art.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

internal val SrcAtopFilter: () -> PorterDuffColorFilter = {
    PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
}
