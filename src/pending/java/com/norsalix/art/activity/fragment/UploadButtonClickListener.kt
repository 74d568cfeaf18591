/*
 * Handles the upload button in the task adapter. For a user who is not logged in, it records
 * click_upload_button as the fragment's pendingSource, shows a login hint toast, starts sign-in
 * with request code 114 and logs the click.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PaintingTaskAdapter
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R

internal class UploadButtonClickListener(
        private val activity: FragmentActivity,
        private val fragment: PaintingTaskListFragment) : PaintingTaskAdapter.UploadListener {

    override fun onUploadClick() {
        if (LoginHelper.isLoggedIn(activity)) {
            activity.supportFragmentManager
            throw RuntimeException("Should not be here")
        } else {
            // The source is stored on the fragment before sign-in starts, so it is already set
            // when the sign-in flow begins.
            fragment.pendingSource = "click_upload_button"
            ToastHelper.makeText(activity, R.string.ugc_upload_log_in_tips, 0).show()
            LoginHelper.startGoogleSignIn(fragment, activity, 114)
            EventLogger.logEvent("UGC_UploadButton_onClick")
        }
    }
}
