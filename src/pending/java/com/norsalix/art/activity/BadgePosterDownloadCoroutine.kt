/*
 * Downloads a badge poster on the IO dispatcher when the activity is an AppCompatActivity and the
 * event has a poster image, suspending until the download coroutine returns. Otherwise it shows
 * the download-failed toast on the caller's thread.
 */
package com.norsalix.art.activity

import androidx.appcompat.app.AppCompatActivity
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.BadgeEventInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.badgePosterDownload(activity: BadgeEventActivity, badgeEventInfo: BadgeEventInfo) {
    val badgeImgPoster = badgeEventInfo.badgeImgPoster
    if (activity is AppCompatActivity && badgeImgPoster != null) {
        withContext(Dispatchers.IO) {
            DownloadFinishBannerCoroutine(activity, badgeImgPoster)()
        }
    } else {
        ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show()
    }
}
