package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.CardEventInfo

/**
 * The card event's "get more" video: once the ad has loaded it is shown; a granted reward adds the
 * event's ad-reward props. The loading view goes away when the ad ends or fails.
 */
class GetHeartsCallback(
    private val activity: CardEventActivity,
    private val info: CardEventInfo
) : AdManager.AdEventListener() {

    private var rewarded = false

    override fun onAdLoaded() {
        activity.timeoutTracker.show(activity, this)
    }

    override fun onAdError(message: String?) {
        activity.isGettingHearts = false
        activity.loadingView.visibility = View.GONE
        ToastHelper.makeText(activity, R.string.toast_message_fail_try_again, 0).show()
    }

    /** The ad space reports a failed load (or its timeout) this way; it goes on to the handler above. */
    override fun onAdFailed(code: Int, message: String?) = onAdError(message)

    override fun onUserRewarded(amount: Int, type: String?) {
        rewarded = true
    }

    override fun onAdClosed() {
        activity.isGettingHearts = false
        activity.loadingView.visibility = View.GONE
        if (rewarded) {
            rewarded = false
            info.addItem(info.adFreePropsNum)
            activity.updateFloatingButton()
        }
    }
}
