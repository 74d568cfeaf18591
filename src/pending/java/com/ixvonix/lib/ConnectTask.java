/*
 * Runs as the work step of a TaskRunnable2: it registers a completion source as pending on a
 * ServiceConnector, then asks that connector to connect, passing the next task.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends TaskRunnable2 {
    public final ServiceConnector owner;
    public final TaskCompletionSource completionSource2;
    public final TaskRunnable2 next;

    public ConnectTask(ServiceConnector owner, TaskCompletionSource source, TaskCompletionSource completionSource2, TaskRunnable2 next) {
        super(source);
        this.owner = owner;
        this.completionSource2 = completionSource2;
        this.next = next;
    }

    @Override
    public final void performWork() {
        synchronized (this.owner.lock) {
            ServiceConnector owner = this.owner;
            TaskCompletionSource completionSource = this.completionSource2;
            owner.pendingSources.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new CompletionListener(0, owner, completionSource));
            // Only the first pending request triggers a new connection
            if (this.owner.connectionCount.getAndIncrement() > 0) {
                this.owner.logger.log("Already connected to the service.");
            }
            ServiceConnector.connect(this.owner, next);
        }
    }
}
