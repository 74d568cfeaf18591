/*
 * Shows the unlock ad as soon as it loads and logs a category_pic unlock; a failed load shows an
 * unlock-failed toast instead.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.app.Activity
import com.ixvonix.lib.AdLoader
import kotlin.jvm.internal.Ref
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief

class SearchActivityUnlockCallback(
    private val adLoader: AdLoader,
    private val activity: Activity,
    private val searchActivity: SearchActivity,
    private val holder: Ref.BooleanRef,
    private val brief: PaintingTaskBrief
) : AdManager.AdEventListener() {
    /**
     * The same holder object goes to SearchActivityUnlockResultCallback. Its onUserRewarded sets
     * the holder, and its onAdClosed opens the brief only when the holder is true.
     */
    override fun onAdLoaded(value: Any?) {
        adLoader.show(
            activity, SearchActivityUnlockResultCallback(
                searchActivity, holder, brief
            )
        )
        EventLogger.logUnlockAd("category_pic")
    }

    override fun onAdFailed(reason: String?) {
        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show()
    }
}
