/*
 * Connects snapshot updates to a TaskCompletionSource, completing its task with the snapshot's id.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback implements TaskListener {

    public final TaskCompletionSource<String> taskSource;

    public TaskResultCallback(TaskCompletionSource<String> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    // completes the task only once the snapshot reaches status 3, 4 or 5
    @Override
    public final boolean onSnapshot(TaskSnapshot taskSnapshot) {
        if (taskSnapshot.getStatusCode() != 3 && taskSnapshot.getStatusCode() != 4 && taskSnapshot.getStatusCode() != 5) {
            return false;
        }
        // trySetResult does not overwrite a completed task, so later qualifying snapshots leave
        // the first id in place.
        this.taskSource.trySetResult(taskSnapshot.id);
        return true;
    }

    @Override
    public final boolean onError(Exception e) {
        return false;
    }
}
