package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AndroidSchedulers
import com.ixvonix.lib.Schedulers
import com.ixvonix.lib.SingleFromCallable
import com.ixvonix.lib.SingleObserveOn

// Loads the recommended tasks in the background and delivers them on the main thread
class LoadRecommendTasksAction(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : () -> Unit {

    /**
     * The query runs on IO because it may hit storage; results reach the dialog on the main
     * thread.
     */
    override fun invoke() {
        val callable = RecommendTasksCallable(activity, dialog)
        SingleObserveOn(
            SingleFromCallable(callable).subscribeOn(Schedulers.IO),
            AndroidSchedulers.mainThread()
        ).subscribe(RecommendTasksObserver(activity, dialog))
    }
}
