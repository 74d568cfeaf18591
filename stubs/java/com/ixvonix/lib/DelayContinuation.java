// Stand-in for Remote Config's step between fetch and activate; passes the result on.
package com.ixvonix.lib;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DelayContinuation implements SuccessContinuation<Object, Object> {
    public DelayContinuation(int code) { }

    @Override
    public Task<Object> then(Object result) { return Tasks.forResult(result); }
}
