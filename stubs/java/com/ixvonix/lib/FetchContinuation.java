// Stand-in for Remote Config's fetch step. No server is reachable, so the fetch fails and the
// steps after it (delay, activate) are skipped; the completion listener sees the failure.
package com.ixvonix.lib;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class FetchContinuation implements Continuation<Object, Task<Object>> {
    /**
     * The interval and headers are ignored.
     */
    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) { }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forException(new Exception("remote config is not available"));
    }
}
