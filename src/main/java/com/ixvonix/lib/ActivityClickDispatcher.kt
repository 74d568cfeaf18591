package com.ixvonix.lib

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.SettingsActivity
import com.norsalix.art.view.SettingsSkinItem

/**
 * Clicks handled for an activity by [kind]. Kind 1 is the settings entry: a skin item of the skin
 * settings stores its skin under prefSkin and is checked; any other view opens the settings
 * screen.
 */
class ActivityClickDispatcher(
    private val activity: FragmentActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Views of any other kind are ignored.
        if (kind != 1) {
            return
        }
        // The skin check comes first, because a skin item would otherwise fall through and open
        // settings.
        if (v is SettingsSkinItem) {
            v.setChecked(true)
            // putInt takes the value before the key.
            PreferenceUtils.putInt(activity, v.skin, "prefSkin")
        } else {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
