/*
 * Reacts to the first step of an ad unlock. An error shows a short unlock-failure toast. Success
 * loads the fragment's rewarded ad with an AdUnlockRetryCallback that shares the same flag,
 * listener and brief, then logs an unlock event for category_pic.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.NativeAdManager
import com.ixvonix.lib.SerializableBoolean
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief

internal class AdUnlockPurchaseCallback(
    private val fragment: PaintingTaskListFragment,
    private val activity: FragmentActivity,
    private val flag: SerializableBoolean,
    private val listener: PaintingTaskListClickListener,
    private val brief: PaintingTaskBrief,
) : NativeAdManager.Callback2() {

    override fun onError(s: String?) {
        // The literal 0 is the duration argument, the value of Toast.LENGTH_SHORT, in the same
        // position where other callers pass Toast.LENGTH_LONG.
        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show()
    }

    override fun onSuccess(data: Any?) {
        fragment.rewardedAd.load(
            activity,
            AdUnlockRetryCallback(fragment, flag, listener, brief)
        )
        EventLogger.logUnlockAd("category_pic")
    }
}
