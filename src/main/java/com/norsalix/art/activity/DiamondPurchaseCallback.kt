/*
 * Handles the confirm button of a diamond purchase dialog for one task brief. It tries to spend
 * the given number of diamonds through the activity's diamond view model. On success it prepares
 * the task through RecommendListCallbacks and logs the card id. Otherwise it shows a long toast
 * saying diamonds are insufficient.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.os.Bundle
import android.widget.Toast
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Confirmation callback for buying a diamond-locked card.
 */
class DiamondPurchaseCallback(
    val activity: TaskFinishedWithRecommendListActivity,
    val amount: Int,
    val callbacks: RecommendListCallbacks,
    val brief: PaintingTaskBrief,
    val context: TaskFinishedWithRecommendListActivity
) : DiamondPurchaseConfirmDialog.OnConfirmListener {

    override fun onConfirm() {
        // When consumeDiamonds returns false, nothing is prepared or logged, so the card stays
        // locked.
        if (activity.diamondViewModel.consumeDiamonds(amount)) {
            RecommendListCallbacks.prepareTask(callbacks, brief)
            EventLogger.logEvent(Bundle().apply { putString("cardName", brief.id) }, "Gallery_ImagePurchase_onCreate")
        } else {
            ToastHelper.makeText(context, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
        }
    }
}
