/*
 * Runs one of five fixed static calls chosen by taskId, so a single Runnable class can schedule
 * each of them. Ids 0 to 3 map to Gc.b, c3.N, InMobiSdk.b and NativeSomaAdRequest.b; every other
 * id, negative ones included, runs DeferredTasks.instance.execute().
 */
package com.ixvonix.lib;

import com.inmobi.media.Gc;
import com.inmobi.sdk.InMobiSdk;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

public final class SdkInitRunnable implements Runnable {
    public final int taskId;

    public SdkInitRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Gc.b();
                return;
            case 1:
                com.inmobi.media.c3.N();
                return;
            case 2:
                InMobiSdk.b();
                return;
            case 3:
                NativeSomaAdRequest.b();
                return;
            default:
                DeferredTasks.instance.execute();
                return;
        }
    }
}
