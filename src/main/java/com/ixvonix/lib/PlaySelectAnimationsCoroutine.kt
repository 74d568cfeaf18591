/*
 * Plays a highlight sweep over the selected cards, then shows an unlock dialog for the last one
 * and updates the fragment's state. Each card in turn gets its selected marker for 320 ms while
 * the previous marker is hidden, leaving the Ref holders pointing at the last card's views. On the
 * main thread the dialog is shown with that card's preview, and two seconds later its lock gives
 * way to a border. The last pair is then dropped from the list, its id is saved to the unlocked-id
 * preference set and the matching task leaves the fragment's items.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.BikiniEventFragment
import com.norsalix.art.activity.fragment.UnlockSwimCardDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * selectedItemList must hold at least one pair, since last() and removeLast() throw on an empty
 * list.
 */
suspend fun CoroutineScope.playSelectAnimations(
    selectedItemList: MutableList<Pair<PaintingTaskBrief, View>>,
    selectedIv: Ref.ObjectRef<android.view.View?>,
    lockIv: Ref.ObjectRef<android.view.View?>,
    previewIv: Ref.ObjectRef<ImageView?>,
    borderIv: Ref.ObjectRef<android.view.View?>,
    it: BikiniEventFragment,
    it2: FragmentActivity
) {
    for (selectedItem in selectedItemList) {
        // View lookups and visibility changes run on the main thread, while the 320 ms pause runs
        // in the caller's context.
        withContext(Dispatchers.Main) {
            selectedIv.element?.visibility = View.GONE
            selectedIv.element = selectedItem.second.findViewById(R.id.iv_selected)
            lockIv.element = selectedItem.second.findViewById(R.id.iv_lock)
            previewIv.element = selectedItem.second.findViewById(R.id.iv_preview)
            borderIv.element = selectedItem.second.findViewById(R.id.iv_border)
            selectedIv.element?.visibility = View.VISIBLE
        }
        delay(320)
    }

    // The item highlighted last is the one that gets unlocked
    val brief = selectedItemList.last().first
    withContext(Dispatchers.Main) {
        val dialog = UnlockSwimCardDialog()
        dialog.setCancelable(false)
        val arguments = Bundle()
        arguments.putString("preview_url", brief.previewFinish ?: "")
        arguments.putString("task_id", brief.id)
        dialog.arguments = arguments
        // When DebugConfig.isEnabled is false the brief unlocks at once. Otherwise it unlocks when
        // no ad is needed, completes when a reward was already earned, and only in the last case
        // starts the ad animation with the dialog left open.
        dialog.clickCallback = { view, dialog ->
            if (!DebugConfig.isEnabled) {
                it.unlockBrief(brief)
                dialog.dismissAllowingStateLoss()
            } else {
                if (!AdConfig2.needToShowAd(it2, "unlock", true)) {
                    it.unlockBrief(brief)
                    dialog.dismissAllowingStateLoss()
                } else if (it.hasUnlockAdReward()) {
                    it.completeUnlock(brief)
                    dialog.dismissAllowingStateLoss()
                } else {
                    view.visibility = View.VISIBLE
                    CoroutineScope(Job()).launch {
                        it.playShowAdAnimation(brief, view, dialog)
                    }
                }
            }
        }
        dialog.previewDrawable = previewIv.element?.drawable
        dialog.show(it.childFragmentManager, "unlock_swim_card")
        selectedIv.element?.visibility = View.GONE
        // A fresh Job scope runs the delayed lock-to-border swap, so cancelling the caller's scope
        // does not stop it.
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) {
                lockIv.element?.visibility = View.GONE
                borderIv.element?.visibility = View.VISIBLE
            }
        }
        // The removed pair's view is enabled again, and once no pairs remain the start and
        // get-more panels give way to the congratulations text.
        val latestTuple = selectedItemList.removeLast()
        latestTuple.second.isEnabled = true
        if (selectedItemList.isEmpty()) {
            it.clStart.visibility = View.GONE
            it.clGetMore.visibility = View.GONE
            it.tvCongrats.visibility = View.VISIBLE
        }
        // The id is added to the stored set and the whole set is written back.
        val oldSet = PreferenceUtils.getStringSet(it2, "prefSwimTaskUnlockIdSet")
        oldSet.add(brief.id)
        PreferenceUtils.putStringSet(it2, "prefSwimTaskUnlockIdSet", oldSet)
        // The items list is locked while the entry with the unlocked task id is found, and only
        // the first match is removed.
        synchronized(it.items) {
            val removedTuple = it.items.filter { latestTuple.first.id == it.first.id }
            if (removedTuple.isNotEmpty()) {
                it.items.remove(removedTuple.first())
            }
        }
        // Clearing isStarting and enabling the back button ends the selection run.
        it.isStarting = false
        it.btnBack.isEnabled = true
    }
}
