/*
 * On confirm, shows progress and loads the native ad when an activity is attached, then dismisses
 * previewDisposable either way; error and dismiss are ignored.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.AdLoadCallback
import com.ixvonix.lib.DialogActionListener

class DialogActionCallback(private val dialog: TaskDetailDialog) : DialogActionListener {
    override fun onConfirm() {
        dialog.activity?.let {
            dialog.setProgressVisible(true)
            dialog.nativeAd.load(it, AdLoadCallback(it, dialog))
        }
        dialog.previewDisposable?.dismissAllowingStateLoss()
    }

    override fun onError() {}
    override fun onDismiss() {}
}
