/*
 * Clears a gallery's autoScrolling flag so it accepts touches again.
 */
package com.norsalix.art.view

class ScrollFlagResetter(private val view: GalleryRecyclerView) : Runnable {
    override fun run() {
        view.autoScrolling = false
    }
}
