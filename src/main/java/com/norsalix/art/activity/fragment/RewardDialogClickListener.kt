package com.norsalix.art.activity.fragment

import android.view.View

/**
 * Clicks of RewardLoadingDialog's purchase buttons: action 0 is "unlock all", which hands over to
 * the callback and closes the dialog; action 1 buys remove-ads.
 */
class RewardDialogClickListener(
    private val dialog: RewardLoadingDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.logClick("unlock_all")
                dialog.callback?.onUnlockAllClicked()
                // Unlock all closes the dialog after handing over to the callback. Remove-ads
                // leaves it open while the purchase runs.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.logClick("remove_ad")
                // Without an attached activity the click is still logged, but no purchase starts.
                val activity = dialog.activity ?: return
                // A finished purchase arrives through removeAdLiveData, which grants the unlock.
                dialog.billingViewModel.purchase(activity, "6.99_remove_ads", "inapp")
            }
        }
    }
}
