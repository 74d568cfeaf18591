// Stand-in for Remote Config's activate step (activate()); there is nothing fetched to activate.
package com.ixvonix.lib;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivateContinuation implements SuccessContinuation<Object, Object> {
    public ActivateContinuation(ConfigClient client, int code) { }

    @Override
    public Task<Object> then(Object result) { return Tasks.forResult(Boolean.FALSE); }
}
