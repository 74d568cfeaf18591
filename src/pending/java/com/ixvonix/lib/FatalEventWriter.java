/*
 * Callable that records a fatal exception for the current crash session and then starts a new
 * session. call() persists the event as a crash with a timestamp in seconds, writes an exception
 * marker, closes the existing sessions and opens a fresh one. When automatic data collection is
 * enabled, it chains a CrashReportContinuation onto the pending settings task on the controller's
 * worker executor. On every path it returns a Task.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class FatalEventWriter implements Callable {
    public final CrashSessionController sessionController;
    public final long anrTimestampMs;
    public final Throwable exception;
    public final Thread thread;
    public final SettingsProvider settings;
    public final boolean includeStacks;

    public FatalEventWriter(CrashSessionController fc, long anrTimestampMs, Throwable exception, Thread thread, SettingsProvider settings) {
        this.sessionController = fc;
        this.anrTimestampMs = anrTimestampMs;
        this.exception = exception;
        this.thread = thread;
        this.settings = settings;
        // Always false here; it is passed on when the replacement session is opened.
        this.includeStacks = false;
    }

    @Override
    public final Object call() throws Exception {
        // Integer division truncates. For example, 1999 ms becomes 1 s.
        final long timestampSeconds = this.anrTimestampMs / 1000L;
        final String sessionId = this.sessionController.getCurrentSessionId();
        if (sessionId == null) {
            DebugLog.instance.error("Tried to write a fatal exception while no session was open.", null);
            // With no open session, nothing is written and no new session is opened.
            return Tasks.forResult(null);
        }
        this.sessionController.crashMarker.create();
        SessionReporter sessionReporter = this.sessionController.sessionReporter;
        DebugLog.instance.debugMessage("Persisting fatal event for session " + sessionId);
        sessionReporter.persistEvent(this.exception, this.thread, sessionId, "crash", timestampSeconds, true);
        // The marker receives the original millisecond timestamp, not the seconds value.
        this.sessionController.writeExceptionMarker(this.anrTimestampMs);
        this.sessionController.closeSessions(false, this.settings, false);
        this.sessionController.openSession(new SessionUuid().value, this.includeStacks);
        if (!this.sessionController.dataCollection.isAutomaticCollectionEnabled()) {
            return Tasks.forResult(null);
        }
        // Settings must be a SettingsController or this cast throws. The continuation receives
        // this writer and the crashed session's id.
        Task task = ((SettingsController) this.settings).pendingSettings.get().getTask().onSuccessTask(this.sessionController.worker.executor, new CrashReportContinuation(this, sessionId));
        return task;
    }
}
