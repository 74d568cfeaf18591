/*
 * Holds a transfer link, image and index, and decides whether the transfer can be offered. Both
 * strings must be set, debug config must be on and flags must not be restricted. The package name
 * is then cut from the link and checked against installed apps and a saved cancel list.
 */
package com.norsalix.art.model

import android.content.pm.PackageManager
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.PreferenceUtils
import com.norsalix.art.PaintingApplication

data class TransferInfo(
    var transferUrl: String? = null,
    var transferImg: String? = null,
    var transferIndex: Int = 0,
) {

    fun isEnable(): Boolean {
        if (transferUrl == null || transferImg == null) {
            return false
        }
        if (!DebugConfig.isDebug) {
            return false
        }
        if (FeatureFlags.isRestricted()) {
            return false
        }
        //如果app已安裝，不顯示transfer dialog
        val start = (transferUrl ?: return false).indexOf("=") + 1
        // end is the next & after start, or the string length; for "x?id=a.b&r=1" start is 5, end
        // is 8 and the name is a.b.
        val end = (transferUrl ?: return false).indexOf("&", start).let { if (it < 0) (transferUrl ?: return false).length else it }
        val packageName = (transferUrl ?: return false).substring(start, end)
        try {
            // A package that is not installed throws NameNotFoundException, which is ignored so
            // the check goes on to the cancel list.
            if (AppContext.getContext().packageManager.getApplicationInfo(packageName, 0).enabled) {
                return false
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        //如果拒絕安裝了，不顯示
        return !PreferenceUtils.getStringSet("prefTransferCancelList").contains(transferUrl)
    }
}
