/*
 * Runs an ImageSaveTask built from the activity and dialog as a Single whose work starts on the IO
 * scheduler. Delivery then moves to the Android main thread, where DownloadCallback receives the
 * result or error.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn

// Loads the recommended tasks in the background and delivers them on the main thread
class LoadRecommendTasksAction(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : () -> Unit {

    override fun invoke() {
        val callable = ImageSaveTask(activity, dialog)
        SingleObserveOn(
            SingleCreate(callable).subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        ).subscribe(DownloadCallback(activity, dialog))
    }
}
