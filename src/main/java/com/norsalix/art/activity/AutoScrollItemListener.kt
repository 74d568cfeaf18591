/*
 * When the auto-scroll adapter reports it is ready, this starts auto-scrolling the recycler view
 * given at construction.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.AutoScrollAdapter
import com.norsalix.art.view.AutoScrollRecyclerView

class AutoScrollItemListener(
    private val view: AutoScrollRecyclerView
) : AutoScrollAdapter.OnReadyListener {

    override fun onReady() {
        AutoScrollRecyclerView.startAutoScroll(view)
    }

}
