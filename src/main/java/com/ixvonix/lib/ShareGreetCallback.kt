package com.ixvonix.lib

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import java.io.File

/**
 * Shares the greeting card image that the greeting dialog saved for the task whose id is taskId;
 * sharing the picture alone hands over to the detail dialog's own picture share.
 */
class ShareGreetCallback(
    private val dialog: TaskDetailDialog,
    private val activity: FragmentActivity,
    private val taskId: String
) : SaveCallback, ShareCardListener {

    override fun onSaved(file: File) {
        // The save can finish after the activity is gone; the result is then dropped rather than
        // starting a chooser on a dead activity.
        if (!ContextUtils.isActivityAlive(activity)) return
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider declares.
        val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
        ShareCompat.IntentBuilder(activity)
            .addStream(uri)
            .setType("image/*")
            .setChooserTitle("Share image...")
            .startChooser()
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", taskId), "GreetingCard_Share_onClick")
        dialog.updateButtonVisibility()
    }

    override fun onSharePicturesOnly() {
        // Same guard as onSaved: the detail dialog is not touched once the activity is gone.
        if (!ContextUtils.isActivityAlive(activity)) return
        dialog.shareImage()
    }
}
