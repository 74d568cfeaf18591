/*
 * Runs GifDownloadAction for the dialog and activity as a Completable subscribed on the IO
 * scheduler. Completion or error is delivered on the Android main thread to a
 * DownloadPaintingObserver, so that observer may touch views.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.schedulers.Schedulers

class ObserveTaskAction(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : () -> Unit {

    override fun invoke() {
        CompletableObserveOn(
            CompletableCreate(
                GifDownloadAction(dialog, activity)
            ).subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        ).subscribe(DownloadPaintingObserver(activity, dialog))
    }
}
