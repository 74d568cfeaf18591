/*
 * Task continuation that ignores its input task and checks the installation ID task and the auth
 * token task it was built with. If either task failed, it returns a failed Task that wraps that
 * failure in a NetworkException. Otherwise it calls the config manager with the ID, the token's
 * key, the fetch time and the custom headers. A FirebaseRemoteConfigClientException from that call
 * becomes a failed Task, not a thrown exception.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public final class RemoteConfigFetchContinuation implements Continuation {

  public final com.google.firebase.remoteconfig.internal.c configManager;
  public final Task installationIdTask;
  public final Task installationTokenTask;
  public final Date fetchTime;
  public final Map customHeaders;

  public RemoteConfigFetchContinuation(
          com.google.firebase.remoteconfig.internal.c configManager,
          Task installationIdTask,
          Task installationTokenTask,
          Date fetchTime, Map customHeaders) {
    this.configManager = configManager;
    this.installationIdTask = installationIdTask;
    this.installationTokenTask = installationTokenTask;
    this.fetchTime = fetchTime;
    this.customHeaders = customHeaders;
  }

  @Override
  public Object then(Task task) {
    Task then;
    // The ID is checked before the token, so when both failed, only the ID failure is reported.
    if (!installationIdTask.isSuccessful()) {
      then = Tasks.forException(new NetworkException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
    } else if (!installationTokenTask.isSuccessful()) {
      then = Tasks.forException(new NetworkException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException()));
    } else {
      String str = (String) installationIdTask.getResult();
      String key = ((SegmentInfo) installationTokenTask.getResult()).getKey();
      try {
        com.google.firebase.remoteconfig.internal.c.a fetch = configManager.a(str, key, fetchTime, customHeaders);
        // A non-zero a field returns the result at once. A zero value chains more work, run on
        // configManager.c, before the returned task completes.
        then = fetch.a != 0 ? Tasks.forResult(fetch) : configManager.f.d(fetch.b).onSuccessTask(configManager.c, new androidx.core.view.inputmethod.a(fetch, 15));
      } catch (FirebaseRemoteConfigClientException e) {
        then = Tasks.forException(e);
      }
    }
    return then;
  }
}
