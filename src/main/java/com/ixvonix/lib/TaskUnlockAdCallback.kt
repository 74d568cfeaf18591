package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.FuriousRacingEventInfo
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Unlock ad of a racing event picture: shows the ad once it has loaded; a reward followed by the
 * close records the first picture and opens it. A failed load hides the loading view and says so.
 */
class TaskUnlockAdCallback(
    private val fragment: FuriousRacingEventFragment,
    private val activity: FragmentActivity,
    private val brief: PaintingTaskBrief
) : AdManager.AdEventListener() {

    private var rewarded = false

    override fun onAdLoaded() {
        fragment.adHelper.show(activity, this)
    }

    override fun onAdError(message: String?) {
        fragment.hideLoading()
        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show()
    }

    /** The ad space reports a failed load (or its timeout) this way; it goes on to the handler above. */
    override fun onAdFailed(code: Int, message: String?) = onAdError(message)

    override fun onUserRewarded(amount: Int, type: String?) {
        rewarded = true
        AdConfig2.recordAdShown("ad_special_card")
    }

    override fun onAdClosed() {
        fragment.hideLoading()
        if (!rewarded) return
        rewarded = false
        // FuriousRacingEventInfo is Java; its Companion instance is reached through a typed local.
        val companion: FuriousRacingEventInfo.Companion = FuriousRacingEventInfo.Companion
        companion.furiousRacingEventInfo.recordUnlockFirstPic()
        fragment.startTaskActivity(brief)
    }
}
