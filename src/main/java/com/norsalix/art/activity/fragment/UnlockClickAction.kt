/*
 * Handles an unlock request tied to a BikiniVideoDialog. If the fragment's native ad is loaded, it
 * shows the ad with a reward listener bound to the fragment and closes the dialog. Otherwise it
 * shows a short unlock-failure toast and leaves the dialog open.
 */
package com.norsalix.art.activity.fragment

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.ShellRewardListener
import com.norsalix.art.coloring.color.number.paint.princess.R

class UnlockClickAction(
    private val fragment: BikiniEventFragment,
    private val dialog: BikiniVideoDialog,
    private val activity: FragmentActivity,
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.nativeAdLoader.isLoaded()) {
            // The ad needs the fragment's current activity; when it is detached no ad is shown,
            // yet the dialog is still dismissed.
            fragment.activity?.let { activity ->
                fragment.nativeAdLoader.show(
                    activity,
                    ShellRewardListener(fragment)
                )
            }
            dialog.dismissAllowingStateLoss()
        } else {
            ToastHelper.makeText(
                activity,
                R.string.toast_message_unlock_fail,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
