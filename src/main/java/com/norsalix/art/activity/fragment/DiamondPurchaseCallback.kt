/*
 * Handles the confirm button of a diamond purchase dialog for one painting task. If the fragment's
 * diamond view model reports enough diamonds for the cost, the listener loads the entry ad tagged
 * "diamond" and the purchase is logged. Otherwise a long toast reports that diamonds are
 * insufficient.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief

internal class DiamondPurchaseCallback(
        private val fragment: PaintingTaskListFragment,
        private val diamondCost: Int,
        private val listener: PaintingTaskListClickListener,
        private val brief: PaintingTaskBrief,
        private val activity: FragmentActivity) :
        DiamondPurchaseConfirmDialog.OnConfirmListener {

    override fun onConfirm() {
        if (fragment.diamondViewModel.hasEnoughDiamonds(diamondCost)) {
            listener.loadEnterAd(brief, "diamond")
            EventLogger.logEvent(Bundle().apply {
                // The event bundle carries only the task id, under the key cardName.
                putString("cardName", brief.id)
            }, "Gallery_ImagePurchase_onCreate")
        } else {
            ToastHelper.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
        }
    }
}
