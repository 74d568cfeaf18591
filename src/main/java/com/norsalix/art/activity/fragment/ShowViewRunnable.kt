/*
 * Makes the given view visible when run, used for delayed reveals through postDelayed.
 */
package com.norsalix.art.activity.fragment

import android.view.View

class ShowViewRunnable(private val view: View) : Runnable {

    override fun run() {
        view.visibility = View.VISIBLE
    }

}
