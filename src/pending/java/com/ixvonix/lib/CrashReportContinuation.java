/*
 * Success continuation that runs on app settings. With null settings it logs a warning and
 * completes with a null result. Otherwise it starts two sends, pending reports from the controller
 * and session reports on the background worker's executor, and returns a task that completes when
 * both do.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CrashReportContinuation implements SuccessContinuation {
	public final CrashHandlerTask reporter;
	public final String sessionId;

	@Override
	@NonNull
	public final Task then(@Nullable Object appSettings) throws Exception {
		AppSettings settings = (AppSettings) appSettings;
		String noSessionId = null;
		Task result;
		if(settings == null) {
			DebugLog.instance.warn("Received null app settings, cannot send reports at crash time.", null);
			result = Tasks.forResult(null);
		} else {
			Task[] tasks = new Task[2];
			// sendPending is started first and independently of the session send; whenAll waits on
			// both.
			tasks[0] = CrashController.sendPending(this.reporter.controller);
			CrashHandlerTask handlerTask = this.reporter;
			CrashController controller = handlerTask.controller;
			SessionController sessionController = controller.sessionController;
			ReportExecutor executor = controller.backgroundWorker.executor;
			// The stored session id is passed only when sendSessionId is true, and null otherwise.
			tasks[1] = sessionController.sendReports(handlerTask.sendSessionId ? this.sessionId : noSessionId, executor);
			// The combined task fails if either send fails.
			result = Tasks.whenAll(tasks);
		}

		return result;
	}

	public CrashReportContinuation(CrashHandlerTask reporter, String sessionId) {
		this.reporter = reporter;
		this.sessionId = sessionId;
	}
}
