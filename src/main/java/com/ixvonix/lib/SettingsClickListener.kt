/*
 * Turns a click on a settings row into one of four actions, picked by the integer given at
 * construction: 0 logs out, 1 clears the cache, 2 counts taps toward the developer screen, and any
 * other value opens the fill-animation settings dialog. The tap count lives on the activity, so
 * every listener built for that activity shares it.
 */
package com.ixvonix.lib

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.SettingsActivity
import com.norsalix.art.activity.fragment.ClearCacheDialogFragment
import com.norsalix.art.activity.fragment.FillAnimationSettingsDialogFragment
import com.norsalix.art.activity.fragment.LogoutDialog
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class SettingsClickListener(private val activity: SettingsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            // clear cache
            1 -> {
                val dialog = ClearCacheDialogFragment()
                dialog.isCancelable = false
                dialog.listener = PermissionRequestListener(activity)
                dialog.show(activity.supportFragmentManager, "clear_cache_dialog")
                EventLogger.logEvent(bundleOf("btn_text" to "clear cache"), "Settings_onClick")
            }

            // developer screen, unlocked after repeated taps
            2 -> {
                if(view != null) {
                    // The counter is not reset here, so each tap from the tenth onward runs the
                    // version check below again.
                    activity.lastSelection++
                    if(activity.lastSelection >= 10) {
                        val manager = FirebaseRemoteConfigManager.getInstance(activity)
                        // The cast requires the defaults map to hold a Long under this key, or it
                        // throws.
                        val defaultVersion = manager.defaults["admin_version_code"] as Long
                        val version = manager.getLongValue("admin_version_code", defaultVersion)
                        // The developer screen opens only when the remote version code is at most
                        // the installed one; for example, remote 120 against app 118 keeps it
                        // locked.
                        if(version <= IntentUtils.getAppVersionCode(activity)) {
                            val intent = Intent(activity, DeveloperActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }
                }
            }

            // log out
            0 -> {
                if(canLogout()) {
                    LogoutDialog.LogoutDialogFactory.newInstance("settings").apply {
                        this.listener = LogOutVisibilityListener(this@SettingsClickListener.activity)
                        show(this@SettingsClickListener.activity.supportFragmentManager, "log_out")
                    }
                }
            }

            // settings dialog
            else -> {
                val dialog = FillAnimationSettingsDialogFragment()
                dialog.isCancelable = false
                dialog.resultListener = activity.settingsCallback
                dialog.show(activity.supportFragmentManager, "settings_dialog")
            }
        }
    }

    private fun canLogout(): Boolean {
        // Login must be enabled and the user logged in; otherwise the click does nothing.
        return CloudSyncManager.isLogInEnabled() && LoginHelper.isLoggedIn(activity)
    }
}
