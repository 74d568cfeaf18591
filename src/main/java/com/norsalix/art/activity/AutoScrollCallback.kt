package com.norsalix.art.activity

import com.ixvonix.lib.AutoScrollAdapter
import com.norsalix.art.view.AutoScrollRecyclerView

// Callback for autoScrollAdapter - starts scrolling when ready
class AutoScrollCallback(private val view: AutoScrollRecyclerView) : AutoScrollAdapter.OnReadyListener {

    /**
     * Scrolling starts only once the adapter reports it is ready.
     */
    override fun onReady(): Unit = AutoScrollRecyclerView.startAutoScroll(view)
}
