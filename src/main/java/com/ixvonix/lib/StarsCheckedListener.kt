package com.ixvonix.lib

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.SettingsDialogFragment

/**
 * Settings switch for the stars animation: stores the choice under prefShowStarsAnimation and marks the settings as changed.
 */
class StarsCheckedListener(
    private val activity: FragmentActivity,
    private val fragment: SettingsDialogFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The same key as the settings screen's stars switch, so both screens share one value.
        PreferenceUtils.putBoolean(activity, "prefShowStarsAnimation", isChecked)
        // Set on every toggle, even one back to the value the dialog opened with.
        fragment.changed = true
        EventLogger.logEvent(BundleFactory.bundleOf("btn_text", "stars"), "PaintingTaskActivity_SetWindow_onClick")
    }
}
