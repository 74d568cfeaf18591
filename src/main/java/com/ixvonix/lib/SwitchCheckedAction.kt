package com.ixvonix.lib

import android.content.pm.ActivityInfo
import android.widget.CompoundButton
import com.norsalix.art.activity.fragment.SettingsDialogFragment

/**
 * Settings switches handled by the dialog itself; [kind] 1 is the orientation switch: on means
 * landscape, off portrait.
 */
class SwitchCheckedAction(
    private val fragment: SettingsDialogFragment,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Every other kind is ignored here.
        if (kind == 1) {
            fragment.screenOrientation = if (isChecked) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The new orientation is only stored on the fragment here and flagged as a change.
            fragment.changed = true
            EventLogger.logEvent(BundleFactory.bundleOf("btn_text", "orientation"), "PaintingTaskActivity_SetWindow_onClick")
        }
    }
}
