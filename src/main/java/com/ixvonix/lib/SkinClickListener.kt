package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.SettingsSkinDialog
import com.norsalix.art.view.SettingsSkinItem

/**
 * A skin item of the skin settings: checks it and stores its skin under prefSkin, which makes the
 * home screen rebuild with it.
 */
class SkinClickListener(
    private val dialog: SettingsSkinDialog,
    private val activity: FragmentActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Views other than skin items are ignored, and nothing is stored for them.
        val item = v as? SettingsSkinItem ?: return
        dialog.skinSelector.select(item)
        // The value comes before the key in this call.
        PreferenceUtils.putInt(activity, item.skin, "prefSkin")
    }
}
