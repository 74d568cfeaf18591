package com.ixvonix.lib

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.CollectAnimationFragment
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Touch listener of the collect toggle in the long-press popup ([CollectAnimationFragment]). On
 * finger-up it flips the task's collect flag, shows the matching icon, saves the flag in the
 * background and tells the popup's listener whether the task is now collected.
 */
class CollectTouchListener(
    private val fragment: CollectAnimationFragment,
    private val item: PaintingTaskBrief,
    private val position: Int,
    private val activity: FragmentActivity
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only finger-up toggles; down and move are swallowed by the return below.
        if (event.action == MotionEvent.ACTION_UP) {
            // 0 becomes 1 and 1 becomes 0.
            val isCollect = (item.isCollect + 1) % 2
            // The save runs on the io scheduler; the sync steps run back on the main thread.
            Completable.fromAction { PaintingTaskHelper.saveCollectedResource(isCollect, item) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The saved flag is synced like the other collect toggles: my works first, the
                    // resource list when my-work sync is off.
                    if (FeatureFlags.shouldSyncMyWork()) {
                        CloudSyncManager.uploadDataOrPromptLogin(activity.applicationContext, "type_my_work")
                    } else if (FeatureFlags.shouldSyncResource()) {
                        CloudSyncManager.uploadDataOrPromptLogin(activity.applicationContext, "type_resource")
                    }
                }, { error ->
                    AppLog.log("CollectTouchListener", "Save CollectStatus to db failed: " + error.message)
                })
            // The item, icon and listener change right away, without waiting for the save to
            // finish.
            item.isCollect = isCollect
            // ivCollect and taskListener may be null; that step is then skipped.
            fragment.ivCollect?.setImageResource(
                if (isCollect == 0) R.drawable.ic_collect_inactivated else R.drawable.ic_collect_activated
            )
            fragment.taskListener?.onItemClick(item, isCollect == 1)
        }
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true
    }
}
