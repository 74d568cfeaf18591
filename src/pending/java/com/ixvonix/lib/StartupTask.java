/*
 * Runs one of six static startup calls, chosen by the id given at construction, on whatever thread
 * executes it. Ids 0 to 4 each map to one call, and every other id runs
 * VungleThreadPoolExecutor.a.
 */
package com.ixvonix.lib;

import com.inmobi.media.D9;
import com.inmobi.media.F4;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class StartupTask implements Runnable {
    public final int id;

    public StartupTask(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                D9.a();
                return;
            case 1:
                F4.c();
                return;
            case 2:
                com.inmobi.media.c3.H();
                return;
            case 3:
                InMobiUnifiedIdService.a();
                return;
            case 4:
                AnalyticsClient.a();
                return;
            default:
                VungleThreadPoolExecutor.a();
                return;
        }
    }
}
