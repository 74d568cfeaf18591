package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AndroidSchedulers
import com.ixvonix.lib.CompletableFromAction
import com.ixvonix.lib.CompletableObserveOn
import com.ixvonix.lib.Schedulers

class ObserveTaskAction(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : () -> Unit {

    /**
     * Work runs on IO; the check observer receives completion on the main thread for UI updates.
     */
    override fun invoke() {
        CompletableObserveOn(
            CompletableFromAction(
                androidx.privacysandbox.ads.adservices.java.internal.a(15, dialog, activity)
            ).subscribeOn(Schedulers.IO),
            AndroidSchedulers.mainThread()
        ).subscribe(TaskCheckObserver(activity, dialog))
    }
}
