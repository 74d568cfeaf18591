package com.ixvonix.lib

import android.view.MotionEvent
import android.view.View
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.SaveCollectStatusObserver
import com.norsalix.art.view.SearchResultsAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Touch listener of the collect button on a search result card. On finger-up it flips the task's
 * collect flag, shows the matching icon at once and saves the flag in the background; the saved
 * state is then synced by [SaveCollectStatusObserver].
 */
class SearchCollectTouchListener(
    private val holder: SearchResultsAdapter.TaskBriefHolder,
    private val brief: PaintingTaskBrief
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only finger-up acts, so one tap flips the flag once. Down and move events are still
        // consumed below.
        if (event.action == MotionEvent.ACTION_UP) {
            // 0 becomes 1 and 1 becomes 0.
            val isCollect = (brief.isCollect + 1) % 2
            Completable.fromAction { PaintingTaskHelper.saveCollectedResource(isCollect, brief) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveCollectStatusObserver(holder))
            // The flag and the icon change before the save finishes, so the card answers at once.
            // The save captured the local isCollect, so setting the field here does not change
            // what gets saved.
            brief.isCollect = isCollect
            holder.collectView?.setImageResource(
                if (isCollect == 0) R.drawable.ic_collect_inactivated else R.drawable.ic_collect_activated
            )
        }
        // Always true, so the event is consumed and the view's own click handling never sees it.
        return true
    }
}
