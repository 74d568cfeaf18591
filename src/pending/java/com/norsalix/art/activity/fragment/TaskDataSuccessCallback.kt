/*
 * Handles the result of loading task data. An error puts the fragment into its error state.
 * Success unpacks a TaggedCollection into keys and values and builds a PaintingTaskListLoader from
 * them. That loader runs as a Single on the io scheduler, and a TaskListSaveObserver holding the
 * adapter and fragment receives the result on the main thread.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskListLoader
import com.ixvonix.lib.TaggedCollection
import com.ixvonix.lib.TaskDataLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class TaskDataSuccessCallback(
        private val activity: FragmentActivity,
        private val fragment: PaintingTaskListFragment,
        private val adapter: PaintingTaskListAdapter) : TaskDataLoader.ResultCallback {

    override fun onError3(throwable: Throwable) {
        fragment.showErrorState(true)
    }

    override fun onSuccess(data: Any?) {
        // The cast throws if data is null or is not a TaggedCollection.
        val mh = data as TaggedCollection
        val map = mh.keys
        val loadQueue = mh.values
        val taskListLoader = PaintingTaskListLoader(activity, map, fragment, loadQueue)
        // load on the io scheduler, deliver the result on the main thread
        val scheduled = SingleCreate(taskListLoader).subscribeOn(Schedulers.io())
        SingleObserveOn(scheduled, AndroidSchedulers.mainThread())
                .subscribe(TaskListSaveObserver(adapter, fragment))
    }
}
