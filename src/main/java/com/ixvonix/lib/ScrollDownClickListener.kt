package com.ixvonix.lib

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * The "scroll down" hint of the task detail dialog: a tap collapses the dialog's app bar, which
 * brings the recommended list below it into view. kind is the hint's place in the dialog.
 */
class ScrollDownClickListener(private val root: View, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The collapse is animated. If the root has no app bar, the tap does nothing instead of
        // failing.
        root.findViewById<AppBarLayout?>(R.id.app_bar)?.setExpanded(false, true)
    }
}
