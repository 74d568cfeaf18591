package com.norsalix.art.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ixvonix.lib.AppLog

/**
 * Shows the daily tip on the splash once it arrives: the tip text and its picture replace the app
 * name. An empty tip leaves the splash as it is.
 */
class DailyTipsObserver(
    private val startTimeMillis: Long,
    private val tipsTextView: AppCompatTextView?,
    private val activity: SplashActivity,
    private val appNameView: AppCompatImageView?,
    private val tipsImageView: AppCompatImageView?
) : (String) -> Unit {
    /**
     * The delay is logged before any check, so empty tips and tips that arrive after the splash
     * closed are timed too.
     */
    override fun invoke(value: String) {
        AppLog.log("SplashActivity", "daily tips after ${System.currentTimeMillis() - startTimeMillis} ms")
        // A finishing activity gets no view changes, and an empty tip keeps the app name on
        // screen.
        if (value.isEmpty() || activity.isFinishing) {
            return
        }
        tipsTextView?.text = value
        tipsTextView?.visibility = View.VISIBLE
        tipsImageView?.visibility = View.VISIBLE
        appNameView?.visibility = View.GONE
    }
}
